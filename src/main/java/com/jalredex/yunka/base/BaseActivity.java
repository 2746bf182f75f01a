/*
 * Gives screens a two-step start: onCreate sets the layout from onLayoutView and then calls
 * onCreateAfter, so subclasses can look up views at once. The view helpers look views up anew each
 * time and keep nothing cached.
 */
package com.jalredex.yunka.base;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Sets onLayoutView() as the content, then hands on to onCreateAfter.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onLayoutView());
        onCreateAfter(savedInstanceState);
    }

    public abstract int onLayoutView();

    public abstract void onCreateAfter(Bundle savedInstanceState);

    /**
     * Colours the status bar with the colour resource colorRes.
     */
    public void initStatusBar(int colorRes) {
        // ContextCompat.getColor resolves the resource against this activity's theme.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public View findCachedViewById(int viewId) {
        return findViewById(viewId);
    }

    public void clearFindViewByIdCache() {
    }
}
