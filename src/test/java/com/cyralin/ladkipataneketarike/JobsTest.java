/*
 * Robolectric tests that walk the app's screens the way a reader does: menu, then the main section
 * list, then a sub-list or a flat page, then a single text page. Each step clicks a view, takes
 * the Intent the screen started from its shadow, and builds the target activity from that Intent,
 * so extras reach the next screen unchanged. Rows are checked through the ListView adapter against
 * string-array resources, and headers and rows must also carry the Hindi typeface.
 */
package com.cyralin.ladkipataneketarike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

/** The jobs of shared/jobs.md, each run from the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Main-list indexes whose row opens DataPage directly; every other index in 0..17 opens
     * SubHeaderActivity. For example, index 3 goes to DataPage and index 2 to SubHeaderActivity.
     * These indexes and the ten sub-list indexes used further down together cover all 18 sections.
     */
    private static final List<Integer> FLAT = Arrays.asList(1, 3, 7, 8, 10, 12, 13, 14);

    /**
     * Builds the activity class named in the Intent's component and passes the Intent along, so
     * getIntent() sees its extras. setup() drives it to the resumed, visible state. The cast is
     * unchecked, so the caller's declared type must match the component or the assignment throws
     * ClassCastException. A null Intent fails here.
     */
    private static <T extends Activity> T launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Robolectric removes the Intent it returns, so each call yields the next started activity, or
     * null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String[] array(Context context, int id) {
        return context.getResources().getStringArray(id);
    }

    /**
     * Asks the adapter for a fresh view with no recycled view, so text and typeface come from the
     * adapter even when the list has not been laid out.
     */
    private static TextView row(Activity activity, int index) {
        ListView list = activity.findViewById(R.id.listview);
        return (TextView) list.getAdapter().getView(index, null, list);
    }

    private static String[] rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        String[] texts = new String[list.getAdapter().getCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = row(activity, i).getText().toString();
        }
        return texts;
    }

    /**
     * Compares the family name that Robolectric's typeface shadow recorded for the view's
     * Typeface.
     */
    private static void assertHindiFont(TextView view) {
        assertEquals("hindi.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
    }

    private static void assertHeader(Activity activity, String expected) {
        TextView header = activity.findViewById(R.id.tvHeader);
        assertEquals(expected, header.getText().toString());
        assertHindiFont(header);
    }

    /**
     * Reaches the section list through the menu's read button rather than building it directly, so
     * the navigation itself is exercised.
     */
    private static HeaderActivity headerFromMenu() throws Exception {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        menu.findViewById(R.id.btnread).performClick();
        return launch(next(menu));
    }

    /**
     * The row view is null and both position and id are the index, so the item listener gets the
     * same number for each.
     */
    private static void click(Activity activity, int index) {
        ListView list = activity.findViewById(R.id.listview);
        list.performItemClick(null, index, index);
    }

    @Test
    public void startsOnMenu() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        TextView read = menu.findViewById(R.id.btnread);
        assertEquals(menu.getString(R.string.read), read.getText().toString());
        ViewGroup ads = menu.findViewById(R.id.adViewContainer);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        ShadowActivity shadow = shadowOf(menu);
        // The shadow records the animations passed to overridePendingTransition during setup.
        assertEquals(R.anim.slid_in_right, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slid_out_left, shadow.getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void readOpensMainListAndOtherClicksDoNothing() {
        MenuActivity menu = Robolectric.setupActivity(MenuActivity.class);
        // A click routed to onClick from any view other than the read button must start nothing.
        menu.onClick(menu.findViewById(R.id.adViewContainer));
        assertNull(next(menu));
        menu.findViewById(R.id.btnread).performClick();
        assertEquals(HeaderActivity.class.getName(), next(menu).getComponent().getClassName());
    }

    @Test
    public void mainListShowsAllSectionsInHindiFont() throws Exception {
        HeaderActivity header = headerFromMenu();
        ActionBar bar = header.getSupportActionBar();
        // Masks the display options so that only the home-as-up flag is tested.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertHeader(header, header.getString(R.string.header));
        String[] sections = array(header, R.array.main_list_array);
        assertEquals(18, sections.length);
        assertTrue(Arrays.equals(sections, rows(header)));
        // Rows are capped at two lines, checked on the first row only.
        assertEquals(2, row(header, 0).getMaxLines());
        assertHindiFont(row(header, 0));
        assertTrue(((ViewGroup) header.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
    }

    /** Rows are clicked one after another, so each route must read the index saved last. */
    @Test
    public void everySectionOpensTheScreenThatShowsIt() throws Exception {
        HeaderActivity header = headerFromMenu();
        String[] sections = array(header, R.array.main_list_array);
        for (int i = 0; i < sections.length; i++) {
            click(header, i);
            // The clicked index is stored under "position" in preferences named by app_name. The
            // default of -1 tells a missing value apart from index 0.
            assertEquals(i, header.getSharedPreferences(header.getString(R.string.app_name),
                    Context.MODE_PRIVATE).getInt("position", -1));
            Intent intent = next(header);
            Class<?> expected = FLAT.contains(i) ? DataPage.class : SubHeaderActivity.class;
            assertEquals(expected.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
            Activity section = launch(intent);
            assertHeader(section, sections[i]);
            // Each section screen must list at least two rows.
            assertTrue(rows(section).length >= 2);
        }
    }

    @Test
    public void nothingSavedReadsBackZero() {
        // Preferences start empty in each test, so getPrefData falls back to 0.
        assertEquals(0, Robolectric.setupActivity(HeaderActivity.class).getPrefData());
    }

    @Test
    public void subListOpensOneTextPerRow() throws Exception {
        // Section 2 is a sub-list backed by the list3 arrays. Clicking its row 1 must carry
        // globposition 2 and position 1.
        Intent intent = new Intent(Robolectric.setupActivity(HeaderActivity.class), SubHeaderActivity.class)
                .putExtra("position", 2);
        SubHeaderActivity sub = launch(intent);
        assertTrue(Arrays.equals(array(sub, R.array.list3_title_header_array), rows(sub)));
        click(sub, 1);
        Intent text = next(sub);
        assertEquals(DataPageSubHeader.class.getName(), text.getComponent().getClassName());
        assertEquals(2, text.getIntExtra("globposition", -1));
        assertEquals(1, text.getIntExtra("position", -1));

        // Without a "position" extra, the sub-list behaves as section 0: it shows the first header
        // and the list1 titles.
        SubHeaderActivity first = Robolectric.setupActivity(SubHeaderActivity.class);
        assertHeader(first, array(first, R.array.main_list_array)[0]);
        assertTrue(Arrays.equals(array(first, R.array.list1_title_array), rows(first)));
    }

    @Test
    public void flatPageShowsItsTextsInHindiFont() throws Exception {
        // Section 3 is flat, and its rows come from list4_titledesc_array.
        Intent intent = new Intent(Robolectric.setupActivity(HeaderActivity.class), DataPage.class)
                .putExtra("position", 3);
        DataPage page = launch(intent);
        assertHeader(page, array(page, R.array.main_list_array)[3]);
        assertTrue(Arrays.equals(array(page, R.array.list4_titledesc_array), rows(page)));
        assertHindiFont(row(page, 0));
    }

    /** Each sub-list section pairs title i with description i, for every row. */
    @Test
    public void oneTextPairsTitleWithItsDescription() throws Exception {
        // Each entry holds a section index, its title array and its description array.
        int[][] sections = {
                {0, R.array.list1_title_array, R.array.list1_desc_array},
                {2, R.array.list3_title_header_array, R.array.list3_desc_header_array},
                {4, R.array.list5_title_array, R.array.list5_desc_array},
                {5, R.array.list6_title_header, R.array.list6_desc_header},
                {6, R.array.list7_title_array, R.array.list7_desc_array},
                {9, R.array.list10_title_array, R.array.list10_desc_array},
                {11, R.array.list12_title_array, R.array.list12_desc_array},
                {15, R.array.list16_title_array, R.array.list16_desc_array},
                {16, R.array.list17_title_array, R.array.list17_desc_array},
                {17, R.array.list18_title_array, R.array.list18_desc_array}};
        HeaderActivity header = Robolectric.setupActivity(HeaderActivity.class);
        for (int[] section : sections) {
            SubHeaderActivity sub = launch(new Intent(header, SubHeaderActivity.class)
                    .putExtra("position", section[0]));
            String[] titles = array(sub, section[1]);
            String[] descriptions = array(sub, section[2]);
            // Equal lengths guarantee descriptions[i] exists for every title i.
            assertEquals(titles.length, descriptions.length);
            for (int i = 0; i < titles.length; i++) {
                click(sub, i);
                // Each click starts exactly one Intent, so next() pairs it with row i.
                DataPageSubHeader text = launch(next(sub));
                assertHeader(text, titles[i]);
                // A text page lists only the one description as its single row.
                assertTrue(Arrays.equals(new String[] {descriptions[i]}, rows(text)));
            }
        }
    }

    @Test
    public void upGoesBackAndTextPagesSlideOut() throws Exception {
        HeaderActivity header = Robolectric.setupActivity(HeaderActivity.class);
        // Only DataPage gets an extra; position 1 is a flat section in FLAT.
        AppCompatActivity[] screens = {
                header,
                launch(new Intent(header, SubHeaderActivity.class)),
                launch(new Intent(header, DataPage.class).putExtra("position", 1)),
                launch(new Intent(header, DataPageSubHeader.class))};
        for (AppCompatActivity screen : screens) {
            assertFalse(screen.isFinishing());
            // Pressing up must be handled (return true) and must finish the screen.
            assertTrue(screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
            assertTrue(screen.isFinishing());
        }
        // Indexes 2 and 3 are DataPage and DataPageSubHeader. They are rebuilt from their Intents
        // and paused, because the originals are already finishing; pausing must set the
        // slide-right exit animations.
        for (int i = 2; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].getClass(), screens[i].getIntent())
                    .setup().pause().get();
            assertEquals(R.anim.slid_in_left, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.slid_out_right, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
        }
    }
}
