/*
 * Checks the welcome screen's start-up decisions: which activity it opens first, what it stores,
 * and how it reacts to unreadable config or no network. The launch helper builds the welcome
 * screen and returns the first intent it queues. Calling it twice therefore shows a first run
 * followed by a later run against the preferences the first run left behind.
 */
package com.by.yuquan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.LinearLayout;

import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    private Intent launch() throws Exception {
        Robolectric.buildActivity(WelComeActivity.class).setup();
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        final Intent[] next = new Intent[1];
        // The array slot carries the polled intent out of the lambda, and waiting covers a start
        // that happens only after the config arrives.
        waitFor(() -> (next[0] = app.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstRunOpensGuideThenLaterRunsOpenMainTabsFromCachedConfig() throws Exception {
        Intent first = launch();
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        Context context = RuntimeEnvironment.getApplication();
        // The first run leaves the frist flag set, footer data that includes the /my tab, and a
        // non-empty MYSELFTCONFIG. Because of these, the second launch skips the guide.
        assertTrue((boolean) SharedPreferencesUtils.get(context, "frist", false));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(context, "FOOTERDATA", "")).contains("/my"));
        assertFalse(String.valueOf(SharedPreferencesUtils.get(context, "MYSELFTCONFIG", "")).isEmpty());

        Intent second = launch();
        assertEquals(MainTabAcitivity.class.getName(), second.getComponent().getClassName());
        MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class, second).setup().get();
        LinearLayout bar = main.findViewById(R.id.main_tab_bar);
        assertNotNull(bar);
    }

    @Test
    public void unreadableHomeOrProfileConfigIsRetriedThenTheAppCloses() throws Exception {
        // Types 1 and 2 are the two design entries, home and profile. Each gets plain text where
        // its content list belongs, and the same failure is run once per entry.
        for (String type : new String[] {"1", "2"}) {
            // Text where a list of blocks belongs.
            serve(data -> data.getAsJsonObject("config").getAsJsonObject("design").getAsJsonObject(type).addProperty("content", "oops"));
            // Nothing cached from an earlier start.
            SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "HOMEN_CONTENT");
            SharedPreferencesUtils.remove(RuntimeEnvironment.getApplication(), "MYSELFTCONFIG");
            WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            // Ten tries, then the app closes five seconds later.
            waitFor(welcome::isFinishing);
            // Finishing without starting any activity is the expected end. The type is passed as
            // the assertion message so a failure shows which entry broke it.
            assertNull(type, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void offlineShowsToastAndOpensWirelessSettings() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the welcome screen see the device as offline before it asks
        // the server for anything.
        shadowOf(manager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(WelComeActivity.class).setup();
        assertEquals("无网络连接", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next.getAction());
    }
}
