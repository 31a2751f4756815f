/*
 * Sending side of the phone clone. Once the media permission is granted, a background thread scans
 * the public picture, DCIM and movie folders and fills a multiple-choice list. Sending copies the
 * checked rows into TransferState and starts TransmissionActivity with the typed address and
 * NewActivity's port.
 */
package com.melvario.mydog.diary.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.data.TransferState;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.util.PermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jinavb.com.rzolkwhudy.R;

/** The sending phone. */
public class OldActivity extends BaseActivity {
    /**
     * Parallel to the adapter rows: index i here is list row i, which send relies on.
     */
    private final List<MediaModel> medias = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private ListView lvMedia;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old;
    }

    @Override
    protected void initView() {
        initTopBar("旧手机");
        lvMedia = findViewById(R.id.lv_media);
        lvMedia.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice));
        EditText etAddress = findViewById(R.id.et_address);
        findViewById(R.id.btn_send).setOnClickListener(v -> send(etAddress.getText().toString().trim()));
        // API 33 and later ask for the image and video permissions, older versions for external
        // storage; the callback runs load on a new thread.
        PermissionHelper.request(this, "手机克隆", () -> new Thread(this::load).start(), Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    private void load() {
        List<MediaModel> found = new ArrayList<>();
        for (String type : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            scan(Environment.getExternalStoragePublicDirectory(type), found);
        }
        // The scan is collected off the UI thread, and both lists are then filled together on the
        // UI thread so their indexes stay aligned.
        runOnUiThread(() -> {
            medias.addAll(found);
            for (MediaModel m : found) adapter.add(m.getName() + "  " + m.getSizeText());
        });
    }

    /**
     * Walks folders depth-first; listFiles returns null for a folder it cannot read, which ends
     * that branch.
     */
    private static void scan(File dir, List<MediaModel> found) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, found);
            } else if (f.getName().matches("(?i).+\\.(jpe?g|png|gif|webp|heic)")) {
                found.add(new MediaModel(f.getPath(), f.getName(), f.length(), 1, null));
            } else if (f.getName().matches("(?i).+\\.(mp4|3gp|mkv|mov)")) {
                // The fourth argument is 1 for images and 2 for videos, and only videos get a
                // duration text.
                found.add(new MediaModel(f.getPath(), f.getName(), f.length(), 2, duration(f.getPath())));
            }
        }
    }

    private static String duration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            long ms = Long.parseLong(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            r.release();
            // Minutes are not wrapped into hours: 125000 ms gives "02:05" and 3723000 ms gives
            // "62:03".
            return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
        } catch (Exception e) {
            // Any failure, including a missing duration that makes parseLong throw, shows "00:00".
            return "00:00";
        }
    }

    private void send(String address) {
        SparseBooleanArray checked = lvMedia.getCheckedItemPositions();
        // All three shared lists are emptied first, so only this send's selection remains in them.
        TransferState.statuses.clear();
        TransferState.medias.clear();
        TransferState.sendFiles.clear();
        for (int i = 0; i < medias.size(); i++) {
            // Unchecked rows, and rows never touched, read as false.
            if (!checked.get(i)) continue;
            TransferState.medias.add(medias.get(i));
            TransferState.sendFiles.add(new File(medias.get(i).getPath()));
        }
        startActivity(new Intent(this, TransmissionActivity.class)
                .putExtra("address", address).putExtra("port", NewActivity.PORT));
    }
}
