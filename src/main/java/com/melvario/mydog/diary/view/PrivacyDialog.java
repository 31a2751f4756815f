package com.melvario.mydog.diary.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Privacy agreement asked on first run; the agreement is kept in SharedPreferences.
 */
public class PrivacyDialog {
    private static final String PREFS = "privacy", KEY = "agreed";

    public interface Callback {
        void onReject();

        void onAccept();
    }

    /**
     * Returns true when the dialog was shown; the callback then decides what follows.
     */
    public static boolean showIfNeeded(Activity activity, Callback callback) {
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY, false)) {
            return false;
        }
        new AlertDialog.Builder(activity)
                .setTitle("隐私政策")
                .setMessage("欢迎使用本应用！我们只在您的手机上保存您记录的日记、笔记和倒数日，不会收集或上传您的个人信息。"
                        + "相机权限仅用于手电筒，存储权限仅用于换机传输您选择的文件。请阅读并同意后开始使用。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    sp.edit().putBoolean(KEY, true).apply();
                    callback.onAccept();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onReject())
                .show();
        return true;
    }
}
