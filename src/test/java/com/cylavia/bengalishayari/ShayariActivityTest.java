/*
 * Tests ShayariActivity opened directly with a category and a start position. It checks the title,
 * the shown entry, and the same wrap-forward, stop-at-first navigation as the dialog, then copy
 * and share through ListActivityTest's helper. Further tests cover next and back pressed before
 * the background load delivers data, a missing position falling back to the first entry, and up
 * navigation finishing both screens.
 */
package com.cylavia.bengalishayari;

import static com.cylavia.bengalishayari.LauncherTest.CATEGORY_ONE;
import static com.cylavia.bengalishayari.LauncherTest.category;
import static com.cylavia.bengalishayari.LauncherTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ShayariActivityTest {

    @Test
    public void showsAnEntryStepsCopiesAndShares() {
        // Position 2 is the last of the three category 1 entries, so the first next wraps.
        ShayariActivity activity = start(ShayariActivity.class,
                category(ShayariActivity.class, 1, "ভালোবাসা").putExtra("position", 2));
        TextView text = activity.findViewById(R.id.shayariview);
        assertEquals("ভালোবাসা", activity.getSupportActionBar().getTitle());
        assertEquals(CATEGORY_ONE[2], text.getText().toString());

        activity.findViewById(R.id.next).performClick();
        assertEquals(CATEGORY_ONE[0], text.getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertEquals(CATEGORY_ONE[0], text.getText().toString());
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.back).performClick();
        assertEquals(CATEGORY_ONE[1], text.getText().toString());

        ListActivityTest.assertCopiesAndShares(activity, activity.findViewById(R.id.copy),
                activity.findViewById(R.id.share), CATEGORY_ONE[1]);
    }

    @Test
    public void nextAndBackBeforeTheLoadEndsLeaveThePosition() {
        // Here the helper is not used, so the load stays queued and clicks can happen before any
        // data exists.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        ShayariActivity activity = Robolectric.buildActivity(ShayariActivity.class,
                category(ShayariActivity.class, 1, "x").putExtra("position", 1)).setup().get();
        // These clicks come before the load has even run. They must leave the position at 1.
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.back).performClick();
        executor.runAll();
        // runAll has produced the result, but it is posted to the main looper and not delivered
        // until the idle below. So these clicks still meet an activity without data.
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Entry 1 still showing proves that none of the four early clicks moved the start
        // position.
        assertEquals(CATEGORY_ONE[1],
                ((TextView) activity.findViewById(R.id.shayariview)).getText().toString());
    }

    @Test
    public void withoutPositionShowsTheFirstEntry() {
        // No position extra is given, so the activity falls back to index 0 of category 4.
        ShayariActivity activity = start(ShayariActivity.class, category(ShayariActivity.class, 4, "নদী"));
        assertEquals("নদীর মতো বয়ে চলো,\nথেমো না কোনো বাঁকে।",
                ((TextView) activity.findViewById(R.id.shayariview)).getText().toString());
    }

    @Test
    public void upClosesBothScreens() {
        ShayariActivity entry = start(ShayariActivity.class, category(ShayariActivity.class, 1, "x"));
        // Each screen must return true from up navigation and start finishing, with no parent
        // screen launched in between.
        assertTrue(entry.onSupportNavigateUp());
        assertTrue(entry.isFinishing());
        ListActivity list = start(ListActivity.class, category(ListActivity.class, 1, "x"));
        assertTrue(list.onSupportNavigateUp());
        assertTrue(list.isFinishing());
    }
}
