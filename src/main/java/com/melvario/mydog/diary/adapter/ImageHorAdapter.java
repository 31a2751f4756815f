/*
 * Does the same binding as ImageAdapter, loading each DataModel's image with the empty
 * placeholder, but inflates the item_image_hor layout.
 */
package com.melvario.mydog.diary.adapter;

import android.widget.ImageView;

import com.melvario.mydog.diary.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class ImageHorAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ImageHorAdapter() {
        super(R.layout.item_image_hor);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
