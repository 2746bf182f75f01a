/*
 * Supplies the bottom bar configuration as a no-argument function: invoke asks NavConfig for it,
 * and MainActivity passes the shared INSTANCE to a lazy holder.
 */
package com.jalredex.yunka;

import com.jalredex.yunka.model.BottomBar;

import app.yunka.support.NavConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomBarFactory extends Lambda<BottomBar> implements Function0<BottomBar> {
    public static final BottomBarFactory INSTANCE = new BottomBarFactory();

    @Override
    public final BottomBar invoke() {
        return NavConfig.Companion.getBottomBar();
    }

    public BottomBarFactory() {
        super(0);
    }
}
