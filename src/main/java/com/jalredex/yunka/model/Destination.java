/*
 * Gson fills it from the destination config. NavGraphSetup turns each one into a fragment
 * destination of class className, and its id doubles as the id of the matching bottom-bar item.
 */
package com.jalredex.yunka.model;

/**
 * One page of the navigation graph, as src/main/assets/destination.json gives it.
 */
public class Destination {

    public int id;
    public String pageUrl;
    public String className;
    /**
     * The page the graph starts at when the configured tab is disabled.
     */
    public boolean asStarter;

    public int getId() {
        return id;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public String getClassName() {
        return className;
    }

    public boolean isAsStarter() {
        return asStarter;
    }
}
