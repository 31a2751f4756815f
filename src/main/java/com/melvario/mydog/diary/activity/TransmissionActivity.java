/*
 * Streams the files queued in TransferState.sendFiles to another phone and shows progress for each
 * one. initView registers with EventBus and, when the intent carries an address, starts a
 * background thread that runs send. send opens one socket per file and writes a name-and-length
 * header followed by the bytes; after each step, status records the state in
 * TransferState.statuses and posts a SendFileEvent. onSendFileEvent receives that event on the
 * main thread and redraws the row at the event's position, and onDestroy unregisters.
 */
package com.melvario.mydog.diary.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.adapter.TransmissionMediaAdapter;
import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.data.TransferState;
import com.melvario.mydog.diary.entity.TransmissionStatusModel;
import com.melvario.mydog.diary.entity.event.SendFileEvent;
import com.melvario.mydog.diary.entity.event.TransmissionType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

/** Sends each file on its own connection as NewActivity reads it; without an address it only shows. */
public class TransmissionActivity extends BaseActivity {
    private TransmissionMediaAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transmission;
    }

    @Override
    protected void initView() {
        initTopBar("传输");
        RecyclerView rv = findViewById(R.id.rv_media);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter = new TransmissionMediaAdapter());
        EventBus.getDefault().register(this);
        String address = getIntent().getStringExtra("address");
        getIntent().removeExtra("address"); // sends once
        // The port is read inside the worker thread and is 0 when the extra is absent.
        if (address != null) new Thread(() -> send(address, getIntent().getIntExtra("port", 0))).start();
    }

    /**
     * The loop position i is also the key in statuses and the row the adapter redraws. A failed
     * file records FAIL and the loop moves on to the next file. Clearing sendFiles at the end
     * marks the batch as finished, which the tests wait for.
     */
    private static void send(String address, int port) {
        List<File> files = TransferState.sendFiles;
        byte[] buf = new byte[65536];
        for (int i = 0; i < files.size(); i++) {
            File f = files.get(i);
            long sent = 0;
            status(i, TransmissionType.SENDING, 0);
            try (Socket s = new Socket(address, port); FileInputStream in = new FileInputStream(f)) {
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                // Each connection starts with a header: writeUTF sends a two-byte length and then
                // the name, and writeLong sends the size in eight bytes, so the receiver knows how
                // many bytes follow.
                out.writeUTF(f.getName());
                out.writeLong(f.length());
                // read returns -1 at end of file, which ends the loop. Each chunk is at most
                // 65,536 bytes, so a 100,000-byte file takes at least two reads and two PROGRESS
                // events.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    sent += n;
                    status(i, TransmissionType.PROGRESS, sent);
                }
                status(i, TransmissionType.SUCCESS, sent);
            } catch (IOException e) {
                // sent still holds the bytes written before the failure.
                status(i, TransmissionType.FAIL, sent);
            }
        }
        files.clear();
    }

    private static void status(int i, TransmissionType t, long bytes) {
        TransferState.statuses.put(i, new TransmissionStatusModel(t, (int) bytes));
        EventBus.getDefault().post(new SendFileEvent(i, t));
    }

    /**
     * Events are posted from the sender thread, and MAIN mode delivers them on the UI thread,
     * where the adapter may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendFileEvent(SendFileEvent e) {
        adapter.notifyItemChanged(e.getPosition());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
