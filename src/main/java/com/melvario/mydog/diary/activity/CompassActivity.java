/*
 * Compass screen that listens to the accelerometer and the magnetic field while resumed. It keeps
 * the latest reading of each, turns the two into an azimuth through the rotation matrix, and shows
 * it as degrees and as one of eight words from direction.
 */
package com.melvario.mydog.diary.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.melvario.mydog.diary.base.BaseActivity;

import jinavb.com.rzolkwhudy.R;

/**
 * Heading from the accelerometer and the magnetic field, in degrees and as a direction word.
 */
public class CompassActivity extends BaseActivity implements SensorEventListener {
    private static final String[] WORDS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private TextView tvDegree, tvDirection;
    /**
     * Latest reading of each sensor, kept as copies of the event arrays; each stays null until
     * that sensor has reported once.
     */
    private float[] gravity, geomagnetic;

    /** deg in 0..359; each word covers 45 degrees centred on its direction (北 is 338..22). */
    static String direction(int deg) {
        // Adding 22 shifts the 45-degree bands: 22 gives 44/45 = 0, so 北; 23 gives 1, so 东北; 350
        // gives 372/45 = 8, which %8 turns back to 0, so 北.
        return WORDS[(deg + 22) / 45 % 8];
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        initTopBar("指南针");
        tvDegree = findViewById(R.id.tv_degree);
        tvDirection = findViewById(R.id.tv_direction);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so no updates arrive while the screen is
        // hidden.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            gravity = event.values.clone();
        } else {
            geomagnetic = event.values.clone();
        }
        float[] r = new float[9], orientation = new float[3];
        // getRotationMatrix returns false when the readings give no usable matrix, and the display
        // then keeps its last value.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) {
            return;
        }
        SensorManager.getOrientation(r, orientation);
        // The azimuth in radians runs from -π to π; adding 360 and taking %360 maps it to 0..359,
        // e.g. -90° becomes 270 and -0.4° rounds to 360, then to 0.
        int deg = (int) Math.round(Math.toDegrees(orientation[0]) + 360) % 360;
        tvDegree.setText(deg + "°");
        tvDirection.setText(direction(deg));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
