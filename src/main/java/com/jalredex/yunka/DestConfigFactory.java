/*
 * Supplies the destination map, keyed by page url, as a no-argument function whose invoke reads
 * NavConfig. MainActivity wraps the shared INSTANCE in a lazy holder, so the map is fetched on
 * first use.
 */
package com.jalredex.yunka;

import com.jalredex.yunka.model.Destination;

import app.yunka.support.NavConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class DestConfigFactory extends Lambda<HashMap<String, Destination>> implements Function0<HashMap<String, Destination>> {
    public static final DestConfigFactory INSTANCE = new DestConfigFactory();

    @Override
    public final HashMap<String, Destination> invoke() {
        return NavConfig.Companion.getDestinations();
    }

    public DestConfigFactory() {
        super(0);
    }
}
