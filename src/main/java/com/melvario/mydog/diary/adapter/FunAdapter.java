/*
 * Shows each Integer item as an image resource in the row's img view. The constructor is
 * protected, so only subclasses or code in the same package create it.
 */
package com.melvario.mydog.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class FunAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }

    protected FunAdapter() {
        super(0);
    }

}
