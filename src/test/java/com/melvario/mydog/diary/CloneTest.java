/*
 * Robolectric tests of phone cloning. One test checks how the clone screen's buttons route
 * depending on TransferState. Two tests run a real loopback transfer, in which OldActivity picks
 * two media files and TransmissionActivity sends them either to the listening socket of
 * NewActivity or to an address where nothing listens. reset runs before and after each test
 * because TransferState is static and would otherwise carry files and statuses from one test into
 * the next.
 */
package com.melvario.mydog.diary;

import static com.melvario.mydog.diary.StartTest.classOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.activity.CloneActivity;
import com.melvario.mydog.diary.activity.NewActivity;
import com.melvario.mydog.diary.activity.OldActivity;
import com.melvario.mydog.diary.activity.TransmissionActivity;
import com.melvario.mydog.diary.data.TransferState;
import com.melvario.mydog.diary.entity.event.TransmissionType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import jinavb.com.rzolkwhudy.R;

@RunWith(RobolectricTestRunner.class)
public class CloneTest {

    @Before
    @After
    public void reset() {
        TransferState.sendFiles.clear();
        TransferState.receiveFiles.clear();
        TransferState.receiveStatus = 0;
        TransferState.medias.clear();
        TransferState.statuses.clear();
    }

    /**
     * Clicks a view and runs the posted main-thread work, then returns the class of the started
     * activity, or null when none was started.
     */
    static Class<?> click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    @Test
    public void cloneButtonsRouteByTransferState() throws Exception {
        CloneActivity a = Robolectric.buildActivity(CloneActivity.class).setup().get();
        assertEquals(NewActivity.class, click(a, R.id.qib_new));
        assertEquals(OldActivity.class, click(a, R.id.qib_old));
        // While receiving, the old-phone button only shows a toast and starts nothing.
        TransferState.receiveStatus = 1;
        assertNull(click(a, R.id.qib_old));
        assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
        // A queued send file on its own does not block the new-phone button.
        TransferState.sendFiles.add(new File("a"));
        assertEquals(NewActivity.class, click(a, R.id.qib_new));
        // A non-empty receiveFiles blocks the new-phone button with the sending toast and sends
        // the old-phone button straight to TransmissionActivity.
        TransferState.receiveFiles.add(new File("b"));
        assertNull(click(a, R.id.qib_new));
        assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertEquals(TransmissionActivity.class, click(a, R.id.qib_old));
        // Invokes the first fragment's private onAdClosed by reflection, as AdFragment.showAd
        // would, and expects no further activity to start.
        Object clone = a.getSupportFragmentManager().getFragments().get(0);
        Method adClosed = clone.getClass().getDeclaredMethod("onAdClosed");
        adClosed.setAccessible(true);
        adClosed.invoke(clone);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Waits up to 5 seconds for the condition, sleeping 10 ms and draining the main looper on each
     * round so that EventBus MAIN deliveries and UI updates happen; it fails with timeout
     * otherwise.
     */
    static void poll(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timeout", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Ticks a picture and a camera video in OldActivity and sends them to 127.0.0.1 */
    static TransmissionActivity sendTwo(byte[] pic, byte[] video) throws Exception {
        // Writes a picture into Pictures and a video into DCIM/Camera on Robolectric's simulated
        // external storage, and grants the media read permissions so OldActivity can list both
        // files.
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File cam = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        cam.mkdirs();
        pics.mkdirs();
        Files.write(new File(pics, "a.jpg").toPath(), pic);
        Files.write(new File(cam, "b.mp4").toPath(), video);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        OldActivity old = Robolectric.buildActivity(OldActivity.class).setup().get();
        ListView lv = old.findViewById(R.id.lv_media);
        // The media list fills asynchronously, so the test waits for both entries before ticking
        // them.
        poll(() -> lv.getCount() == 2);
        lv.setItemChecked(0, true);
        lv.setItemChecked(1, true);
        ((EditText) old.findViewById(R.id.et_address)).setText("127.0.0.1");
        old.findViewById(R.id.btn_send).performClick();
        // Builds TransmissionActivity from the intent that OldActivity started, so the address and
        // port extras reach it; send then runs on its own thread.
        TransmissionActivity t = Robolectric.buildActivity(TransmissionActivity.class,
                shadowOf(old).getNextStartedActivity()).setup().get();
        // send clears sendFiles only after the last file, so this waits for the whole batch to
        // end, whether it succeeded or failed.
        poll(TransferState.sendFiles::isEmpty);
        return t;
    }

    @Test
    public void transferTwoFilesToNewPhone() throws Exception {
        ActivityController<NewActivity> receiver = Robolectric.buildActivity(NewActivity.class).setup();
        TextView address = receiver.get().findViewById(R.id.tv_address);
        assertTrue(address.getText().toString().endsWith("端口：" + NewActivity.PORT));
        // The 3-byte file fits in one read, while the 100,000-byte file needs more than one
        // 65,536-byte chunk; its last byte, 7, shows that the tail arrived.
        byte[][] data = {{1, 2, 3}, new byte[100_000]};
        data[1][99_999] = 7;
        sendTwo(data[0], data[1]);
        TextView files = receiver.get().findViewById(R.id.tv_files);
        // Received names are listed one per line in sending order, and receiveStatus returns to 0
        // when receiving is done.
        poll(() -> files.getText().toString().equals("a.jpg\nb.mp4\n") && TransferState.receiveStatus == 0);
        receiver.destroy();
        for (int i = 0; i < 2; i++) {
            // Each sender status must be SUCCESS with progress equal to the file length, and each
            // received file must match the sent bytes exactly.
            assertEquals(TransmissionType.SUCCESS, TransferState.statuses.get(i).getType());
            assertEquals(data[i].length, TransferState.statuses.get(i).getProgress());
            assertArrayEquals(data[i], Files.readAllBytes(TransferState.receiveFiles.get(i).toPath()));
        }
    }

    @Test
    public void sendWithNothingListeningFails() throws Exception {
        TransmissionActivity t = sendTwo(new byte[]{1}, new byte[]{2});
        assertEquals(TransmissionType.FAIL, TransferState.statuses.get(1).getType());
        RecyclerView rv = t.findViewById(R.id.rv_media);
        // Row 0's first text shows 发送失败 after the adapter redraw triggered by the FAIL event.
        TextView tv = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item1);
        assertEquals("发送失败", tv.getText().toString());
    }
}
