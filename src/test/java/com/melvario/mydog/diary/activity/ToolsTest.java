/*
 * Robolectric tests for the tool screens: the tool grid's selection and launch button, the compass
 * and level fed with shadow sensor events, the calculator driven by clicks and by its static calc,
 * the countdown timer with its picker, saved record and RefreshEvent, and the flashlight with its
 * permission and torch. The test sits in the activities' package so it can call their static
 * helpers directly. The test instance subscribes itself to EventBus to count refresh events.
 */
package com.melvario.mydog.diary.activity;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.*;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.melvario.mydog.diary.entity.LogModel;
import com.melvario.mydog.diary.entity.event.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import jinavb.com.rzolkwhudy.R;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * Counts the RefreshEvents delivered while this instance is registered in timer().
     */
    int refreshes;

    @Subscribe
    public void on(RefreshEvent e) {
        refreshes++;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int image(Activity a, int id) {
        // The resource id that the image's drawable was created from, to compare against mipmap
        // ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * No layout is forced here, so this relies on setup having already bound the grid's items.
     */
    static View item(RecyclerView l, int i) {
        return l.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void toolGrid() {
        var tool = buildActivity(ToolActivity.class).setup().get();
        RecyclerView list = tool.findViewById(R.id.funList);
        // The expected screen for each grid position, as a simple class name without "Activity";
        // null where start launches nothing. For example, a class name ending in .CompassActivity
        // becomes "Compass" through the regex below.
        String[] screens = {"Compass", null, "Gradienter", "Calculator", null, "Timer", "Flashlight"};
        // Walking backwards makes (i + 1) % 7 the item selected just before, so each step checks
        // that the selection moved; for i = 6 it checks item 0.
        for (int i = 6; i >= 0; i--) {
            item(list, i).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(item(list, i).isSelected());
            assertFalse(item(list, (i + 1) % 7).isSelected());
            click(tool, R.id.qib_start);
            var next = shadowOf(tool).getNextStartedActivity();
            assertEquals(screens[i], next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.|Activity", ""));
        }
    }

    /**
     * The sensors are added before the activity is built, so the activity finds them when it
     * registers its listeners.
     */
    static ShadowSensorManager sensors(int... types) {
        ShadowSensorManager sm = shadowOf((SensorManager) getApplication().getSystemService("sensor"));
        for (int t : types) sm.addSensor(ShadowSensor.newInstance(t));
        return sm;
    }

    static void send(ShadowSensorManager sm, int type, float... v) {
        sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(type)).setValues(v).build());
    }

    @Test
    public void compass() {
        var sm = sensors(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
        var c = buildActivity(CompassActivity.class).setup();
        // Gravity lies entirely along z, so the device is flat.
        send(sm, Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f);
        send(sm, Sensor.TYPE_MAGNETIC_FIELD, -20, 0, -40); // top points east
        // The heading must read 90 degrees and 东.
        assertEquals("90°", text(c.get(), R.id.tv_degree));
        assertEquals("东", text(c.get(), R.id.tv_direction));
        // Pausing must unregister the activity's sensor listener.
        assertFalse(sm.hasListener(c.pause().get()));
    }

    @Test
    public void directionWordBorders() {
        String[] w = "北 东北 东 东南 南 西南 西 西北".split(" ");
        for (int i = 0; i < 8; i++) {
            // Each word covers 45i−22 to 45i+22 degrees, taken mod 360. For i = 0, both 338 and 22
            // give 北; for i = 1, 23 and 67 give 东北.
            assertEquals(w[i], CompassActivity.direction((45 * i + 338) % 360));
            assertEquals(w[i], CompassActivity.direction(45 * i + 22));
        }
    }

    @Test
    public void level() {
        var sm = sensors(Sensor.TYPE_ACCELEROMETER);
        var a = buildActivity(GradienterActivity.class).setup().get();
        // Equal x and z gravity gives atan(9.81/9.81) = 45 degrees on X and none on Y.
        send(sm, Sensor.TYPE_ACCELEROMETER, 9.81f, 0, 9.81f);
        assertEquals("X: 45.0°", text(a, R.id.tv_x));
        assertEquals("Y: 0.0°", text(a, R.id.tv_y));
    }

    @Test
    public void calculator() {
        var a = buildActivity(CalculatorActivity.class).setup().get();
        GridLayout grid = a.findViewById(R.id.grid);
        String shown = "";
        for (char k : "12÷4=C".toCharArray()) {
            // Each key clicks every touchable button labelled with it, and the display is recorded
            // after each. "12÷4=C" gives 1, 12, 12, 4, 3, 0: an operator leaves the display as it
            // is, = shows 3, and C resets to 0.
            for (View b : grid.getTouchables()) if (((Button) b).getText().equals(k + "")) b.performClick();
            shown += text(a, R.id.tv_result) + " ";
        }
        assertEquals("1 12 12 4 3 0 ", shown);
    }

    @Test
    public void calculatorRules() {
        // Evaluation runs left to right with no precedence (2+3×4 gives 20), and an operator shows
        // the running result (2+3× shows 5). A second operator replaces the first (2+×3 gives 6),
        // and division by zero shows 错误. Minus is the U+2212 sign, while results use an ASCII '-'.
        String[][] cases = {{"2+3×4=", "20"}, {"2+3×", "5"}, {"9−12=", "-3"}, {"7÷2=", "3.5"}, {"2+×3=", "6"},
                {"8÷2=+1=", "5"}, {"7÷0=", "错误"}, {"7÷0+5=", "5"}};
        for (String[] c : cases) assertEquals(c[0], c[1], CalculatorActivity.calc(c[0]));
    }

    @Test
    public void timer() {
        EventBus bus = EventBus.getDefault();
        bus.register(this);
        var a = buildActivity(TimerActivity.class).setup().get();
        click(a, R.id.tv_set);
        var picker = (TimePicker) ShadowDialog.getLatestDialog();
        picker.getWheelLayout().setSelectedTime(1, 2, 5);
        picker.getOkView().performClick();
        // The display shows the picked time with full-width colons before starting and ASCII
        // colons once it is running.
        assertEquals("01：02：05", text(a, R.id.showTime));
        assertEquals("01 时 02 分 05秒", text(a, R.id.tv_set));
        click(a, R.id.qib_start);
        assertEquals(R.mipmap.countdown_btn_pause, image(a, R.id.qib_start));
        // Two seconds of looper time bring the display to 01:02:02.
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals("01:02:02", text(a, R.id.showTime));
        // Pausing saves the shown time as a LogModel and posts exactly one RefreshEvent.
        click(a, R.id.qib_start);
        assertEquals(R.mipmap.countdown_btn_start, image(a, R.id.qib_start));
        assertEquals("01:02:02", LitePal.findAll(LogModel.class).get(0).getTitle());
        assertEquals(1, refreshes);
        bus.unregister(this);
        // Resume, then reset: the display returns to zero and stays there after two more seconds.
        click(a, R.id.qib_start);
        click(a, R.id.qib_reset);
        ShadowLooper.idleMainLooper(2, SECONDS);
        assertEquals("00:00:00", text(a, R.id.showTime));
        click(a, R.id.tv_set);
        picker.getWheelLayout().setSelectedTime(0, 0, 2);
        picker.getOkView().performClick();
        click(a, R.id.qib_start);
        // A 2-second countdown runs out within 3 s and the icon returns to start. Starting again
        // shows pause, and the finished run must not have added a record.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(R.mipmap.countdown_btn_start, image(a, R.id.qib_start));
        click(a, R.id.qib_start);
        assertEquals(R.mipmap.countdown_btn_pause, image(a, R.id.qib_start));
        assertEquals(1, LitePal.findAll(LogModel.class).size());
    }

    @Test
    public void flashlight() {
        var torch = shadowOf((CameraManager) getApplication().getSystemService("camera"));
        // Registers camera "0" so the screen has a torch to switch.
        torch.addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        var c = buildActivity(FlashlightActivity.class).setup();
        var a = c.get();
        click(a, R.id.ivFlashlight);
        // The first click only requests the camera permission. The test grants it and delivers the
        // result with 0 (PERMISSION_GRANTED), after which the torch turns on.
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        String cam = "android.permission.CAMERA";
        shadowOf(getApplication()).grantPermissions(cam);
        a.onRequestPermissionsResult(code, new String[]{cam}, new int[]{0});
        assertTrue(torch.getTorchMode("0"));
        assertEquals(R.mipmap.ic_flashlight_on, image(a, R.id.ivFlashlight));
        // Later clicks toggle the torch off and on again.
        click(a, R.id.ivFlashlight);
        assertFalse(torch.getTorchMode("0"));
        click(a, R.id.ivFlashlight);
        assertTrue(torch.getTorchMode("0"));
        // Taking the activity through destroy must leave the torch off.
        c.pause().stop().destroy();
        assertFalse(torch.getTorchMode("0"));
    }
}
