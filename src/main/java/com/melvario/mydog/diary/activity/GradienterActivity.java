/*
 * Level screen that reads the accelerometer while resumed and shows, for each reading, the angle
 * of the phone's x and y axes above the horizontal plane.
 */
package com.melvario.mydog.diary.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.melvario.mydog.diary.base.BaseActivity;

import java.util.Locale;

import jinavb.com.rzolkwhudy.R;

/**
 * Level: the tilt of the phone's x and y axes against the horizontal, from the accelerometer.
 */
public class GradienterActivity extends BaseActivity implements SensorEventListener {
    private SensorManager sensorManager;
    private TextView tvX, tvY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gradienter;
    }

    @Override
    protected void initView() {
        initTopBar("水平仪");
        tvX = findViewById(R.id.tv_x);
        tvY = findViewById(R.id.tv_y);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so readings stop while the screen is
        // hidden.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Acceleration components along the phone's axes; at rest they measure gravity.
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // atan2 of one axis against the length of the other two; flat on a table (0, 0, 9.8) gives
        // X and Y 0.0°, and standing on its bottom edge (0, 9.8, 0) gives Y 90.0°.
        tvX.setText(String.format(Locale.CHINA, "X: %.1f°", Math.toDegrees(Math.atan2(x, Math.hypot(y, z)))));
        tvY.setText(String.format(Locale.CHINA, "Y: %.1f°", Math.toDegrees(Math.atan2(y, Math.hypot(x, z)))));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
