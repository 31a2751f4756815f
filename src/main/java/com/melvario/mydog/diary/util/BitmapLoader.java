/*
 * Decodes an image file from the app's assets into a Bitmap, returning null when the file cannot
 * be read or decoded.
 */
package com.melvario.mydog.diary.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * 从Assets目录读取Bitmap的工具。
 */
public class BitmapLoader {

    // 根据文件名从Assets目录中读取Bitmap。
    public static final Bitmap loadBitmapFromAssets(AssetManager assets, String fileName) {
        Bitmap image = null;
        // try-with-resources closes the stream, and any IOException from opening, reading or
        // closing is logged with the file name.
        try (InputStream in = assets.open(fileName)) {
            image = BitmapFactory.decodeStream(in);
        }

        catch (IOException e) {
            Log.e("sysout", "read error [" + fileName + "]");
        }

        return image;
    }
}
