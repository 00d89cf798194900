/*
 * Launches the app the way the system does, by asking the package manager for the launcher intent
 * and loading the activity class it names. It then prints the action-bar title and every row, and
 * checks that the screen is ListActivity showing CATEGORY_ONE. The static helpers start, category
 * and row, and the CATEGORY_ONE table, are also imported by the other two test classes, so
 * changing them changes those tests too.
 */
package com.cylavia.bengalishayari;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as Android does, from the manifest's launcher entry, and prints what the first
 * screen shows; the README's start command runs this class alone.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /** Category 1 of the bundled database, as the screens render it. */
    static final String[] CATEGORY_ONE = {
        "ভালোবাসা\nতোমার হাসিতে আমার সকাল হয়,\nতোমার চোখে নামে আমার রাত।",
        "চাঁদের আলোয় তোমায় খুঁজি,\nমনের কোণে তুমিই থাকো।",
        "একটু কথা, একটু হাসি,\nএই তো আমার সুখের বাঁশি।",
    };

    /** Starts an activity and lets its background load and the UI work that follows finish. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // AsyncTask work is queued on this paused executor rather than run at once. That lets the
        // activity finish setup before its background load runs, at a point the helper chooses.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // This runs the queued background load. Its results are posted to the main looper, so they
        // are not delivered yet.
        executor.runAll();
        // Idling the main looper runs those posted results, so rows and text are in place when the
        // activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Both activities take the same pair of extras, so ListActivity and ShayariActivity tests can
     * share this builder.
     */
    static Intent category(Class<? extends Activity> type, int shayaricat, String shayariname) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("shayaricat", shayaricat).putExtra("shayariname", shayariname);
    }

    /**
     * getChildAt counts only laid-out children, so a position past the rows on screen gives null.
     * The cast assumes each row is a TextView.
     */
    static String row(ListView list, int position) {
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void launcherShowsCategoryOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's MAIN/LAUNCHER entry decides the class, so the test follows any change to
        // which activity is launched.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity activity = (AppCompatActivity) start(type, launch);
        ListView list = activity.findViewById(R.id.listview);
        System.out.println("started " + type.getSimpleName() + ", title: "
                + activity.getSupportActionBar().getTitle());
        // Newlines become spaces so each row prints on one output line.
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println("row " + i + ": " + row(list, i).replace('\n', ' '));

        assertEquals(ListActivity.class, type);
        assertEquals(CATEGORY_ONE.length, list.getChildCount());
        for (int i = 0; i < CATEGORY_ONE.length; i++)
            assertEquals(CATEGORY_ONE[i], row(list, i));
    }
}
