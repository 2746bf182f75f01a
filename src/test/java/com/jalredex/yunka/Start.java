/*
 * Starts the app in Robolectric the way the launcher does, then prints the resulting screen, its
 * tabs with the selected one marked, and the URL the tab page loaded. An optional system property
 * sets the API domain preference before anything starts, so the printout reflects the chosen
 * server.
 */
package com.jalredex.yunka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.Menu;

import com.jalredex.yunka.widget.AppBottomBar;
import com.xiangzi.libcommon.utils.JkSharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, from the manifest's launcher intent, and prints what the main screen shows.
 * The README's start command: mvn -q test -Dtest=Start [-Dsp_app_interface_domain=http://127.0.0.1:8765]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String domain = System.getProperty("sp_app_interface_domain");
        // Without the property, the preference is left as it is.
        if (domain != null) {
            JkSharedPreUtils.setPreferenceString("sp_app_interface_domain", domain);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher component's class is loaded by name, so the run follows whichever activity
        // the manifest marks as launcher. The cast expects that activity to be MainActivity.
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(main, launcher).setup().get();
        // Idling runs the work posted during setup, so the first tab's page has loaded before
        // printing.
        TestSupport.idle();
        AppBottomBar bar = activity.findViewById(R.id.nav_view);
        Menu menu = bar.getMenu();
        System.out.println("Screen: " + activity.getClass().getName());
        for (int i = 0; i < menu.size(); i++) {
            // Each menu item prints its title, and the checked item is marked as selected.
            System.out.println("Tab: " + menu.getItem(i).getTitle() + (menu.getItem(i).isChecked() ? " (selected)" : ""));
        }
        System.out.println("Page: " + shadowOf(MainActivityTest.page(activity).webView).getLastLoadedUrl());
    }
}
