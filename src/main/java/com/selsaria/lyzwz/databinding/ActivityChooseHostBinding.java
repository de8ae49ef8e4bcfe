/*
 * Base binding for the ChooseHostVM layout: it finds btnConfirm, the three seek bars sbSound,
 * sbSpeed and sbTone, the stLayout tab layout and the viewPager by id once at construction. These
 * are exposed as public final fields, and the bound ChooseHostVM is kept and returned by getVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.choose_host.ChooseHostVM;

public abstract class ActivityChooseHostBinding extends ViewDataBinding {
    public final Button btnConfirm;
    public final SeekBar sbSound, sbSpeed, sbTone;
    public final SlidingTabLayout stLayout;
    public final ViewPager viewPager;
    @Bindable protected ChooseHostVM mVm;

    protected ActivityChooseHostBinding(Object c, View root, int n) {
        super(c, root, n);
        btnConfirm = root.findViewById(R.id.btnConfirm);
        sbSound = root.findViewById(R.id.sbSound);
        sbSpeed = root.findViewById(R.id.sbSpeed);
        sbTone = root.findViewById(R.id.sbTone);
        stLayout = root.findViewById(R.id.stLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public abstract void setVm(ChooseHostVM vm);
    public ChooseHostVM getVm() { return mVm; }
}
