/*
 * Holds the VIP screen's two pay-method rows and its goods and info lists, found by id under the
 * root, plus the VipVM that a subclass binds through setVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.vip.VipVM;

public abstract class ActivityVipBinding extends ViewDataBinding {
    public final LinearLayout llAli;
    public final LinearLayout llWx;
    public final RecyclerView rvGoods;
    public final RecyclerView rvInfo;
    @Bindable protected VipVM mVm;

    /**
     * n is the observed slot count, which ActivityVipBindingImpl sets to 5. An id missing from the
     * layout leaves its field null.
     */
    protected ActivityVipBinding(Object c, View root, int n) {
        super(c, root, n);
        llAli = root.findViewById(R.id.llAli);
        llWx = root.findViewById(R.id.llWx);
        rvGoods = root.findViewById(R.id.rvGoods);
        rvInfo = root.findViewById(R.id.rvInfo);
    }

    public abstract void setVm(VipVM vm);
}
