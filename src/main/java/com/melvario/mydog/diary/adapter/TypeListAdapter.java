/*
 * Lists record types by name in a RecyclerView. setData swaps in a list and redraws everything. A
 * click or long click on a row passes that row's current adapter position to the single
 * OnItemListener, if one is set.
 */
package com.melvario.mydog.diary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.entity.TypeBean;

import java.util.ArrayList;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

/**
 * One row per record type, showing its name; clicks report the row position.
 */
public class TypeListAdapter extends RecyclerView.Adapter<TypeListAdapter.ViewHolder> {

    public interface OnItemListener {
        void onItemClick(int pos);

        void onItemLongClick(int pos);
    }

    private List<TypeBean> data = new ArrayList<>();
    private OnItemListener listener;

    public void setData(List<TypeBean> data) {
        // The list is kept as given, so changes made to it later show only after another notify
        // call.
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder, and getAdapterPosition is read at click time, so
        // a recycled row reports the position it shows now.
        view.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) listener.onItemLongClick(holder.getAdapterPosition());
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
