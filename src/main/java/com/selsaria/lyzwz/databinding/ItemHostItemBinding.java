/*
 * Declares a row binding around a HostBean, with a check image found by id and a getter for the
 * bound bean. The check image is not data-bound; code holding the binding shows or hides it.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.choose_host.HostBean;

public abstract class ItemHostItemBinding extends ViewDataBinding {
    public final ImageView ivCheck;
    @Bindable protected HostBean mData;

    protected ItemHostItemBinding(Object c, View root, int n) {
        super(c, root, n);
        // Null if the row layout has no view with this id.
        ivCheck = root.findViewById(R.id.ivCheck);
    }

    public abstract void setData(HostBean data);
    public HostBean getData() { return mData; }
}
