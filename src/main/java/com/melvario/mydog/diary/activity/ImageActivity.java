/*
 * Shows a three-column grid of images chosen by the intent's "type" extra and opens a tapped image
 * in a preview. initView sets up the grid, adapter and click listener, then posts loadData.
 * loadData picks a title and a slice of DataSource's list and hands it to the adapter after a
 * further 500 ms delay. Both banner containers are passed to loadBanner.
 */
package com.melvario.mydog.diary.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.melvario.mydog.diary.ad.AdActivity;
import com.melvario.mydog.diary.adapter.ImageAdapter;
import com.melvario.mydog.diary.data.DataSource;
import com.melvario.mydog.diary.decoration.GridSpaceItemDecoration;
import com.melvario.mydog.diary.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import jinavb.com.rzolkwhudy.R;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private ImageAdapter adapter;
    /**
     * Starts empty, so an unknown type binds an empty grid; otherwise it becomes a subList view of
     * the list DataSource returns.
     */
    private List<DataModel> dataList=new ArrayList<>();
    private int pageType;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Reads the item from the activity's own adapter field, not the listener's adapter argument,
     * and previews that single path with download and close buttons.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        String url = this.adapter.getItem(position).getPath();
        ImagePreview preview = ImagePreview.getInstance();
        preview.setContext(mActivity);
        preview.setImage(url);
        preview.setShowDownButton(true);
        preview.setShowCloseButton(true);
        preview.start();
    }

    private void bindData() {
        adapter.setList(dataList);
    }

    // 根据页面类型选取标题和图片数据
    private void loadData() {
        // Each case needs a source list long enough for its range: case 1 takes indices 100 to
        // 189, i.e. 90 items, and throws IndexOutOfBoundsException if the list has fewer than 190.
        // Type 0 and any other value keep the title and the empty list.
        switch (pageType) {
            case 1:
                topBar.setTitle("更多");
                dataList = DataSource.getData("游戏").subList(100, 190);
                break;
            case 2:
                topBar.setTitle("更多");
                dataList = DataSource.getData("美女").subList(190, 280);
                break;
            case 3:
                topBar.setTitle("明星");
                dataList = DataSource.getData("动漫").subList(100, 160);
                break;
            case 4:
                topBar.setTitle("游戏");
                dataList = DataSource.getData("游戏").subList(100, 160);
                break;
            case 5:
                topBar.setTitle("星空");
                dataList = DataSource.getData("插画").subList(0, 60);
                break;
            case 6:
                topBar.setTitle("可爱");
                dataList = DataSource.getData("可爱").subList(0, 60);
                break;
            default:
                break;
        }
        // Binding runs 500 ms after loadData, on the RecyclerView's handler.
        rv1.postDelayed(() -> bindData(), 500);
    }

    private void loadDataLater() {
        // post runs loadData on the UI thread after initView has returned.
        rv1.post(() -> loadData());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            onBackClick(v);
        });
        rv1.setLayoutManager(new GridLayoutManager(mActivity, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mActivity, 11), QMUIDisplayHelper.dp2px(mActivity, 10)));
        pageType = getIntent().getIntExtra("type", 0);
        adapter = new ImageAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener((adp, view, pos) -> {
            onItemClick(adp, view, pos);
        });
        loadDataLater();
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
