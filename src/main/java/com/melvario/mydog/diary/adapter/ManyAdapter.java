/*
 * Shows rows of five images, with each row backed by a List of DataModel. convert loads the images
 * into img1 to img5 and attaches a click handler to each one. The handlers report back through
 * ItemClickListener with the image slot and the row position. The listener lives in one field set
 * by setItemClickListener, and the handlers call it directly, so it has to be set before any image
 * is tapped.
 */
package com.melvario.mydog.diary.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.melvario.mydog.diary.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class ManyAdapter extends BaseQuickAdapter<List<DataModel>, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, List<DataModel> item) {
        // Each row list needs at least five entries, since indexes 0 to 4 are read. Each image
        // shows the empty placeholder until its load finishes.
        Glide.with(getContext()).load(item.get(0).getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img1));
        Glide.with(getContext()).load(item.get(1).getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img2));
        Glide.with(getContext()).load(item.get(2).getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img3));
        Glide.with(getContext()).load(item.get(3).getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img4));
        Glide.with(getContext()).load(item.get(4).getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img5));
        // Listeners are set on every bind, which replaces any left from a previous row on a
        // recycled holder.
        helper.findView(R.id.img1).setOnClickListener(view -> onImage1Click(helper, view));
        helper.findView(R.id.img2).setOnClickListener(view -> onImage2Click(helper, view));
        helper.findView(R.id.img3).setOnClickListener(view -> onImage3Click(helper, view));
        helper.findView(R.id.img4).setOnClickListener(view -> onImage4Click(helper, view));
        helper.findView(R.id.img5).setOnClickListener(view -> onImage5Click(helper, view));
    }

    protected ManyAdapter() {
        super(0);
    }

    /**
     * Receives the image taps. Each adapter holds one listener, and each setItemClickListener call
     * replaces the previous one.
     */
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * slot is the image index, 0 to 4, within the row. position is the row's adapter position.
         */
        void onItemClick(int slot, int position);
    }

    /**
     * The row position is read at click time, not captured during bind, so it reflects any moves
     * since binding. The first image reports slot 0.
     */
    private void onImage1Click(BaseViewHolder helper, View view) {
        final int position = helper.getAdapterPosition();
        listener.onItemClick(0, position);
    }

    private void onImage2Click(BaseViewHolder helper, View view) {
        final int position = helper.getAdapterPosition();
        listener.onItemClick(1, position);
    }

    private void onImage3Click(BaseViewHolder helper, View view) {
        final int position = helper.getAdapterPosition();
        listener.onItemClick(2, position);
    }

    private void onImage4Click(BaseViewHolder helper, View view) {
        final int position = helper.getAdapterPosition();
        listener.onItemClick(3, position);
    }

    private void onImage5Click(BaseViewHolder helper, View view) {
        final int position = helper.getAdapterPosition();
        listener.onItemClick(4, position);
    }
}
