/*
 * Receiving side of the phone clone. It opens a server socket on PORT, shows this phone's IPv4
 * addresses, and accepts connections on a background thread. Each received file is saved to the
 * app's "received" folder, added to TransferState, posted on EventBus and listed on screen.
 * onDestroy closes the socket, which ends the thread's loop.
 */
package com.melvario.mydog.diary.activity;

import android.widget.TextView;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.data.TransferState;
import com.melvario.mydog.diary.entity.event.ReceiveFileEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;

import jinavb.com.rzolkwhudy.R;

/** The receiving phone: each connection brings one file as UTF name, long length, bytes. */
public class NewActivity extends BaseActivity {
    /**
     * The port OldActivity passes to the transmission screen, so both sides meet on it.
     */
    public static final int PORT = 9527;
    private ServerSocket server;
    private TextView tvFiles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new;
    }

    @Override
    protected void initView() {
        initTopBar("新手机");
        tvFiles = findViewById(R.id.tv_files);
        TextView tvAddress = findViewById(R.id.tv_address);
        try {
            // If binding fails, the catch shows the port as taken, no listening thread starts and
            // server stays null.
            server = new ServerSocket(PORT);
            String ip = "";
            // Every non-loopback IPv4 address goes in, separated by spaces, since any of them may
            // be the one the sender can reach.
            for (NetworkInterface n : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(n.getInetAddresses())) {
                    if (a instanceof Inet4Address && !a.isLoopbackAddress()) ip += a.getHostAddress() + " ";
                }
            }
            tvAddress.setText("本机地址：" + ip + "\n端口：" + PORT);
            // accept blocks, so the loop runs off the UI thread.
            new Thread(this::listen).start();
        } catch (IOException e) {
            tvAddress.setText("端口" + PORT + "被占用");
        }
    }

    private void listen() {
        File dir = getExternalFilesDir("received");
        // After onDestroy closes the socket, accept throws, the catch swallows it and this check
        // ends the loop.
        while (!server.isClosed()) {
            try (Socket s = server.accept()) {
                // 1 while a connection is being read, and set back to 0 after it, whether it
                // succeeded or failed.
                TransferState.receiveStatus = 1;
                DataInputStream in = new DataInputStream(s.getInputStream());
                // getName keeps only the last path part of the sent name, e.g. "a/b/c.jpg" is
                // saved as dir/c.jpg.
                File f = new File(dir, new File(in.readUTF()).getName());
                byte[] buf = new byte[8192];
                try (FileOutputStream out = new FileOutputStream(f)) {
                    // Reads the announced length in chunks of at most 8192 bytes: 20000 gives
                    // 8192, 8192 and 3616; readFully throws if the stream ends first.
                    for (long left = in.readLong(), n; left > 0; left -= n) {
                        in.readFully(buf, 0, (int) (n = Math.min(buf.length, left)));
                        out.write(buf, 0, (int) n);
                    }
                }
                TransferState.receiveFiles.add(f);
                EventBus.getDefault().post(new ReceiveFileEvent(f.getName()));
                // Views may only be touched on the UI thread, so the append is posted there.
                runOnUiThread(() -> tvFiles.append(f.getName() + "\n"));
            } catch (IOException ignored) {
            }
            TransferState.receiveStatus = 0;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            if (server != null) server.close();
        } catch (IOException ignored) {
        }
        super.onDestroy();
    }
}
