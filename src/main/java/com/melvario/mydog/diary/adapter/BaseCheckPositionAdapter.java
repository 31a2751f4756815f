/*
 * Base class for lists with one highlighted row. Subclasses read checkedPosition while binding,
 * and selectPosition moves the highlight and asks the two affected rows to rebind.
 */
package com.melvario.mydog.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition;

    public BaseCheckPositionAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false and changes nothing when the position is already checked or lies past the last
     * item. For example, with 3 items, selecting 3 is refused.
     */
    public boolean selectPosition(int position) {
        if (checkedPosition == position) {
            return false;
        }
        if (position > getItemCount() - 1) {
            return false;
        }
        int pre = checkedPosition;
        checkedPosition = position;
        // Both the old and the new row are refreshed, so the old one loses its mark and the new
        // one gains it.
        notifyItemChanged(pre);
        notifyItemChanged(checkedPosition);
        return true;
    }

}
