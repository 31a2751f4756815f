/*
 * Screen for adding a countdown matter. start keeps the caller's list in a static field; saving
 * stores the new matter with LitePal, adds it to that same list object and closes the screen.
 */
package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.entity.Matter;

import java.util.GregorianCalendar;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

/**
 * Saves a new matter and adds it to the caller's own list (an Intent would hand over a copy).
 */
public class MatterAddActivity extends BaseActivity {
    /**
     * Set only by start; the screen adds to whatever list the last start call was given.
     */
    private static List<Matter> target;

    public static void start(Context context, List<Matter> matters) {
        // Open this screen through start, so that target points at the caller's list before
        // saving.
        target = matters;
        context.startActivity(new Intent(context, MatterAddActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_add;
    }

    @Override
    protected void initView() {
        initTopBar("添加倒数日");
        EditText content = findViewById(R.id.et_content);
        DatePicker date = findViewById(R.id.dp_date);
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            Matter matter = new Matter();
            matter.setMatterContent(content.getText().toString());
            // DatePicker months are 0-based like GregorianCalendar's, so they pass unchanged; the
            // time is midnight.
            matter.setTargetDate(new GregorianCalendar(date.getYear(), date.getMonth(), date.getDayOfMonth()).getTime());
            // Persisted before it joins the caller's list.
            matter.save();
            target.add(matter);
            finish();
        });
    }
}
