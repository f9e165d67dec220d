/*
 * Keeps the target only so that unbind can clear it; there are no views to release.
 */
package com.quatevex.yishopcustomer.Activity;

import android.view.View;

import butterknife.Unbinder;

/**
 * The base activity binds no views of its own; subclass bindings extend this one.
 */
public class YSCBaseActivity_ViewBinding implements Unbinder {
    private YSCBaseActivity target;

    public YSCBaseActivity_ViewBinding(YSCBaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        // A second unbind throws, since the target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
