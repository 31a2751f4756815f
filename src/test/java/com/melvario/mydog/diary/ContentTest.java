/*
 * Robolectric tests for the content screens: the article tab and keyword search, the article
 * detail web view, the image galleries, the text screen, the video player and a plain detail
 * screen. Each test either builds a screen directly or calls a static start method with a bare
 * host activity. It then pops the intent that was recorded, checks its target and builds the
 * screen from that intent. Clicks and key events drive the views, and the main looper is idled so
 * that posted work runs before each assertion. List contents are read from the quick adapter's
 * backing data, and rows are made to exist by forcing a layout.
 */
package com.melvario.mydog.diary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvario.mydog.diary.activity.*;
import com.melvario.mydog.diary.data.DataSource;
import com.melvario.mydog.diary.entity.DataModel;
import com.melvario.mydog.diary.fragment.ArticleFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import jinavb.com.rzolkwhudy.R;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    /**
     * A bare activity that only serves as the caller of static start methods, so the intents they
     * fire are recorded on its shadow.
     */
    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Consumes the intent that from started last and asserts its target class. It then builds that
     * class from the same intent so the extras reach onCreate, and returns the resumed activity.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type, StartTest.classOf(i));
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** Title of the article handed to the detail screen that from started last. */
    static String article(Activity from) {
        // This consumes the intent too, so a later next(from, ...) sees only intents started after
        // it.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class, StartTest.classOf(i));
        return ((DataModel) i.getSerializableExtra("model")).getTitle();
    }

    static String title(View bar) {
        // The view must be a QMUITopBarLayout; its title text view holds the title.
        return ((QMUITopBarLayout) bar).getTitleView().getText().toString();
    }

    static List<?> data(RecyclerView rv) {
        // The list an assertion compares against is the adapter's backing data, not the rows that
        // are bound.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static View row(RecyclerView rv, int pos) {
        // A RecyclerView binds view holders only during layout, so a fixed 1080x4000 pass makes
        // holders exist for positions near the top; a position outside that area has no holder.
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void articleTabListsTwentyAndOpensDetailOrSearch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Idling commits the tab's fragment transaction before the fragment and its view are
        // looked up.
        launcher.findViewById(R.id.tab_article).performClick();
        ShadowLooper.idleMainLooper();
        View root = StartTest.fragment(launcher, ArticleFragment.class).getView();
        RecyclerView rv = root.findViewById(R.id.rv);
        // The tab must show exactly the first 20 items of the full data set, in order, compared
        // with equals.
        List<DataModel> first = DataSource.loadAll().subList(0, 20);
        assertEquals(first, data(rv));
        View row = row(rv, 3);
        // The des text of a row shows the item's type, not its title.
        assertEquals(first.get(3).getType(), ((TextView) row.findViewById(R.id.des)).getText().toString());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping row 3 starts the detail screen with that same item as its model extra.
        assertEquals(first.get(3).getTitle(), article(launcher));

        root.findViewById(R.id.qib_search).performClick();
        ShadowLooper.idleMainLooper();
        // With an empty search field the button only shows this toast. The null check proves
        // nothing was started, because article() already consumed the row's intent.
        assertEquals("未输入关键词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        TextView search = root.findViewById(R.id.search);
        search.setText("训练");
        // Pressing Enter in the field submits the keyword, and the search screen shows the keyword
        // as its title.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
        assertEquals("训练", title(next(launcher, SearchWayActivity.class).findViewById(R.id.topBar)));
    }

    @Test
    public void searchListsMatchingTitlesAndOpensDetail() {
        Activity h = host();
        SearchWayActivity.start(h, "训练");
        SearchWayActivity a = next(h, SearchWayActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv1);
        // Exactly two items match the keyword; the first match's title is checked, and tapping row
        // 1 opens the second.
        assertEquals(2, data(rv).size());
        assertEquals("定点上厕所的训练方法", ((DataModel) data(rv).get(0)).getTitle());
        row(rv, 1).performClick();
        assertEquals("召回训练：叫名字就回来", article(a));
    }

    /**
     * Opens the detail screen for m and checks its title. It then polls the web view shadow up to
     * 500 times, sleeping 10 ms and idling the looper each round (about 5 s in all), because the
     * page is loaded by later work and not during setup. It returns the HTML passed to
     * loadDataWithBaseURL.
     */
    static String open(DataModel m) throws InterruptedException {
        Activity h = host();
        ArticleDetailActivity.start(h, m);
        ArticleDetailActivity a = next(h, ArticleDetailActivity.class);
        assertEquals(m.getTitle(), title(a.findViewById(R.id.topBar)));
        ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.webView));
        for (int i = 0; i < 500 && web.getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void detailShowsTheArticle() throws InterruptedException {
        DataModel m = DataSource.loadAll().get(1);
        // Only the visible text is compared, so rewrites of the markup do not affect the result.
        assertEquals(Jsoup.parse(m.getContent()).text(), Jsoup.parse(open(m)).text());
    }

    @Test
    public void detailRewritesImagesAndLinks() throws InterruptedException {
        DataModel m = new DataModel();
        m.setTitle("t");
        // One image carries both a style and a width, the other has neither, and the link has an
        // href.
        m.setContent("<p><img src=\"a.png\" style=\"width:9px\" width=\"10\">"
                + "<a href=\"https://example.com\">链接</a><img src=\"b.png\"></p>");
        Document doc = Jsoup.parse(open(m));
        // Both images must end with width=100% and height=auto and no style attribute, whatever
        // attributes they started with.
        assertEquals(2, doc.select("img[width=100%][height=auto]:not([style])").size());
        assertFalse(doc.selectFirst("a").hasAttr("href"));
    }

    @Test
    public void galleriesShowTheirSliceAndPreviewATap() {
        // Parallel arrays indexed by the type extra minus 1: the expected title, the data category
        // and the [from, to) slice shown. For example, type 2 must show items 190 to 279 of its
        // category.
        String[] titles = {"更多", "更多", "明星", "游戏", "星空", "可爱"}, types = {"游戏", "美女", "动漫", "游戏", "插画", "可爱"};
        int[] from = {100, 190, 100, 100, 0, 0}, to = {190, 280, 160, 160, 60, 60};
        RecyclerView rv = null;
        for (int t = 0; t < 6; t++) {
            ImageActivity a = Robolectric.buildActivity(ImageActivity.class, new Intent().putExtra("type", t + 1)).setup().get();
            // Half a second of looper time lets delayed loading finish before the list is read.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertEquals(titles[t], title(a.findViewById(R.id.topBar)));
            rv = a.findViewById(R.id.rv1);
            assertEquals(DataSource.getData(types[t]).subList(from[t], to[t]), data(rv));
        }
        // Only the last gallery (type 6) is tapped, since rv still refers to its list after the
        // loop.
        row(rv, 2).performClick();
        assertTrue(ImagePreview.getInstance().getDialog().isShowing());
        // The preview singleton's dialog must be showing the tapped item's path.
        assertEquals(((DataModel) data(rv).get(2)).getPath(), ImagePreview.getInstance().getImage());
    }

    @Test
    public void baikeShowsTextAndClosesWhenEmpty() {
        Activity h = host();
        BaikeActivity.companion.start(h, "金毛寻回犬");
        // A non-empty name is shown as the screen's text, while an empty one makes the screen
        // finish at once.
        assertEquals("金毛寻回犬", ((TextView) next(h, BaikeActivity.class).findViewById(R.id.tv_content)).getText().toString());
        BaikeActivity.companion.start(h, "");
        assertTrue(next(h, BaikeActivity.class).isFinishing());
    }

    @Test
    public void playerPlaysLeavesFullScreenOnBackAndReleases() {
        var c = Robolectric.buildActivity(SimplePlayer.class,
                new Intent().putExtra("title", "散步").putExtra("rawId", "7")).setup();
        SimplePlayer a = c.get();
        assertEquals("散步", title(a.findViewById(R.id.topbar)));
        NiceVideoPlayer p = a.findViewById(R.id.video_player);
        // The rawId extra becomes the last path segment of the player's URI, and setup already
        // starts playback.
        assertTrue(p.getUri().toString().endsWith("/7"));
        assertTrue(p.getVideoView().isPlaying());
        p.enterFullScreen();
        // The first back press only leaves full screen; the second one finishes the activity.
        a.onBackPressed();
        assertFalse(p.isFullScreen());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Destroying the controller releases the player, so its video view becomes null.
        c.destroy();
        assertNull(p.getVideoView());
    }

    @Test
    public void detailScreenOpensAndGoesBack() {
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        // The QMUI top bar's left back button finishes the screen.
        a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(a.isFinishing());
    }
}
