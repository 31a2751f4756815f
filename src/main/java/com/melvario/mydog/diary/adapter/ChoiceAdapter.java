/*
 * Shows a list of drawable resource ids as images, each with a check mark, and starts with the
 * first row checked. Selection changes go through selectPosition.
 */
package com.melvario.mydog.diary.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class ChoiceAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ChoiceAdapter(List<Integer> data) {
        super(R.layout.item_choice, data);
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
        // The mark is on only when this id's position in the data equals checkedPosition.
        helper.getView(R.id.check).setSelected(checkedPosition == getItemPosition(item));

    }
}
