/*
 * Declares a row binding around an AudioTransBean, with a getter so adapter code can read back the
 * bean the row currently shows.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.audio_trans.AudioTransBean;

public abstract class ItemAudioTransBinding extends ViewDataBinding {
    @Bindable protected AudioTransBean mData;

    protected ItemAudioTransBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(AudioTransBean data);
    /**
     * Returns the last bean passed to setData, or null before any was set.
     */
    public AudioTransBean getData() { return mData; }
}
