/*
 * Declares a binding with an image view and two RecyclerViews found by id, plus a bindable ToolsVM
 * named vm. Only the image view's click is bound through the view model; the lists are filled by
 * the binding's holder.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.tools.ToolsVM;

public abstract class FragmentToolsBinding extends ViewDataBinding {
    public final ImageView ivOpenView;
    public final RecyclerView rvHot;
    public final RecyclerView rvTools;
    /**
     * Change it through setVm so a rebind is requested and the click target follows the new model.
     */
    @Bindable protected ToolsVM mVm;

    protected FragmentToolsBinding(Object c, View root, int n) {
        super(c, root, n);
        ivOpenView = root.findViewById(R.id.ivOpenView);
        rvHot = root.findViewById(R.id.rvHot);
        rvTools = root.findViewById(R.id.rvTools);
    }

    public abstract void setVm(ToolsVM vm);
}
