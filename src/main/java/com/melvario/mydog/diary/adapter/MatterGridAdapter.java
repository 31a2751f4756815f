/*
 * RecyclerView adapter for matter cards in a grid. onBindViewHolder shortens the content, formats
 * the target date, and turns the day difference from today into a count with before and after
 * labels. onCreateViewHolder inflates the card and stores the parent's context in a shared field.
 * A tap opens the detail screen with the tapped matter, the whole list and its position. The
 * constructor keeps the passed list itself, and getMatters returns that same list.
 */
package com.melvario.mydog.diary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.activity.MatterDetailActivity;
import com.melvario.mydog.diary.common.FileSizeFormat;
import com.melvario.mydog.diary.entity.Matter;
import com.melvario.mydog.diary.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class MatterGridAdapter extends RecyclerView.Adapter<MatterGridAdapter.ViewHolder> {

    private List<Matter> matters = new ArrayList<>();

    /**
     * Set in onCreateViewHolder from the parent. The click handlers use it to start the detail
     * screen.
     */
    private Context context;

    public MatterGridAdapter(List<Matter> matters) {
        this.matters = matters;
    }

    public List<Matter> getMatters() {
        return matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Matter matter = matters.get(position);
        String content = matter.getMatterContent();
        // Content longer than five characters is cut to its first four plus an ellipsis, so
        // "abcdef" becomes "abcd...".
        if (content.length() > 5) {
            content = content.substring(0, 4) + "...";
        }
        holder.contentView.setText(content);
        if (matter.getTargetDate() != null) {
            String targetDate = new SimpleDateFormat("yyy.MM.dd").format(matter.getTargetDate());
            holder.dateView.setText(targetDate);
        }
        holder.todayView.setText(FileSizeFormat.todayText());
        // A negative value means the target date has passed. For example, -3 shows the label
        // "已经过去" and the count 3 through Math.abs. A value of 2 shows "距离" before and "还有" after.
        // A value of 0 keeps "还有" with an empty before label.
        long diffDay = DateUtils.daysFromToday(matter.getTargetDate());
        String afterText = "还有";
        String beforeText = "";
        if (diffDay < 0) {
            afterText = "已经过去";
        } else if (diffDay > 0) {
            beforeText = "距离";
        } else if (diffDay != 0) {
            afterText = "";
        }
        holder.afterTextView.setText(afterText);
        holder.beforeTextView.setText(beforeText);
        holder.dayCountView.setText(Long.toString(Math.abs(diffDay)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.matter_list_item_grid, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so later inserts or removals do not send the
                // wrong matter to the detail screen.
                int position = holder.getAdapterPosition();
                Matter matter = matters.get(position);
                MatterDetailActivity.start(context, matter, matters, position);
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return matters.size();
    }

    /**
     * Caches the six text views of a card so that binds avoid repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView dateView;
        private TextView dayCountView;
        private TextView beforeTextView;
        private TextView afterTextView;
        private TextView todayView;

        public ViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.matter_content);
            dateView = view.findViewById(R.id.matter_date);
            dayCountView = view.findViewById(R.id.matter_day_count);
            beforeTextView = view.findViewById(R.id.matter_before_text);
            afterTextView = view.findViewById(R.id.matter_after_text);
            todayView = view.findViewById(R.id.today);
        }
    }
}
