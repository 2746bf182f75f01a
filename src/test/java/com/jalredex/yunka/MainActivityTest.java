/*
 * Tests the main screen's bottom navigation. It covers which tabs start enabled, that each tab
 * loads its page URL in a WebTabFragment, that a second tap reloads, the two-press back exit, and
 * choosing a tab from a new Intent's tabName extra. Each test starts MainActivity from the
 * launcher intent and idles the main looper. page() takes the current tab fragment from the nav
 * host so its WebView's shadow can be checked.
 */
package com.jalredex.yunka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.jalredex.yunka.fragment.WebTabFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Start, tabs, back, a tab by intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The ids the three tabs are expected to carry, used both as navigation destinations and as
     * menu item ids.
     */
    static final int ZHUANFA = 1001, SHOUTU = 1002, MINE = 1003;

    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void start() {
        controller = TestSupport.startMain();
        activity = controller.get();
    }

    /**
     * The nav host's primary navigation fragment is the tab now shown. Other tests reuse this to
     * reach its WebView.
     */
    static WebTabFragment page(MainActivity activity) {
        return (WebTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A tab counts as shown only when the navigation destination, the checked menu item and the
     * loaded URL (host plus page path) all agree.
     */
    private void assertShows(int tabId, String pageUrl) {
        assertEquals(tabId, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.bottomView.getMenu().findItem(tabId).isChecked());
        assertEquals("https://app.service.example" + pageUrl, shadowOf(page(activity).webView).getLastLoadedUrl());
    }

    @Test
    public void startShowsTheEnabledTabsAndTheConfiguredPage() {
        Menu menu = activity.bottomView.getMenu();
        assertEquals(3, menu.size());
        assertEquals("转发", menu.findItem(ZHUANFA).getTitle().toString());
        assertEquals("收徒", menu.findItem(SHOUTU).getTitle().toString());
        assertEquals("我的", menu.findItem(MINE).getTitle().toString());
        assertEquals(ZHUANFA, activity.selectedTabId);
        assertShows(ZHUANFA, "/page/zhuanfa");
    }

    @Test
    public void tappingATabShowsItsPageAndTappingItAgainReloadsIt() {
        // Clicking the item view goes through the bottom bar's listener, and idle lets the
        // navigation finish.
        activity.bottomView.findViewById(SHOUTU).performClick();
        TestSupport.idle();
        assertShows(SHOUTU, "/page/shoutu");
        assertEquals(0, shadowOf(page(activity).webView).getReloadInvocations());

        activity.bottomView.findViewById(SHOUTU).performClick();
        TestSupport.idle();
        assertShows(SHOUTU, "/page/shoutu");
        // A second tap on the selected tab reloads its page instead of navigating again.
        assertEquals(1, shadowOf(page(activity).webView).getReloadInvocations());
    }

    @Test
    public void firstBackToastsAndALateSecondToastsAgain() {
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moving the last press 2.5 s into the past makes the next press count as a first press.
        // It shows the toast again, so the count becomes 2, and resets the time to now.
        activity.lastBackPressTime -= 2500;
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(System.currentTimeMillis() - activity.lastBackPressTime < 1000);
    }

    @Test
    public void newIntentSelectsTheNamedTabAndAnUnknownNameSelectsNone() {
        controller.newIntent(new Intent().putExtra("tabName", "/page/mine"));
        TestSupport.idle();
        assertEquals(MINE, activity.selectedTabId);
        assertShows(MINE, "/page/mine");

        // An unknown tab name sets selectedTabId to -1 but keeps the previous tab on screen.
        controller.newIntent(new Intent().putExtra("tabName", "/page/none"));
        TestSupport.idle();
        assertEquals(-1, activity.selectedTabId);
        assertShows(MINE, "/page/mine");
    }
}
