/*
 * Detail screen for one matter, which arrives as a serialized extra. It computes the days between
 * today and the target date and builds the sentence and day count from that.
 */
package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.entity.Matter;
import com.melvario.mydog.diary.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

/**
 * One matter in full: its content, target date and days to go or gone, worded as the cards.
 */
public class MatterDetailActivity extends BaseActivity {
    public static void start(Context context, Matter matter, List<Matter> matters, int position) {
        // Only the matter goes into the Intent; the screen reads a deserialized copy of it.
        context.startActivity(new Intent(context, MatterDetailActivity.class).putExtra("matter", matter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_detail;
    }

    @Override
    protected void initView() {
        initTopBar("倒数日");
        Matter matter = (Matter) getIntent().getSerializableExtra("matter");
        long days = DateUtils.daysFromToday(matter.getTargetDate());
        // Days 5 gives "距离" + content + "还有" and "5 天"; days -3 gives content + "已经过去" and "3 天";
        // days 0 words it as days to go.
        String words = (days > 0 ? "距离" : "") + matter.getMatterContent() + (days < 0 ? "已经过去" : "还有");
        ((TextView) findViewById(R.id.tv_words)).setText(words);
        ((TextView) findViewById(R.id.tv_days)).setText(Math.abs(days) + " 天");
        ((TextView) findViewById(R.id.tv_date)).setText(new SimpleDateFormat("yyyy.MM.dd").format(matter.getTargetDate()));
    }
}
