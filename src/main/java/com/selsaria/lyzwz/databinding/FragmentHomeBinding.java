/*
 * Declares a binding over seven views looked up by id: an app bar, banner, toolbar, linear layout,
 * text view and two RecyclerViews. It also holds the bindable HomeVM that the subclass reads when
 * it binds. Only the view model flows through the binding; callers fill the lists and banner
 * through these fields directly.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.home.HomeVM;
import com.youth.banner.Banner;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Banner banner;
    public final LinearLayout llAllFile;
    public final RecyclerView rvAllFiles;
    public final RecyclerView rvItem;
    public final Toolbar toolbar;
    public final TextView tvAllFiles;
    /**
     * Read by executeBindings in the subclass; change it through setViewModel so the property
     * change is announced and a rebind is scheduled.
     */
    @Bindable protected HomeVM mViewModel;

    protected FragmentHomeBinding(Object c, View root, int n) {
        super(c, root, n);
        appBar = root.findViewById(R.id.appBar);
        banner = root.findViewById(R.id.banner);
        llAllFile = root.findViewById(R.id.llAllFile);
        rvAllFiles = root.findViewById(R.id.rvAllFiles);
        rvItem = root.findViewById(R.id.rvItem);
        toolbar = root.findViewById(R.id.toolbar);
        tvAllFiles = root.findViewById(R.id.tvAllFiles);
    }

    /**
     * Implemented by the subclass, which stores the model, notifies observers and invalidates the
     * binding.
     */
    public abstract void setViewModel(HomeVM viewModel);
}
