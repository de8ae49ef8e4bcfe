/*
 * Base binding of the settings screen. It holds no view fields, only the SettingVM variable that a
 * subclass binds through setVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.setting.SettingVM;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @Bindable protected SettingVM mVm;

    protected ActivitySettingBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setVm(SettingVM vm);
}
