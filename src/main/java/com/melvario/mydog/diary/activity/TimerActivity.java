/*
 * Countdown timer screen whose buttons act only after an ad closes. onClick stores the clicked
 * view id in pendingClickId and calls showAd, and onAdClosed posts handlePendingClick, which
 * performs the stored action once and resets the id to -1. The picker callback keeps hour, minute,
 * second and countdownMillis in step with the labels. Start builds a new CountDownTimer from
 * countdownMillis. Pause saves the shown time as a LogModel and posts a RefreshEvent, which this
 * screen receives while it is registered between onCreate and onDestroy.
 */
package com.melvario.mydog.diary.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.adapter.LogAdapter;
import com.melvario.mydog.diary.entity.LogModel;
import com.melvario.mydog.diary.entity.event.RefreshEvent;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Locale;

import jinavb.com.rzolkwhudy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 倒计时
 */

public class TimerActivity extends AdActivity {


    /**
     * These defaults give a ten-minute countdown, and initData sets countdownMillis to the
     * matching 600000 ms.
     */
    private int hour = 0;
    private int minute = 10;
    private int second = 0;

    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.showTime)
    TextView showTime;
    @BindView(R.id.tv_set)
    TextView tvSet;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private String colonTime;
    private String chineseTime;
    private TimePicker timePicker;
    private LogAdapter logAdapter;
    private CountDownTimer countDownTimer;
    private int countdownMillis;
    private boolean running;
    /**
     * Id of the view clicked before the ad; -1 means no action is waiting.
     */
    private int pendingClickId = -1;

    private void setupPicker() {
        // Called again from onResume and on each RefreshEvent, which sets the picker's listener
        // once more.
        timePicker.setOnTimePickedListener((hours, minutes, seconds) -> this.onTimeSelected(hours, minutes, seconds));
    }

    private void handlePendingClick() {
        // An ad can close with no stored click, and then nothing happens.
        if (pendingClickId == -1){
            return;
        }
        switch (pendingClickId){
            case R.id.qib_reset: //重置
                showTime.setText("00:00:00");
                // Reset only stops a timer that has been created. The display goes to zero either
                // way, but countdownMillis keeps the picked length.
                if (countDownTimer != null) {
                    running = false;
                    countDownTimer.cancel();
                    qibStart.setImageResource(R.mipmap.countdown_btn_start);
                }
                break;
            case R.id.tv_set:
                timePicker.show();
                break;
            case R.id.qib_start: //开始
                if (!running) {
                    qibStart.setImageResource(R.mipmap.countdown_btn_pause);
                    // Each start counts down the full countdownMillis with a tick every second, so
                    // after a pause the count begins again from the picked length, not from the
                    // paused time.
                    countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time. For example, 3,725,000 ms gives 3725 s,
                            // 62 min and 1 h; then 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as
                            // 01:02:05.
                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            minutes %= 60;
                            seconds %= 60;
                            String sh = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                            showTime.setText(sh);
                        }

                        @Override
                        public void onFinish() {
                            // Going back to not-running lets the next start press create a fresh
                            // timer.
                            running = false;
                            qibStart.setImageResource(R.mipmap.countdown_btn_start);
                        }
                    }.start();
                    running = true;
                } else {
                    LogModel logModel = new LogModel();
                    // Pausing records the time currently shown, as text, before the timer stops.
                    logModel.setTitle(showTime.getText().toString());
                    logModel.save();
                    qibStart.setImageResource(R.mipmap.countdown_btn_start);
                    countDownTimer.cancel(); //倒计时取消
                    running = false;
                  // The event reaches refresh below, which only sets the picker listener again.
                  EventBus.getDefault().post(new RefreshEvent());

                }
                break;
        }
        // Clearing the id makes each click act at most once per ad close.
        pendingClickId=-1;
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timer;
    }

    @Override
    protected void initData() {
        topBar.setTitle("\u5012\u8ba1\u65f6");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        timePicker = new TimePicker(mActivity);
        timePicker.getWheelLayout().setTimeMode(TimeWheelLayout.MODE_HOUR_MINUTE_SECOND);
        TimeWheelLayout wheelLayout = new TimeWheelLayout(mActivity);
        String setLabel = String.format(Locale.CHINA, "%02d \u65f6 %02d \u5206 %02d \u79d2", hour, minute, second);
        String timeLabel = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        tvSet.setText(setLabel);
        showTime.setText(timeLabel);
        countdownMillis = 600000;
        // The countdown and the picked-length label use the same asset font.
        Typeface mFace = Typeface.createFromAsset(mActivity.getAssets(), "fonts/fonts08.ttf");
        showTime.setTypeface(mFace);
        tvSet.setTypeface(mFace);
        list1.setLayoutManager(new LinearLayoutManager(mContext));
        logAdapter = new LogAdapter();
        list1.setAdapter(logAdapter);
        setupPicker();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting delays the action until the ad close has been handled and the view queue runs.
        topBar.post(this::handlePendingClick);
    }

    //时间选择器选择回调
    private void onTimeSelected(int hours, int minutes, int seconds) {
        colonTime = String.format(Locale.CHINA, "%02d\uff1a%02d\uff1a%02d", hours, minutes, seconds);
        chineseTime = String.format(Locale.CHINA, "%02d \u65f6 %02d \u5206 %02d\u79d2", hours, minutes, seconds);
        hour = hours;
        minute = minutes;
        second = seconds;
        showTime.setText(colonTime);
        tvSet.setText(chineseTime);
        // Example: 1 h 2 min 5 s gives (3600 + 120 + 5) * 1000 = 3,725,000 ms.
        countdownMillis = (hour * 3600 + minute * 60 + second) * 1000;
    }

    @OnClick
    public void onClick(View v) {
        // The click is not acted on here; the id waits for onAdClosed.
        pendingClickId = v.getId();
        showAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration pairs with the unregister in onDestroy, and refresh needs it to receive
        // RefreshEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            // Stops the ticks so they cannot update views after the screen is gone.
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupPicker();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent message) {
        setupPicker();
    }
}
