/*
 * Base binding for the AudioToWordVM layout: it looks up btnSave, the etInfo editor, the musicBar
 * spectrum view and the scrollView by id at construction, and keeps the bound AudioToWordVM.
 * etInfo is also the target of the msg binding in the subclass, so a rebind overwrites its text
 * with msg.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.Button;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_to_word.AudioToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar;

public abstract class ActivityAudioToWordBinding extends ViewDataBinding {
    public final Button btnSave;
    public final EditTextWithScrollView etInfo;
    public final MusicSpectrumBar musicBar;
    public final NestedScrollView scrollView;
    @Bindable protected AudioToWordVM mVm;

    protected ActivityAudioToWordBinding(Object c, View root, int n) {
        super(c, root, n);
        btnSave = root.findViewById(R.id.btnSave);
        etInfo = root.findViewById(R.id.etInfo);
        musicBar = root.findViewById(R.id.musicBar);
        scrollView = root.findViewById(R.id.scrollView);
    }

    public abstract void setVm(AudioToWordVM vm);
    public AudioToWordVM getVm() { return mVm; }
}
