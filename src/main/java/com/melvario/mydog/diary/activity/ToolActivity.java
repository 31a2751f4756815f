/*
 * Grid of tool icons. Tapping an icon marks it selected, and the start button opens the matching
 * tool screen after an ad. onStartClick copies selectedPosition into pendingIndex and calls
 * showAd. onAdClosed then posts launchSelected, which maps the index to an activity and resets
 * pendingIndex to -1. selectedPosition starts at 0, so pressing start without a tap opens the
 * first tool.
 */
package com.melvario.mydog.diary.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.adapter.ChoiceAdapter;
import com.melvario.mydog.diary.decoration.GridSpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;

import jinavb.com.rzolkwhudy.R;

public class ToolActivity extends AdActivity {


    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    private ChoiceAdapter choiceAdapter;
    /**
     * -1 means no launch is waiting for an ad to close.
     */
    private int pendingIndex = -1;
    private int selectedPosition = 0;

    private void onBackClick(View v) {
        finish();
    }

    //处理item选中
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is told of the choice, and the position is kept for the start button.
        choiceAdapter.selectPosition(position);
        selectedPosition = position;
    }

    //处理开始按钮
    private void onStartClick(View v) {
        // The position is captured at click time, so a later selection does not change which
        // screen opens after this ad.
        pendingIndex = selectedPosition;
        showAd();
    }

    private void launchSelected() {
        // An ad close without a start click opens nothing.
        if (pendingIndex == -1) {
            return;
        }
        Intent intent;
        // The index follows the icon order in funIcons; positions 1 and 4 open no screen.
        switch (pendingIndex) {
            case 0:
                intent = new Intent(mActivity, CompassActivity.class);
                startActivity(intent);
                break;
            case 1:
            case 4:
                break;
            case 2:
                intent = new Intent(mActivity, GradienterActivity.class);
                startActivity(intent);
                break;
            case 3:
                intent = new Intent(mActivity, CalculatorActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent = new Intent(mActivity, TimerActivity.class);
                startActivity(intent);
                break;
            case 6:
                intent = new Intent(mActivity, FlashlightActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent = new Intent(mActivity, NoteActivity.class);
                startActivity(intent);
                break;
            case 8:
                intent = new Intent(mActivity, CameraThermalActivity.class);
                startActivity(intent);
                break;
            case 9:
                intent = new Intent(mActivity, ClockAlarmActivity.class);
                startActivity(intent);
                break;
        }
        // Reset so that one start click launches at most once.
        pendingIndex = -1;
    }

    //功能图标列表
    private Integer[] funIcons = new Integer[]{
            R.mipmap.tool_fun01,
            R.mipmap.tool_fun02,
            R.mipmap.tool_fun03,
            R.mipmap.tool_fun04,
            R.mipmap.tool_fun05,
            R.mipmap.tool_fun06,
            R.mipmap.tool_fun07
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initData() {
        qibBack.setOnClickListener(this::onBackClick);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        funList.setLayoutManager(gridLayoutManager);
        // Three columns with 18 dp gaps, converted to pixels for this display.
        funList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 18), QMUIDisplayHelper.dp2px(mContext, 18)));
        choiceAdapter = new ChoiceAdapter(Arrays.asList(funIcons));
        funList.setAdapter(choiceAdapter);
        choiceAdapter.setOnItemClickListener(this::onItemSelected);
        qibStart.setOnClickListener(this::onStartClick);
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting runs the launch after the ad close has finished, from the view queue.
        funList.post(this::launchSelected);
    }
}
