/*
 * Asks tab pages to reload: WebTabFragment reloads when clazzName equals its own class name. A
 * null name reads back as "", so the comparison never meets null.
 */
package com.jalredex.yunka.model.event;

import java.io.Serializable;

public class EventRefreshBottomBar implements Serializable {

    public String clazzName;


    public EventRefreshBottomBar(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getClazzName() {
        if (clazzName == null) {
            return "";
        } else {
            return this.clazzName;
        }
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

}
