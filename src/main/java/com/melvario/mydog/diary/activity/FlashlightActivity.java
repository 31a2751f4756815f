/*
 * Toggles the device flashlight from a single image button. A tap first checks the CAMERA
 * permission and, if it is missing, requests it through PermissionHelper; both the granted path
 * and the request's onGranted end in toggleFlashlight. That method asks FlashlightController to
 * switch and updates the icon and the isFlashOff flag only from the controller's callback. Views
 * are fetched through a small id-keyed cache, and onDestroy switches the light again if it is
 * still recorded as on.
 */
package com.melvario.mydog.diary.activity;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.util.FlashlightController;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.quexin.pickmedialib.util.PermissionHelper;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import jinavb.com.rzolkwhudy.R;

public final class FlashlightActivity extends AdActivity {
    /**
     * True while the light is believed off; it is flipped only inside onSwitched, never at the
     * moment the switch is requested.
     */
    private boolean isFlashOff = true;
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initView() {
        ((QMUIAlphaImageButton) findViewCached(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        ((ImageView) findViewCached(R.id.ivFlashlight)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // 已有相机权限则直接切换，否则先申请
                if (ContextCompat.checkSelfPermission(FlashlightActivity.this.mContext, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    toggleAfterPermission(FlashlightActivity.this);
                } else {
                    PermissionHelper.request(FlashlightActivity.this.mActivity, "手电筒", new PermissionHelper.Callback() {
                        @Override
                        public final void onGranted() {
                            toggleAfterPermission(FlashlightActivity.this);
                        }
                    }, "android.permission.CAMERA");
                }
            }
        });
    }

    static final void toggleAfterPermission(FlashlightActivity activity) {
        activity.toggleFlashlight();
    }

    private final void toggleFlashlight() {
        FlashlightController.getInstance().switchFlashlight(this.isFlashOff, new FlashlightController.FlashlightListener() {
            @Override
            public final void onSwitched(boolean enabled) {
                // Flips on the activity's own flag and ignores the enabled argument, so the icon
                // follows the stored state rather than the value the controller reports.
                if (isFlashOff) {
                    ((ImageView) findViewCached(R.id.ivFlashlight)).setImageResource(R.mipmap.ic_flashlight_on);
                    isFlashOff = false;
                } else {
                    ((ImageView) findViewCached(R.id.ivFlashlight)).setImageResource(R.mipmap.ic_flashlight_off);
                    isFlashOff = true;
                }
            }
        });
    }

    // 缓存已查找过的视图
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        // A missing id stores null, which reads back as a miss, so findViewById runs again on
        // every later call for that id.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isFlashOff) {
            toggleFlashlight();
        }
    }
}
