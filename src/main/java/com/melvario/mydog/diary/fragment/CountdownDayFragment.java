/*
 * Lists the matters saved in LitePal and shows the first one in a header with its date, a
 * shortened text and a day count relative to today. initView loads the rows, wraps them in a
 * MatterGridAdapter and then calls onResume itself, so the list is sorted and the header filled
 * before first display. The real onResume repeats this each time the fragment returns. The add
 * button shows an ad, and onAdClosed posts openMatterEditor, which hands the current matters list
 * to MatterAddActivity.
 */
package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvario.mydog.diary.activity.MatterAddActivity;
import com.melvario.mydog.diary.ad.AdFragment;
import com.melvario.mydog.diary.adapter.MatterGridAdapter;
import com.melvario.mydog.diary.entity.Matter;
import com.melvario.mydog.diary.util.DateUtils;
import com.melvario.mydog.diary.util.MatterDateComparator;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

import org.litepal.LitePal;

public class CountdownDayFragment extends AdFragment {

    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.matter_before_text)
    TextView matterBeforeText;
    @BindView(R.id.matter_content)
    TextView matterContent;
    @BindView(R.id.matter_after_text)
    TextView matterAfterText;


    private List<Matter> matters = new ArrayList<>();
    private MatterGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_countdown_day;
    }

    @Override
    protected void initView() {

        bindAdView(flFeed);

        // getDatabase opens or creates the LitePal database before the first query.
        LitePal.getDatabase();
        matters = LitePal.findAll(Matter.class);

        rv.setLayoutManager(new LinearLayoutManager(context));

        List<Matter> matterSub = matters.subList(0, matters.size());
        adapter = new MatterGridAdapter(matterSub);
        // From here on the screen works on the adapter's view, so a matter added to it (also to a
        // list that was empty) shows without breaking the view.
        matters = matterSub;
        rv.setAdapter(adapter);

        onResume(); //排序重新赋值
        qibAdd.setOnClickListener(view -> onAddClick(view));

        updateHeader();
    }

    private void refreshMatters( MatterGridAdapter adapter ){
        // With no matters the sort is skipped, but the adapter is still told to redraw. Otherwise
        // Collections.sort reorders the list from getMatters in place, and matters is set to that
        // same list, so updateHeader reads its first element.
        if(!matters.isEmpty()) {
            List<Matter> list = adapter.getMatters();
            List<Matter> sortedList = sortMatters(list);
            this.matters = sortedList;
        }
        adapter.notifyDataSetChanged();
    }

    private void updateHeader() {
        // With no matter yet there is no header to show.
        if (matters.isEmpty()) {
            return;
        }
        String content, typeBefore, typeAfter;
        // Negative days means the date has passed, positive means it is ahead, and zero means
        // today.
        long days = DateUtils.daysFromToday(matters.get(0).getTargetDate());//今天开始算天数
        if (days < 0) {
            typeBefore = "";
            typeAfter = "已经过去了";
        } else if (days > 0) {
            typeBefore = "距离";
            typeAfter = "还有";
        } else {
            typeBefore = "";
            typeAfter = "还有";
        }

        content = matters.get(0).getMatterContent();
        // Text longer than five characters is cut to four plus "...": "abcdefg" becomes "abcd...",
        // while a five-character text stays whole.
        if (content.length() > 5)
            content = content.substring(0, 4) + "...";


        //日期操作
        if (matters.get(0).getTargetDate() != null) {
            SimpleDateFormat sdf= new SimpleDateFormat("yyy.MM.dd");
            tvDate.setText(sdf.format(matters.get(0).getTargetDate()));
        }

        matterContent.setText(content);
        matterAfterText.setText(typeAfter);
        matterBeforeText.setText(typeBefore);
        // The before and after words carry the sign, so the count is shown without it: -3 shows as
        // 3.
        tvDays.setText(Long.toString(Math.abs(days)));

    }

    private void onAddClick(View view) {
        showAd();
    }

    /**
     * Passes whatever matters holds at the moment the ad closes.
     */
    private void openMatterEditor() {
        FragmentActivity activity = getActivity();
        MatterAddActivity.start(activity, matters);
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(()-> openMatterEditor());
    }

    private List<Matter> sortMatters(List<Matter> matters){
        Collections.sort(matters, new MatterDateComparator());
        return matters;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMatters( adapter);
        updateHeader();
    }
}
