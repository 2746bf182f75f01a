/*
 * Looks up the running Application through reflection on ActivityThread.currentApplication, for
 * callers such as NavConfig and MyApplication. Any reflection failure becomes an
 * IllegalStateException with the cause attached.
 */
package com.xiangzi.libcommon;

import android.app.Application;

/**
 * The running Application, read from the framework's ActivityThread so that no one has to hand it in.
 */
public class AppGlobals {

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
