/*
 * Holds the one RecyclerView of its layout, looked up by id when the binding is built; the layout
 * has no binding variables, and the field stays null if no view carries that id.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;

/** fragment_choose_host_item: a list, no variables. */
public abstract class FragmentChooseHostItemBinding extends ViewDataBinding {
    public final RecyclerView rvItem;

    protected FragmentChooseHostItemBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
    }
}
