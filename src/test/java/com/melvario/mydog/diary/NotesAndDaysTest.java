/*
 * Robolectric tests for notes (LogModel records listed in NoteActivity and edited in
 * NoteEditActivity), for dated matters (Matter records in CalenderActivity with add and detail
 * screens), and for the day arithmetic and ordering behind them. Records are stored with LitePal,
 * so after an edit screen saves, the list is refreshed by pausing and resuming its controller.
 * Helpers build the next started screen, join the texts of several views, force rows to bind and
 * find a view by its exact text. Every expected date is derived from TODAY at noon in the system
 * time zone.
 */
package com.melvario.mydog.diary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.melvario.mydog.diary.activity.*;
import com.melvario.mydog.diary.entity.*;
import com.melvario.mydog.diary.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.*;

import jinavb.com.rzolkwhudy.R;

@RunWith(RobolectricTestRunner.class)
public class NotesAndDaysTest {
    /**
     * Read once when the class loads; every expected day count and date is relative to it.
     */
    static final LocalDate TODAY = LocalDate.now();

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idling first lets a click that posts the start run before the intent is popped; classes
        // are compared by name.
        ShadowLooper.idleMainLooper();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static String texts(View v, int... ids) {
        StringBuilder b = new StringBuilder();
        // Joins the texts of the given ids with '|', so ids showing "a" and "" give "a|".
        // substring(1) drops the leading bar, which means at least one id is needed.
        for (int id : ids) b.append('|').append(((TextView) v.findViewById(id)).getText());
        return b.substring(1);
    }

    static View row(RecyclerView rv, int p) {
        // Measuring with zero specs (UNSPECIFIED) and then laying out at 480x800 binds holders for
        // the top positions.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(p).itemView;
    }

