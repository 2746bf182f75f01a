/*
 * Builds the bottom navigation menu from NavConfig when the view is inflated, so the bar and
 * NavGraphSetup's graph share one id per page. Disabled tabs get no item. When the configured tab
 * is disabled, no item is chosen here.
 */
package com.jalredex.yunka.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.jalredex.yunka.model.BottomBar;
import com.jalredex.yunka.model.Destination;

import app.yunka.support.NavConfig;

import java.util.HashMap;
import java.util.List;

/**
 * The bottom bar: an item for each enabled tab of NavConfig, its id the id of the tab's destination, with the
 * configured tab selected.
 */
public class AppBottomBar extends BottomNavigationView {

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        BottomBar bottomBar = NavConfig.Companion.getBottomBar();
        HashMap<String, Destination> destinations = NavConfig.Companion.getDestinations();
        List<BottomBar.Tabs> tabs = bottomBar.getTabs();
        // The items have no icons, so every title stays shown.
        setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        for (int i = 0; i < tabs.size(); i++) {
            BottomBar.Tabs tab = tabs.get(i);
            if (tab.isEnable()) {
                // The order value i keeps the config order even with gaps: tabs A, B (disabled)
                // and C give item A with order 0 and item C with order 2. An enabled tab whose
                // pageUrl is missing from destinations throws NullPointerException.
                getMenu().add(0, destinations.get(tab.getPageUrl()).getId(), i, tab.getTitle());
            }
        }
        BottomBar.Tabs selectTab = tabs.get(bottomBar.getSelectTab());
        if (selectTab.isEnable()) {
            setSelectedItemId(destinations.get(selectTab.getPageUrl()).getId());
        }
    }
}
