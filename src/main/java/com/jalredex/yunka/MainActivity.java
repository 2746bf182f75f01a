/*
 * Hosts the app's bottom-tab navigation. On creation it takes the nav host's controller, links it
 * to the bottom bar, builds the navigation graph and works out the starting tab from the bottom
 * bar configuration. A tap on a different tab navigates to it, while a tap on the current tab
 * posts a refresh event naming that destination's class. Tab ids are destination ids looked up by
 * page url, and an intent carrying a tabName extra switches tabs the same way.
 */
package com.jalredex.yunka;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalredex.yunka.base.BaseActivity;
import com.jalredex.yunka.model.BottomBar;
import com.jalredex.yunka.model.Destination;
import com.jalredex.yunka.model.event.EventRefreshBottomBar;
import com.jalredex.yunka.widget.AppBottomBar;
import com.xiangzi.libcommon.utils.JkEventBus;
import com.xiangzi.libcommon.utils.JkToastUtils;

import app.yunka.util.LogUtil;

import app.yunka.support.NavConfig;
import app.yunka.support.NavGraphSetup;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.HashMap;
import java.util.Map;

public final class MainActivity extends BaseActivity {
    public NavController navController;
    /**
     * Each config is fetched once, on the first getBottomConfig or getDestConfig call, and then
     * reused.
     */
    public final Lazy<BottomBar> bottomConfigLazy = LazyKt.lazy(BottomBarFactory.INSTANCE);
    public final Lazy<HashMap<String, Destination>> destConfigLazy = LazyKt.lazy(DestConfigFactory.INSTANCE);
    public AppBottomBar bottomView;
    /**
     * Time in milliseconds of the back press that last showed the exit toast; it starts at 0, so
     * the first press always shows the toast.
     */
    public long lastBackPressTime;
    public HashMap<Integer, View> findViewCache;
    /**
     * The destination id of the current tab. It stays 0 when the configured tab is disabled, and
     * becomes -1 after a tabName with no matching destination.
     */
    public int selectedTabId;

    @Override
    public void clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public View findCachedViewById(int viewId) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap<>();
        }

        // A view that is not found is stored as null, which reads the same as a missing key, so it
        // is looked up again on the next call.
        View view = this.findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.findViewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public int onLayoutView() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreateAfter(Bundle savedInstanceState) {
        this.initStatusBar(android.R.color.transparent);
        // Paired with unRegisterEvent in onDestroy, so the activity receives bus events only
        // between creation and destruction.
        JkEventBus.get().registerEvent(this);
        this.bottomView = this.findViewById(R.id.nav_view);
        Fragment hostFragment = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        this.navController = NavHostFragment.findNavController(hostFragment);

        NavigationUI.setupWithNavController(this.bottomView, this.navController);
        // Runs after the bottom bar is linked to the controller; this passes the host fragment's
        // id along with the controller.
        NavGraphSetup.Companion.buildGraph(this.navController, this, hostFragment.getId());
        // selectTab is a position in the tab list; a disabled tab at that position leaves
        // selectedTabId at 0.
        int selectTab = this.getBottomConfig().getSelectTab();
        BottomBar.Tabs selectedTab = this.getBottomConfig().getTabs().get(selectTab);
        if (selectedTab.isEnable()) {
            this.selectedTabId = this.findTabIdByUrl(selectedTab.getPageUrl());
        }
        // Setting this listener replaces the one setupWithNavController installed, so tab taps
        // navigate only through the code below.
        bottomView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem it) {
                // Matches the tapped item to every destination with the same id, so each match
                // posts its own refresh event.
                if (selectedTabId == it.getItemId()) {
                    // Reselecting the current tab asks its page to refresh
                    for (Map.Entry<String, Destination> entry : getDestConfig().entrySet()) {
                        if (entry.getValue().getId() == it.getItemId()) {
                            LogUtil.d(MainActivity.this, "TAG", "我选中的是: " + entry.getValue().getClassName());
                            JkEventBus.get().postEvent(new EventRefreshBottomBar(String.valueOf(entry.getValue().getClassName())));
                        }
                    }
                } else {
                    selectedTabId = it.getItemId();
                    if (navController != null) {
                        navController.navigate(it.getItemId());
                    }
                }
                // Returning false means the view does not mark the item selected from this
                // listener.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        JkEventBus.get().unRegisterEvent(this);
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // Example: a press at 10000 shows the toast and records 10000, and a press at 11500 is
        // within 2000 ms, so the process exits. A press at 12500 would instead show the toast
        // again.
        if (now - this.lastBackPressTime > 2000L) {
            JkToastUtils.showCenterToast("再按一次退出程序");
            this.lastBackPressTime = now;
        } else {
            System.exit(0);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String tabName = intent.getStringExtra("tabName");
            if (tabName != null) {
                // An unknown tabName gives -1, which is applied both to the bottom bar and to
                // selectedTabId.
                int tabId = this.findTabIdByUrl(tabName);
                if (this.bottomView != null) {
                    this.bottomView.setSelectedItemId(tabId);
                }

                this.selectedTabId = tabId;
            }
        }

    }

    public final BottomBar getBottomConfig() {
        return this.bottomConfigLazy.getValue();
    }

    public final HashMap<String, Destination> getDestConfig() {
        return this.destConfigLazy.getValue();
    }

    public final int findTabIdByUrl(String pageUrl) {
        // Reads NavConfig directly rather than the lazily cached destConfig map, and returns -1
        // when pageUrl has no destination.
        Destination destination = NavConfig.Companion.getDestinations().get(pageUrl);
        if (destination == null) {
            return -1;
        }
        return destination.getId();
    }
}
