// Stand-in for ImagePreview's ImagePreview: shows one image URL in a full-screen Dialog (Glide); tap closes.
// Tests find the shown dialog with ImagePreview.getInstance().getDialog() (null once dismissed).
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private String image;
    private boolean showDownButton;
    private boolean showCloseButton;
    private Dialog dialog;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    /** Must be an Activity context (the dialog needs a window token). */
    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        this.image = url;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        this.showDownButton = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        this.showCloseButton = show;
        return this;
    }

    public String getImage() {
        return image;
    }

    /** The dialog shown by start(), or null when none is showing. */
    public Dialog getDialog() {
        return dialog;
    }

    public void start() {
        if (context == null) {
            throw new IllegalStateException("ImagePreview.setContext(context) was not called");
        }
        Context ctx = context;
        Dialog d = new Dialog(ctx, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(ctx);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> d.dismiss());
        root.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (showCloseButton) {
            root.addView(button(ctx, "关闭", v -> d.dismiss()), new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        if (showDownButton) {
            String url = image;
            root.addView(button(ctx, "下载", v -> download(ctx, url)), new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        d.setContentView(root);
        d.setOnDismissListener(x -> {
            if (dialog == d) {
                dialog = null;
                context = null; // do not keep the activity alive
            }
        });
        dialog = d;
        d.show();
        Glide.with(ctx).load(image).into(imageView);
    }

    private static TextView button(Context ctx, String text, android.view.View.OnClickListener l) {
        TextView b = new TextView(ctx);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setPadding(40, 40, 40, 40);
        b.setOnClickListener(l);
        return b;
    }

    /** Fetches the image through Glide's cache and copies it to the app's Pictures folder. */
    private static void download(Context ctx, String url) {
        Context app = ctx.getApplicationContext();
        Glide.with(app).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> t) {
                File dir = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File out = new File(dir != null ? dir : app.getFilesDir(), "img_" + System.currentTimeMillis() + ".jpg");
                out.getParentFile().mkdirs();
                try (InputStream in = new FileInputStream(file); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                    Toast.makeText(app, "已保存到 " + out.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(app, "保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                Toast.makeText(app, "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
