// Stand-in for ImagePreview's ImagePreview: shows one image URL full screen (Glide); a tap closes it,
// the download button copies the picture into the app's Pictures folder.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private String image;
    private boolean showDownButton, showCloseButton;
    private Dialog dialog;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String url) {
        image = url;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public String getImage() {
        return image;
    }

    /** The dialog start() showed last. */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Shows a full-screen Dialog holding a plain ImageView, with no zoom or paging, where the
     * library opens its own preview activity instead.
     */
    public void start() {
        Dialog d = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(v -> d.dismiss());
        root.addView(imageView);
        String url = image;
        if (showCloseButton) {
            root.addView(button("关闭", v -> d.dismiss()), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (showDownButton) {
            root.addView(button("下载", v -> download(url)), new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        d.setContentView(root);
        dialog = d;
        d.show();
        Glide.with(context).load(url).into(imageView);
    }

    private TextView button(String text, View.OnClickListener l) {
        TextView b = new TextView(context);
        b.setText(text);
        b.setTextColor(Color.WHITE);
        b.setPadding(40, 40, 40, 40);
        b.setOnClickListener(l);
        return b;
    }

    private void download(String url) {
        Context app = context.getApplicationContext();
        Glide.with(app).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> t) {
                File out = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "img_" + System.currentTimeMillis() + ".jpg");
                try {
                    Files.copy(file.toPath(), out.toPath());
                    Toast.makeText(app, "已保存到 " + out.getPath(), Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    onLoadFailed(null);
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
