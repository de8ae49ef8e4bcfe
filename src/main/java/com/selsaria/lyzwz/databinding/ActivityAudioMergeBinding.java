/*
 * Base binding for the AudioMergeVM layout: it finds btnMerge by id at construction, keeps the
 * bound AudioMergeVM and returns it from getVm; setVm is supplied by the subclass.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_merge.AudioMergeVM;

public abstract class ActivityAudioMergeBinding extends ViewDataBinding {
    public final TextView btnMerge;
    @Bindable protected AudioMergeVM mVm;

    protected ActivityAudioMergeBinding(Object c, View root, int n) {
        super(c, root, n);
        btnMerge = root.findViewById(R.id.btnMerge);
    }

    public abstract void setVm(AudioMergeVM vm);
    public AudioMergeVM getVm() { return mVm; }
}
