/*
 * Lists saved LogModel rows with the newest id first and reloads them on every onResume, so edits
 * made elsewhere appear on return. Adding a note or tapping a row stores the request in
 * pendingAction or pendingLog and shows an ad. onAdClosed then posts openEditor, which acts on the
 * request and clears both fields. A long press asks for confirmation and then deletes the row from
 * both the database and the list.
 */
package com.melvario.mydog.diary.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvario.mydog.diary.activity.NoteEditActivity;
import com.melvario.mydog.diary.ad.AdFragment;
import com.melvario.mydog.diary.adapter.NoteAdapter;
import com.melvario.mydog.diary.entity.LogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import jinavb.com.rzolkwhudy.R;

import org.litepal.LitePal;

public class NoteFragment extends AdFragment {

    @BindView(R.id.qib_add)
    TextView qibAdd;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private List<LogModel> logs;
    private NoteAdapter adapter;
    private LogModel pendingLog = null;
    private int pendingAction = -1;

    @Override
    protected void initView() {
        qibAdd.setOnClickListener(view -> onAddClick(view));

        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new NoteAdapter();
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) ->onItemClick(adapter, view, position));
        adapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));

        // The empty layout shows whenever the adapter has no items, for example before any note is
        // saved.
        adapter.setEmptyView(R.layout.empty_layout);
        loadLogs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_note;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        flFeed.post(()-> openEditor());
    }

    private void openEditor() {
        // An add request takes precedence over a pending row, and NoteEditActivity receives null
        // in place of a log.
        if (pendingAction == 1) {
            NoteEditActivity.start(context, null);
        } else if (pendingLog != null) {
            NoteEditActivity.start(context, pendingLog);
        }
        pendingLog = null;
        pendingAction = -1;
    }

    private void loadLogs() {
        logs = LitePal.order("id desc").find(LogModel.class);
        adapter.setList(logs);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLogs();
    }

    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingLog = this.adapter.getItem(position);
        showAd();
    }

    /**
     * Returning true consumes the long press, so the row's normal click does not also fire and
     * show an ad.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("是否删除这该条记录吗？");

        builder.addAction("否", (dialog, which) -> dialog.dismiss());
        builder.addAction(0, "是", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
            // The database row is deleted by id first, and then the item is removed at the
            // position captured when the long press happened.
            LitePal.delete(LogModel.class, this.adapter.getItem(position).getId());
            this.adapter.removeAt(position);
            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        builder.show();
        return true;
    }
}
