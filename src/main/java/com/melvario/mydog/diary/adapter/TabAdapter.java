/*
 * Loads each Integer item into the row's image with Glide and sets no placeholder. The protected
 * constructor limits creation to subclasses and code in the same package.
 */
package com.melvario.mydog.diary.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class TabAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {
        Glide.with(getContext()).load(item).into((ImageView) helper.findView(R.id.img));
    }

    protected TabAdapter() {
        super(0);
    }

}
