/*
 * Fills a record row from a RecordModel, writing seven text fields with one view per getter.
 */
package com.melvario.mydog.diary.adapter;

import com.melvario.mydog.diary.entity.RecordModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jinavb.com.rzolkwhudy.R;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecordModel item) {
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.place, item.getPlace());
        // The lunar date is shown after a fixed Chinese label and a space.
        holder.setText(R.id.dateLunar, "农历 " + item.getDateLunar());
        holder.setText(R.id.today, item.getTimeToday());
        holder.setText(R.id.man, item.getMan());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.content, item.getContent());

    }
}
