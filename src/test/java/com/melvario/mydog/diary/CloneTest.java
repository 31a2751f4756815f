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

    static Class<?> click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    @Test
    public void cloneButtonsRouteByTransferState() {
        CloneActivity a = Robolectric.buildActivity(CloneActivity.class).setup().get();
        assertEquals(NewActivity.class, click(a, R.id.qib_new));
        assertEquals(OldActivity.class, click(a, R.id.qib_old));
        TransferState.receiveStatus = 1;
        assertNull(click(a, R.id.qib_old));
        assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
        TransferState.sendFiles.add(new File("a"));
        assertEquals(NewActivity.class, click(a, R.id.qib_new));
        TransferState.receiveFiles.add(new File("b"));
        assertNull(click(a, R.id.qib_new));
        assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
        assertEquals(TransmissionActivity.class, click(a, R.id.qib_old));
    }

    static void poll(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Puts a picture and a video in the shared folders, ticks both in OldActivity and sends; returns the transfer screen. */
    static TransmissionActivity sendTwo(byte[] pic, byte[] video) throws Exception {
        File pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File movies = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        movies.mkdirs();
        pics.mkdirs();
        Files.write(new File(pics, "a.jpg").toPath(), pic);
        Files.write(new File(movies, "b.mp4").toPath(), video);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        OldActivity old = Robolectric.buildActivity(OldActivity.class).setup().get();
        ListView lv = old.findViewById(R.id.lv_media);
        poll(() -> lv.getCount() == 2);
        lv.setItemChecked(0, true);
        lv.setItemChecked(1, true);
        ((EditText) old.findViewById(R.id.et_address)).setText("127.0.0.1");
        old.findViewById(R.id.btn_send).performClick();
        Intent next = shadowOf(old).getNextStartedActivity();
        assertEquals(2, TransferState.sendFiles.size());
        TransmissionActivity t = Robolectric.buildActivity(TransmissionActivity.class, next).setup().get();
        poll(TransferState.sendFiles::isEmpty);
        return t;
    }

    @Test
    public void transferTwoFilesToNewPhone() throws Exception {
        ActivityController<NewActivity> receiver = Robolectric.buildActivity(NewActivity.class).setup();
        TextView address = receiver.get().findViewById(R.id.tv_address);
        assertTrue(address.getText().toString().contains(String.valueOf(NewActivity.PORT)));
        byte[] pic = {1, 2, 3}, video = new byte[100_000];
        video[99_999] = 7;
        sendTwo(pic, video);
        TextView files = receiver.get().findViewById(R.id.tv_files);
        poll(() -> files.getText().toString().contains("a.jpg") && files.getText().toString().contains("b.mp4")
                && TransferState.receiveStatus == 0);
        receiver.destroy();
        assertEquals(2, TransferState.receiveFiles.size());
        for (int i = 0; i < 2; i++) {
            assertEquals(TransmissionType.SUCCESS, TransferState.statuses.get(i).getType());
            assertEquals(TransferState.medias.get(i).getSize(), TransferState.statuses.get(i).getProgress());
        }
        for (File f : TransferState.receiveFiles) {
            assertArrayEquals(f.getName().equals("a.jpg") ? pic : video, Files.readAllBytes(f.toPath()));
        }
    }

    @Test
    public void sendWithNothingListeningFails() throws Exception {
        TransmissionActivity t = sendTwo(new byte[]{1}, new byte[]{2});
        assertEquals(TransmissionType.FAIL, TransferState.statuses.get(1).getType());
        RecyclerView rv = t.findViewById(R.id.rv_media);
        TextView word = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item1);
        assertEquals(t.getString(R.string.transmission4), word.getText().toString());
        assertEquals("发送失败", word.getText().toString());
    }
}
