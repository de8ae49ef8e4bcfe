/*
 * Base binding for the AudioCutVM layout that holds the bound AudioCutVM; getVm hands it back to
 * callers, and setVm is left to the subclass.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.audio_cut.AudioCutVM;

public abstract class ActivityAudioCutBinding extends ViewDataBinding {
    @Bindable protected AudioCutVM mVm;

    protected ActivityAudioCutBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setVm(AudioCutVM vm);
    public AudioCutVM getVm() { return mVm; }
}
