/*
 * Binds a LogModel into a note row. Its image loads through Glide, with the empty placeholder
 * shown until the image arrives. The title and the content then go into their own text views,
 * taken directly from the model's getters. No other model fields are shown in the row.
 */
package com.melvario.mydog.diary.adapter;

import android.widget.ImageView;

import com.melvario.mydog.diary.entity.LogModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;

import jinavb.com.rzolkwhudy.R;

public class NoteAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public NoteAdapter() {
        super(R.layout.item_note);
    }

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat formatTime = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat formatDay = new SimpleDateFormat("dd");
    private SimpleDateFormat formatWeekday = new SimpleDateFormat("E");


    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getTitle());

        helper.setText(R.id.content, item.getContent());
    }
}
