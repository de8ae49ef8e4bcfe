/*
 * Base binding for the AudioTypeTransVM layout that stores the bound view model; getVm returns it,
 * and subclasses implement setVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.audio_type_trans.AudioTypeTransVM;

public abstract class ActivityAudioTypeTransBinding extends ViewDataBinding {
    @Bindable protected AudioTypeTransVM mVm;

    protected ActivityAudioTypeTransBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setVm(AudioTypeTransVM vm);
    public AudioTypeTransVM getVm() { return mVm; }
}
