package com.melvario.mydog.diary.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melvario.mydog.diary.base.BaseActivity;
import com.melvario.mydog.diary.entity.LogModel;

import jinavb.com.rzolkwhudy.R;

/**
 * Writes a new note (no LogModel given) or edits the given one; saving returns to the list.
 */
public class NoteEditActivity extends BaseActivity {
    public static void start(Context context, LogModel log) {
        context.startActivity(new Intent(context, NoteEditActivity.class).putExtra("log", log));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void initView() {
        initTopBar("记事");
        LogModel given = (LogModel) getIntent().getSerializableExtra("log");
        LogModel log = given == null ? new LogModel() : given;
        EditText title = findViewById(R.id.et_title), content = findViewById(R.id.et_content);
        title.setText(log.getTitle());
        content.setText(log.getContent());
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            log.setTitle(title.getText().toString());
            log.setContent(content.getText().toString());
            // A copy of a saved note keeps its id, so this updates that row.
            log.save();
            finish();
        });
    }
}
