/*
 * Base binding of the splash screen. It holds no view fields and no variables.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    protected ActivitySplashBinding(Object c, View root, int n) {
        super(c, root, n);
    }
}
