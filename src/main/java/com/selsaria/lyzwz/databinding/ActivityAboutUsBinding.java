/*
 * Base binding for the AboutUsVM layout: it finds the rvItem list view by id once at construction
 * and keeps the bound AboutUsVM, which subclasses set through setVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.about_us.AboutUsVM;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    public final RecyclerView rvItem;
    @Bindable protected AboutUsVM mVm;

    protected ActivityAboutUsBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
    }

    public abstract void setVm(AboutUsVM vm);
}