    static View withText(View v, String s) {
        // Depth-first search that returns the first TextView whose text equals s exactly, or null
        // if none does.
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    static Date at(LocalDate d) {
        // At noon the instant is twelve hours from either midnight, so an offset change of an hour
        // still falls on the same date.
        return Date.from(d.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    static Matter matter(int fromToday) {
        Matter m = new Matter();
        m.setMatterContent("国庆七天长假");
        m.setTargetDate(at(TODAY.plusDays(fromToday)));
        return m;
    }

    static void editNote(Activity list, String shown, String title) {
        // The title field must start out holding shown, which is empty for a new note. The content
        // becomes the title plus "!", and saving must finish the screen.
        NoteEditActivity e = next(list, NoteEditActivity.class);
        EditText t = e.findViewById(R.id.et_title);
        assertEquals(shown, t.getText().toString());
        t.setText(title);
        ((EditText) e.findViewById(R.id.et_content)).setText(title + "!");
        e.findViewById(R.id.btn_save).performClick();
        assertTrue(e.isFinishing());
    }

    @Test
    public void notesAddEditDelete() {
        ActivityController<NoteActivity> c = Robolectric.buildActivity(NoteActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        // An empty list shows a single placeholder row with this text.
        assertNotNull(withText(row(rv, 0), "暂无记录"));
        LogModel timer = new LogModel();
        timer.setTitle("00:01:00");
        timer.save(); // as the timer's pause

        c.get().findViewById(R.id.qib_add).performClick();
        editNote(c.get(), "", "买菜");
        // Pausing and resuming makes the list reload from the database.
        c.pause().resume();
        // The new note is listed before the earlier timer record.
        assertEquals("买菜|买菜!", texts(row(rv, 0), R.id.title, R.id.content));
        assertEquals("00:01:00", texts(row(rv, 1), R.id.title));

        row(rv, 0).performClick();
        editNote(c.get(), "买菜", "买肉");
        c.pause().resume();
        // Editing updates the existing record in place, so there are still two records.
        assertEquals(2, LitePal.findAll(LogModel.class).size());
        assertEquals("买肉", texts(row(rv, 0), R.id.title));

        row(rv, 0).performLongClick();
        // The long click opens a confirm dialog, and its button with this text deletes only the
        // note; the timer record stays.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是").performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("00:01:00", LitePal.findAll(LogModel.class).get(0).getTitle());
    }

    static void addMatter(Activity screen, String content, int fromToday) {
        screen.findViewById(R.id.qib_add).performClick();
        MatterAddActivity a = next(screen, MatterAddActivity.class);
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
        LocalDate d = TODAY.plusDays(fromToday);
        ((DatePicker) a.findViewById(R.id.dp_date)).updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
        a.findViewById(R.id.btn_save).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mattersAddSortAndDetail() {
        ActivityController<CalenderActivity> c = Robolectric.buildActivity(CalenderActivity.class).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv);
        View top = c.get().getWindow().getDecorView();
        int[] header = {R.id.matter_before_text, R.id.matter_content, R.id.matter_after_text, R.id.tv_days};
        addMatter(c.get(), "生日", 10);
        c.pause().resume();
        // A future matter reads "距离", content, "还有" and its day count.
        assertEquals("距离|生日|还有|10", texts(top, header));
        addMatter(c.get(), "毕业", -400);
        c.pause().resume();
        // A past matter has no before text, uses "已经过去了" and shows the count without a sign (400,
        // not -400).
        assertEquals("|毕业|已经过去了|400", texts(top, header));
        assertEquals(2, LitePal.findAll(Matter.class).size());
        // Rows are in ascending target date, so the matter 400 days back comes first.
        assertEquals("毕业", texts(row(rv, 0), R.id.matter_content));
        assertEquals("生日", texts(row(rv, 1), R.id.matter_content));

        row(rv, 0).performClick();
        MatterDetailActivity d = next(c.get(), MatterDetailActivity.class);
        // %tY.%<tm.%<td reuses the same argument, giving yyyy.MM.dd of the target date.
        assertEquals("毕业已经过去|400 天|" + String.format("%tY.%<tm.%<td", at(TODAY.minusDays(400))),
                texts(d.getWindow().getDecorView(), R.id.tv_words, R.id.tv_days, R.id.tv_date));
    }

    @Test
    public void headerWordsOfFirstMatter() {
        // each new matter sorts before the earlier ones
        for (String[] k : new String[][]{{"10", "距离", "还有", "10"}, {"0", "", "还有", "0"}, {"-3", "", "已经过去了", "3"}}) {
            // Columns are the day offset, the before word, the after word and the shown count. An
            // offset of 0 still counts as upcoming, and the six-character content is cut to four
            // characters followed by "...".
            Matter m = matter(Integer.parseInt(k[0]));
            m.save();
            // A fresh screen for each case reads the database again, where earlier cases' matters
            // are still saved.
            Activity s = Robolectric.buildActivity(CalenderActivity.class).setup().get();
            assertEquals(k[1] + "|国庆七天...|" + k[2] + "|" + k[3] + "|" + String.format("%tY.%<tm.%<td", m.getTargetDate()),
                    texts(s.getWindow().getDecorView(), R.id.matter_before_text, R.id.matter_content,
                            R.id.matter_after_text, R.id.tv_days, R.id.tv_date));
        }
    }

    @Test
    public void daysFromTodayAndMatterOrder() {
        int y = TODAY.getYear();
        // Dates covering a year boundary, one year either way, a leap day, and dates far in the
        // past and future. daysFromToday must equal the calendar-day difference, and the date
        // string is used as the failure message.
        for (LocalDate d : Arrays.asList(LocalDate.of(y, 12, 31), LocalDate.of(y + 1, 1, 1), LocalDate.of(y - 1, 12, 31),
                TODAY.minusYears(1), TODAY.plusYears(1), LocalDate.of(2024, 2, 29), LocalDate.of(2000, 3, 1),
                LocalDate.of(2101, 3, 1))) {
            assertEquals(d.toString(), ChronoUnit.DAYS.between(TODAY, d), DateUtils.daysFromToday(at(d)));
        }
        Matter past = matter(-365), now = matter(0), soon = matter(3), later = matter(800);
        List<Matter> list = Arrays.asList(later, now, soon, past);
        // The comparator orders matters by ascending target date, whatever the input order.
        list.sort(new MatterDateComparator());
        assertEquals(Arrays.asList(past, now, soon, later), list);
    }
}
