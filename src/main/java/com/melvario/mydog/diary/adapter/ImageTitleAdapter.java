/*
 * Feeds a banner. Each page inflates banner_image_title and loads the DataModel's path, not its
 * img field, into the page's image with Glide. The adapter is constructed with null data.
 */
package com.melvario.mydog.diary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.entity.DataModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;

import jinavb.com.rzolkwhudy.R;

public class ImageTitleAdapter extends BannerAdapter<DataModel, ImageTitleAdapter.ImageHolder> {

    /**
     * Holds the page's image view, which is looked up once when the holder is created rather than
     * on every bind.
     */
    class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
        }
    }

    protected ImageTitleAdapter() {
        super(null);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, DataModel data, int position, int size) {
        // Memory and disk caches are both skipped, so every bind fetches the image from its path
        // again instead of reusing an earlier copy.
        Glide.with(holder.itemView)
                .load(data.getPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(holder.imageView)
                ;
    }
}
