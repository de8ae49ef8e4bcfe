/*
 * Declares a binding with two RecyclerViews found by id and a bindable MyVM. The subclass reads
 * the view model's LiveData to fill the rest of the layout; the two lists are filled by whoever
 * holds the binding.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.my.MyVM;

public abstract class FragmentMyBinding extends ViewDataBinding {
    public final RecyclerView rvItem;
    public final RecyclerView rvVipItem;
    /**
     * Set only through setViewModel, which also re-registers the LiveData observers on the next
     * bind.
     */
    @Bindable protected MyVM mViewModel;

    protected FragmentMyBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
        rvVipItem = root.findViewById(R.id.rvVipItem);
    }

    public abstract void setViewModel(MyVM viewModel);
}
