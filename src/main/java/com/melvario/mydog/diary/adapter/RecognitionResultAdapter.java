/*
 * Shows one recognition result per row. The keyword and root text go into the first two views, and
 * the third view shows only when the item has baike info with a non-empty description.
 */
package com.melvario.mydog.diary.adapter;

import android.text.TextUtils;

import com.melvario.mydog.diary.entity.RecognitionResultItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {
    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tv_item1, item.getKeyword());
        helper.setText(R.id.tv_item2, item.getRoot());
        // A null baike info and an empty description both hide the third view. TextUtils.isEmpty
        // also treats a null description as empty.
        helper.setVisible(R.id.tv_item3, item.getBaike_info() != null && !TextUtils.isEmpty(item.getBaike_info().getDescription()));
    }
}
