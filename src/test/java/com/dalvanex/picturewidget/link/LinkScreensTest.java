/*
 * Drives the two link-picking screens. InstalledAppActivity lists installed packages that are
 * loaded off the main thread, narrows them by a search keyword, and returns the tapped app as an
 * OPEN_APP LinkInfo for the widget id it was launched with. UrlInputActivity shows the current URL
 * focused and checks the typed text on confirm. It returns that text as an OPEN_URL LinkInfo, or
 * shows an error and stays open. Both screens hand back their choice as the linkInfo extra with
 * RESULT_OK and finish.
 */
package com.dalvanex.picturewidget.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvanex.picturewidget.bean.InstalledAppInfo;
import com.video.widget.zwh.videowidget.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import model.LinkInfo;
import model.LinkType;
import widgetlist.ui.AppListAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkScreensTest {

    /**
     * Registers a package with the shadow package manager. flags decides whether it counts as a
     * system app, and the nonLocalizedLabel supplies the name without string resources.
     */
    private static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Lets the loader (on Dispatchers.Default) finish and the main looper deliver its result. */
    private static List<String> packagesShown(AppListAdapter adapter, int expected) throws InterruptedException {
        List<String> packages = new ArrayList<>();
        // Polls up to 200 times, rebuilding the package names from the adapter's current list on
        // each pass. It returns as soon as the count matches expected. Otherwise it returns the
        // last list, so the caller's assertion shows what was on screen.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Cleared on each pass so a later snapshot does not add to an earlier one.
            packages.clear();
            for (Object item : adapter.getCurrentList()) {
                packages.add(((InstalledAppInfo) item).getPackageName());
            }
            if (packages.size() == expected) {
                break;
            }
            Thread.sleep(10);
        }
        return packages;
    }

    @Test
    public void installedAppsAreListedFilteredByKeywordAndTheTappedOneReturned() throws Exception {
        install("com.example.camera", "Camera", 0);
        install("com.example.notes", "Notes", 0);
        install("com.example.system", "System UI", ApplicationInfo.FLAG_SYSTEM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InstalledAppActivity.class)
                .putExtra("appWidgetId", 7);
        ActivityController<InstalledAppActivity> controller = Robolectric.buildActivity(InstalledAppActivity.class, intent).setup();
        InstalledAppActivity activity = controller.get();
        AppListAdapter adapter = (AppListAdapter) activity.adapterLazy.getValue();

        // The app itself, the two apps; the system app is hidden while system apps are not shown.
        List<String> shown = packagesShown(adapter, 3);
        // The whole list is the failure message, so a wrong count shows what was loaded.
        assertTrue(shown.toString(), shown.contains("com.example.camera") && shown.contains("com.example.notes"));
        assertTrue(!shown.contains("com.example.system"));
        // Once loading has finished, the list is visible and the progress bar is gone.
        assertEquals(View.VISIBLE, activity.getBinding().listView.getVisibility());
        assertEquals(View.GONE, activity.getBinding().progressBar.getVisibility());

        // The search field is the action view of the toolbar's search item; setting a query
        // without submitting still filters.
        SearchView searchView = (SearchView) activity.getBinding().toolbar.getMenu().findItem(R.id.search).getActionView();
        searchView.setQuery("Cam", false);
        // The keyword is taken once it has stayed unchanged for 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // After the wait, only the package whose label contains Cam remains.
        assertEquals(List.of("com.example.camera"), packagesShown(adapter, 1));

        RecyclerView list = activity.getBinding().listView;
        // The list is measured and laid out by hand at 480 by 800 so RecyclerView binds its rows.
        // Without this, findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Position 0 is the only remaining row, the camera app.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        LinkInfo linkInfo = shadow.getResultIntent().getParcelableExtra("linkInfo");
        assertEquals(LinkType.OPEN_APP, linkInfo.type);
        assertEquals("com.example.camera", linkInfo.link);
        // The widget id in the result comes from the appWidgetId extra the screen was launched
        // with.
        assertEquals(7, linkInfo.widgetId);
    }

    /**
     * setup takes the activity through create, start, resume and visible. The extra idle lets
     * anything posted during startup run before the test looks at the screen.
     */
    private static UrlInputActivity openUrlScreen(Intent intent) {
        UrlInputActivity activity = Robolectric.buildActivity(UrlInputActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Presses the toolbar's confirm item, asserts that the screen finished with RESULT_OK, and
     * returns the LinkInfo from the result intent.
     */
    private static LinkInfo confirm(UrlInputActivity activity) {
        activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.confirm, 0);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(activity.isFinishing());
        return shadow.getResultIntent().getParcelableExtra("linkInfo");
    }

    @Test
    public void urlScreenShowsTheCurrentUrlFocusedAndReturnsTheTypedOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlInputActivity.class)
                .putExtra("appWidgetId", 5)
                .putExtra("openUrl", "https://old.example");
        UrlInputActivity activity = openUrlScreen(intent);
        assertEquals("https://old.example", activity.getBinding().editText.getText().toString());
        // The field already holds the openUrl extra and has focus right after opening.
        assertTrue(activity.getBinding().editText.hasFocus());

        activity.getBinding().editText.setText("https://new.example");
        LinkInfo linkInfo = confirm(activity);
        assertEquals(LinkType.OPEN_URL, linkInfo.type);
        assertEquals("https://new.example", linkInfo.link);
        assertEquals(5, linkInfo.widgetId);
    }

    @Test
    public void urlScreenKeepsABlankOrNonUrlTextWithAnError() {
        // With neither openUrl nor appWidgetId in the intent, the field starts empty.
        UrlInputActivity activity = openUrlScreen(new Intent(RuntimeEnvironment.getApplication(), UrlInputActivity.class));
        assertEquals("", activity.getBinding().editText.getText().toString());
        // Both a blank string and text that is not a URL must set the url_invalid error and keep
        // the activity open; a single screen is reused for both tries.
        for (String text : new String[] {"", "not a url"}) {
            activity.getBinding().editText.setText(text);
            activity.getBinding().toolbar.getMenu().performIdentifierAction(R.id.confirm, 0);
            assertEquals(activity.getString(R.string.url_invalid), String.valueOf(activity.getBinding().inputLayout.getError()));
            assertFalse(activity.isFinishing());
        }
    }
}
