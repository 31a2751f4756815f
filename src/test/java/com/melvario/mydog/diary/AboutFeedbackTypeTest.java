/*
 * Robolectric tests that drive real activities: the about screen and the ICP web page it opens,
 * the feedback submission rules, and the path from the type list to the records of one type.
 * Helpers read the QMUI top bar title and TextView text. Assertions check started intents, toasts
 * and whether a screen is finishing.
 */
package com.melvario.mydog.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.activity.AboutActivity;
import com.melvario.mydog.diary.activity.FeedbackActivity;
import com.melvario.mydog.diary.activity.IcpActivity;
import com.melvario.mydog.diary.activity.QueryByTypeActivity;
import com.melvario.mydog.diary.activity.TypeListActivity;
import com.melvario.mydog.diary.entity.RecordModel;
import com.melvario.mydog.diary.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import jinavb.com.rzolkwhudy.R;

/**
 * Robolectric supplies the Android framework on the JVM, so activities are built and clicked
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFeedbackTypeTest {

    /**
     * Reads the title that the activity set on its QMUITopBarLayout with id topBar, as
     * BaseActivity.initTopBar does.
     */
    static String title(Activity a) {
        return ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aboutShowsVersionOpensIcpAndCloses() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        assertEquals("V2.0.0", text(about, R.id.version));
        // The view with id R.id.id opens IcpActivity; only the class of the next started intent is
        // checked.
        about.findViewById(R.id.id).performClick();
        assertEquals(IcpActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        // On this screen, the top bar's right image acts as the close button and finishes the
        // activity.
        about.findViewById(R.id.top_bar_right_image).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void icpLoadsUrlAndBackPopsHistoryThenCloses() {
        IcpActivity icp = Robolectric.buildActivity(IcpActivity.class).setup().get();
        WebView web = icp.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // The loaded URL must equal the icp_url string resource, and the page must run with
        // JavaScript enabled and no cache.
        assertEquals(icp.getString(R.string.icp_url), shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.getSettings().getCacheMode());

        // One fake history entry makes the back button go back inside the WebView instead of
        // closing the screen.
        shadow.pushEntryToHistory("https://example.org/a");
        shadow.setCanGoBack(true);
        icp.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(icp.isFinishing());

        // With no history, the same click must close the screen without calling goBack again, so
        // the count stays at 1.
        shadow.setCanGoBack(false);
        icp.findViewById(R.id.top_bar_right_image).performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(icp.isFinishing());
    }

    /**
     * Builds a fresh FeedbackActivity on each call, fills both fields and taps submit; the
     * returned activity shows whether it closed.
     */
    static FeedbackActivity submit(String des, String phone) {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) f.findViewById(R.id.edit_des)).setText(des);
        ((EditText) f.findViewById(R.id.edit_phone)).setText(phone);
        f.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's debounce re-enables clicks in a post
        return f;
    }

    @Test
    public void feedbackWithOpinionIsSubmittedAndCloses() {
        assertTrue(submit("很好用", "").isFinishing());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Input made only of blanks counts as empty after trimming, and one non-blank field, here a
     * phone number with spaces around it, is enough.
     */
    @Test
    public void feedbackNeedsOneFieldNotBlankAfterTrimming() {
        assertFalse(submit("", "").isFinishing());
        assertEquals("未输入您的意见及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(submit("  ", " \n").isFinishing());
        assertEquals("未输入您的意见及联系方式", ShadowToast.getTextOfLatestToast());
        assertTrue(submit("", " 13800000000 ").isFinishing());
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeListOpensRecordsOfTheTappedType() {
        // Saves two types and one record per type into LitePal's database before the list screen
        // loads, so its adapter sees both.
        for (String name : new String[]{"工作", "生活"}) {
            TypeBean type = new TypeBean();
            type.setName(name);
            type.save();
            RecordModel r = new RecordModel();
            r.setTitle(name + "记录");
            r.setDateLunar("三月初五");
            r.setTypeName(name);
            r.save();
        }
        TypeListActivity list = Robolectric.buildActivity(TypeListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_type);
        // Lets posted work run so the RecyclerView lays out its rows and the view holders exist.
        ShadowLooper.idleMainLooper();
        // Row 1 holds 生活, the second saved type, so the rows follow insertion order here.
        assertEquals("生活", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The intent from the tap is replayed to build QueryByTypeActivity, so that screen gets
        // whatever extras the list put there.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(QueryByTypeActivity.class.getName(), intent.getComponent().getClassName());

        QueryByTypeActivity query = Robolectric.buildActivity(QueryByTypeActivity.class, intent).setup().get();
        RecyclerView records = query.findViewById(R.id.rv_record);
        ShadowLooper.idleMainLooper();
        assertEquals("生活", title(query));
        // Only the 生活 record matches; the 工作 record is filtered out.
        assertEquals(1, records.getAdapter().getItemCount());
        TextView lunar = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dateLunar);
        // The lunar date is shown after a 农历 prefix and a space.
        assertEquals("农历 三月初五", lunar.getText().toString());
        assertEquals("生活记录", text(query, R.id.title));

        // The query screen closes through the QMUI back button added by initTopBar, while the list
        // screen has its own iv_back view.
        query.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(query.isFinishing());
        list.findViewById(R.id.iv_back).performClick();
        assertTrue(list.isFinishing());
    }
}
