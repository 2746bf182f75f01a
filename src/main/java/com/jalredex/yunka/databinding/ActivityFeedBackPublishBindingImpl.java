/*
 * Wraps a root view and its binding component in a ViewDataBinding, declaring no variables, views
 * or bindings beyond this constructor.
 */
package com.jalredex.yunka.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFeedBackPublishBindingImpl extends ViewDataBinding {

    public ActivityFeedBackPublishBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
