/*
 * Gson fills it from the tab config for NavGraphSetup and AppBottomBar. Both throw if selectTab
 * falls outside tabs or if an enabled tab's pageUrl is not a key of NavConfig.destinations.
 */
package com.jalredex.yunka.model;

import java.util.List;

/**
 * The bottom bar, as src/main/assets/main_tabs_config.json gives it. selectTab is an index into tabs.
 */
public class BottomBar {

    public int selectTab;
    public List<Tabs> tabs;

    public int getSelectTab() {
        return selectTab;
    }

    public List<Tabs> getTabs() {
        return tabs;
    }

    public static class Tabs {

        public String pageUrl;
        public String title;
        public boolean enable;

        public String getPageUrl() {
            return pageUrl;
        }

        public String getTitle() {
            return title;
        }

        public boolean isEnable() {
            return enable;
        }
    }
}
