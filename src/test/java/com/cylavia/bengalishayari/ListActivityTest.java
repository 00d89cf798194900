/*
 * Checks ListActivity against the bundled categories: the title, row count, row text, row
 * background and the ad banner's text, plus an empty category. It tests ListAdapter directly to
 * pin which background drawable and animation length each category number gets. It also opens the
 * entry dialog and walks it with next and back. Next wraps from the last entry to the first, and
 * back stops at the first entry. assertCopiesAndShares is reused by ShayariActivityTest for the
 * same copy and share buttons.
 */
package com.cylavia.bengalishayari;

import static com.cylavia.bengalishayari.LauncherTest.category;
import static com.cylavia.bengalishayari.LauncherTest.row;
import static com.cylavia.bengalishayari.LauncherTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void showsTheCategoryAsStyledRows() {
        ListActivity activity = start(ListActivity.class, category(ListActivity.class, 2, "দুঃখ"));
        ListView list = activity.findViewById(R.id.listview);
        assertEquals("দুঃখ", activity.getSupportActionBar().getTitle());
        // The adapter's count covers every entry, not only the rows laid out on screen.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("বৃষ্টি পড়ে জানালায়,\nমন পড়ে থাকে তোমার কাছে।", row(list, 0));
        // getCreatedFromResId tells which drawable resource built the row background.
        assertEquals(R.drawable.p2, shadowOf(list.getChildAt(0).getBackground()).getCreatedFromResId());
        // The banner shows "Ad" only after loadAd is called, so this proves the activity requested
        // an ad.
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        // Category 20 has no entries in the bundled data, so the list stays empty without failing.
        ListActivity empty = start(ListActivity.class, category(ListActivity.class, 20, "খালি"));
        assertEquals(0, ((ListView) empty.findViewById(R.id.listview)).getAdapter().getCount());
    }

    @Test
    public void rowStyleFollowsTheCategory() {
        ListActivity activity = start(ListActivity.class, category(ListActivity.class, 1, "x"));
        // Traced cases: category 1 gives p1 and 300 ms, 15 gives p1 and 200 ms, and 19 gives p5
        // and 200 ms. Both 0 and 20 give p6 and 200 ms.
        assertStyle(activity, 1, R.drawable.p1, 300);
        assertStyle(activity, 15, R.drawable.p1, 200);
        assertStyle(activity, 19, R.drawable.p5, 200);
        assertStyle(activity, 0, R.drawable.p6, 200);
        assertStyle(activity, 20, R.drawable.p6, 200);
    }

    private void assertStyle(ListActivity activity, int shayaricat, int drawable, long duration) {
        // The entry is passed as HTML. A row showing plain "x" proves the markup is parsed and the
        // tags are dropped. A null convertView forces a fresh row.
        View row = new ListAdapter(activity, new String[] {"<b>x</b>"}, shayaricat).getView(0, null, null);
        assertEquals(drawable, shadowOf(row.getBackground()).getCreatedFromResId());
        assertEquals(duration, row.getAnimation().getDuration());
        assertEquals("x", ((TextView) row).getText().toString());
    }

    @Test
    public void dialogStepsThroughTheCategoryCopiesAndShares() {
        ListActivity activity = start(ListActivity.class, category(ListActivity.class, 1, "x"));
        ListView list = activity.findViewById(R.id.listview);
        // Clicking the third row opens the dialog on index 2, the last entry of category 1.
        shadowOf(list).performItemClick(2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.shayariview);
        assertEquals(row(list, 2), text.getText().toString());
        assertEquals("Ad", ((TextView) dialog.findViewById(R.id.adView1)).getText().toString());

        // Next from index 2 wraps to 0, but back at 0 stays at 0. Then next, next, back goes
        // 0→1→2→1.
        dialog.findViewById(R.id.next).performClick();
        assertEquals(row(list, 0), text.getText().toString());
        dialog.findViewById(R.id.back).performClick();
        assertEquals(row(list, 0), text.getText().toString());
        dialog.findViewById(R.id.next).performClick();
        dialog.findViewById(R.id.next).performClick();
        dialog.findViewById(R.id.back).performClick();
        assertEquals(row(list, 1), text.getText().toString());

        assertCopiesAndShares(activity, dialog.findViewById(R.id.copy), dialog.findViewById(R.id.share), row(list, 1));
    }

    /** Copy puts the shown text on the clipboard with a toast; share offers it as plain text. */
    static void assertCopiesAndShares(Activity activity, View copy, View share, String shown) {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast text ends with a space, exactly as the app shows it.
        assertEquals("copied ", ShadowToast.getTextOfLatestToast());

        share.performClick();
        // getNextStartedActivity removes the intent from the queue, so each share click can be
        // checked only once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent inside its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
