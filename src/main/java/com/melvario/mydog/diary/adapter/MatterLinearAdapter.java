/*
 * Adapter for matters in a vertical list. Each bind shortens the content and computes the days
 * from today to the matter's target date. It then colours the count and label backgrounds with the
 * expired or future tints from resources. A tap opens the detail screen with the matter, the full
 * list and its position. The context used for the tints is captured in onCreateViewHolder, which
 * RecyclerView runs before any bind of that holder.
 */
package com.melvario.mydog.diary.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.activity.MatterDetailActivity;
import com.melvario.mydog.diary.entity.Matter;
import com.melvario.mydog.diary.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class MatterLinearAdapter extends RecyclerView.Adapter<MatterLinearAdapter.ViewHolder> {

    private List<Matter> matters = new ArrayList<>();

    /**
     * Taken from the parent in onCreateViewHolder. onBindViewHolder needs it to resolve the colour
     * state lists for the tints.
     */
    private Context context;
    private int sameDayCount = 1;

    public MatterLinearAdapter(List<Matter> matters) {
        this.matters = matters;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Matter matter = matters.get(position);
        String content = matter.getMatterContent();
        // Uses the same shortening as the grid: content over five characters becomes its first
        // four plus an ellipsis.
        if (content.length() > 5) {
            content = content.substring(0, 4) + "...";
        }
        holder.contentView.setText(content);
        long diffDay = DateUtils.daysFromToday(matter.getTargetDate());
        String targetDate = new SimpleDateFormat("MM月dd日").format(matter.getTargetDate());
        if (position > 0) {
            Matter previousMatter = matters.get(position-1);
            if (previousMatter != null) {
                if (DateUtils.daysFromToday(previousMatter.getTargetDate()) == DateUtils.daysFromToday(matter.getTargetDate())) {
                    sameDayCount++;
                }
            }
        }
        sameDayCount = 1;

        String afterText = "";
        // Past dates, where diffDay is below zero, get the expired tints. Today and future dates
        // share the future tints, so 0 and 5 look alike except for the number.
        if (diffDay < 0) {
            afterText = "已经";
            ColorStateList countTint = ContextCompat.getColorStateList(context,R.color.expired_light);
            holder.dayCountView.setBackgroundTintList(countTint);
            ColorStateList labelTint = ContextCompat.getColorStateList(context,R.color.expired);
            holder.dayTextView.setBackgroundTintList(labelTint);

        } else if (diffDay > 0 || diffDay == 0) {
            afterText = "还有";
            ColorStateList countTint = ContextCompat.getColorStateList(context,R.color.future_light);
            holder.dayCountView.setBackgroundTintList(countTint);
            ColorStateList labelTint = ContextCompat.getColorStateList(context,R.color.future);
            holder.dayTextView.setBackgroundTintList(labelTint);
        }
        holder.afterTextView.setText(afterText);
        // The count shown is never negative, so -2 and 2 both show "2". The label set above tells
        // them apart.
        holder.dayCountView.setText(Long.toString(Math.abs(diffDay)));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.matter_list_item_linear, parent, false);
        final ViewHolder holder = new ViewHolder(view, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so that it matches the holder's current row.
                int position = holder.getAdapterPosition();
                Matter matter = matters.get(position);
                MatterDetailActivity.start(context, matter, matters, position);
                Log.i("INFO", "enter detail activity");
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return matters.size();
    }

    /**
     * Caches the four views that a bind writes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView dayCountView;
        private TextView afterTextView;
        private TextView dayTextView;

        public ViewHolder(View view, int viewType) {
            super(view);
            contentView = view.findViewById(R.id.matter_content);
            dayCountView = view.findViewById(R.id.matter_day_count);
            afterTextView = view.findViewById(R.id.matter_after_text);
            dayTextView = view.findViewById(R.id.matter_day_text);
        }
    }
}
