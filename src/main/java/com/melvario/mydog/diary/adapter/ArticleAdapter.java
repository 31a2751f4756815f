/*
 * Binds each DataModel into an article row. The image loads through Glide, with the empty
 * placeholder shown until it arrives, and two text views take the title and the type.
 */
package com.melvario.mydog.diary.adapter;

import android.widget.ImageView;

import com.melvario.mydog.diary.entity.DataModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());
        // The description view shows the model's type, not a separate summary field.
        helper.setText(R.id.des, item.getType());
    }
}
