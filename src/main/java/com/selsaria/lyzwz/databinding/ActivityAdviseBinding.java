/*
 * Base binding for the AdviseVM layout, holding only the bound AdviseVM; the subclass supplies
 * setVm and the view wiring.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.advise.AdviseVM;

public abstract class ActivityAdviseBinding extends ViewDataBinding {
    @Bindable protected AdviseVM mVm;

    protected ActivityAdviseBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setVm(AdviseVM vm);
}
