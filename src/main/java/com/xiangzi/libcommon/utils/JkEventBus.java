/*
 * Wraps EventBus's default instance behind a singleton, so every caller registers, unregisters and
 * posts on the same bus. WebViewActivity and WebTabFragment register here and receive their
 * refresh events on the main thread.
 */
package com.xiangzi.libcommon.utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * The app's event bus, on EventBus's default instance.
 */
public class JkEventBus {

    private static final JkEventBus INSTANCE = new JkEventBus();

    public static JkEventBus get() {
        return INSTANCE;
    }

    /**
     * A subscriber with no @Subscribe method, or one registered already, is left as it is and nothing is thrown.
     */
    public void registerEvent(Object subscriber) {
        try {
            EventBus.getDefault().register(subscriber);
        } catch (EventBusException e) {
            // The failure is only logged through JkLogUtils, so the caller carries on.
            JkLogUtils.i("JkEventBus", e.getMessage());
        }
    }

    public void unRegisterEvent(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }
}
