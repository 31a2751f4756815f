/*
 * Shows a feedback form with a description field and a phone field. The top bar's right image
 * button closes the page, and the submit button, bound through the generated binding, checks the
 * two fields and either warns or confirms with a toast and finishes.
 */
package com.melvario.mydog.diary.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvario.mydog.diary.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import jinavb.com.rzolkwhudy.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        topBar.addRightImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(v -> {
            closePage(v);
        });
    }

    private void closePage(View v) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Rejected only when both fields are blank after trimming; one filled field is enough,
            // e.g. description "  " with phone "123" is accepted.
            if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(mActivity, "未输入您的意见及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
