/*
 * Holds the main screen's tab bar, content frame, deal button and title, each found by id under
 * the root when the binding is built, plus the MainVM variable that a subclass binds through
 * setViewModel.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.main.MainVM;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final CommonTabLayout ctlMain;
    public final FrameLayout flMain;
    public final TextView tvDeal;
    public final TextView tvTitle;
    @Bindable protected MainVM mViewModel;

    /**
     * Each view is looked up once under root, and an id missing from the layout leaves its field
     * null. n goes to ViewDataBinding as the number of observed slots, which
     * ActivityMainBindingImpl sets to 2.
     */
    protected ActivityMainBinding(Object c, View root, int n) {
        super(c, root, n);
        ctlMain = root.findViewById(R.id.ctlMain);
        flMain = root.findViewById(R.id.flMain);
        tvDeal = root.findViewById(R.id.tvDeal);
        tvTitle = root.findViewById(R.id.tvTitle);
    }

    public abstract void setViewModel(MainVM viewModel);
}
