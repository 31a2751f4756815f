/*
 * Switches the camera torch through CameraManager, using the first back-facing camera or, failing
 * that, the first listed camera. A single lazily created instance is shared through getInstance.
 */
package com.melvario.mydog.diary.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import com.melvario.mydog.diary.App;

/**
 * Turns the back camera's torch on or off.
 */
public class FlashlightController {
    private static final String TAG = "FlashlightController";
    private static FlashlightController instance;

    public interface FlashlightListener {
        void onSwitched(boolean enabled);
    }

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized FlashlightController getInstance() {
        if (instance == null) {
            instance = new FlashlightController();
        }
        return instance;
    }

    /**
     * currentlyOff true turns the torch on, false turns it off; the listener hears the new state.
     */
    public void switchFlashlight(boolean currentlyOff, FlashlightListener listener) {
        CameraManager manager = (CameraManager) App.getContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Log.w(TAG, "no camera");
                return;
            }
            // This is the fallback when no camera reports back-facing, for example on a device
            // with only a front camera.
            String cameraId = ids[0];
            // 优先用后置摄像头
            for (String id : ids) {
                // LENS_FACING may be null, so it is checked before unboxing.
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                    break;
                }
            }
            // currentlyOff doubles as the requested torch state: true turns the torch on.
            manager.setTorchMode(cameraId, currentlyOff);
            // The listener is called only after setTorchMode succeeds; with no camera or on
            // CameraAccessException it hears nothing.
            listener.onSwitched(currentlyOff);
        } catch (CameraAccessException e) {
            Log.e(TAG, "switch torch failed", e);
        }
    }
}
