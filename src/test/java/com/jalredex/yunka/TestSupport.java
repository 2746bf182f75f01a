/*
 * Static helpers the tests share, built on Robolectric's application and main looper. They cover
 * starting MainActivity, running queued main-thread work, installing packages by name and polling
 * the started-activity list. Work posted to the main looper stays queued until idle() runs it, so
 * calls that start threads must be followed by idle() or nextIntentTo.
 */
package com.jalredex.yunka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests share: the app started from its launcher intent, WeChat installed, and the Intents that go to it.
 */
final class TestSupport {

    static final String WECHAT = "com.tencent.mm";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static ActivityController<MainActivity> startMain() {
        // Uses the manifest's launch Intent, so MainActivity gets the same action and categories
        // as a real start.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        // setup runs the lifecycle up to resume; idle then runs whatever those steps posted.
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Calls the bridge as a page's script does, on the WebView's own thread, then runs what it posted. */
    static void onBridgeThread(Runnable call) throws InterruptedException {
        // join waits for the call to finish before idling, so everything it posted is already
        // queued.
        Thread thread = new Thread(call);
        thread.start();
        thread.join();
        idle();
    }

    static void install(String packageName) {
        // A bare PackageInfo with its ApplicationInfo is enough for lookups by package name to
        // succeed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /**
     * The next Intent started for the package, waiting up to millis for work on other threads; null if none came.
     */
    static Intent nextIntentTo(String packageName, long millis) throws InterruptedException {
        // Checks at least once, then every 20 ms until millis have passed. A wait of 0 means a
        // single check, and 5000 allows about 251 checks.
        for (long waited = 0; waited <= millis; waited += 20) {
            Intent intent;
            // Intents for other packages are consumed and dropped while searching, so they cannot
            // be read afterwards.
            while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
                // Intents with no component, such as implicit ones, are skipped.
                if (intent.getComponent() != null && packageName.equals(intent.getComponent().getPackageName())) {
                    return intent;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }
}
