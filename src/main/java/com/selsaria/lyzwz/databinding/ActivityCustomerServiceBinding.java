/*
 * Base binding for the CustomerServiceVM layout: it finds the rvItem list view by id at
 * construction and holds the bound view model, which the subclass's setVm sets.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.customer_service.CustomerServiceVM;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
    public final RecyclerView rvItem;
    @Bindable protected CustomerServiceVM mVm;

    protected ActivityCustomerServiceBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
    }

    public abstract void setVm(CustomerServiceVM vm);
}
