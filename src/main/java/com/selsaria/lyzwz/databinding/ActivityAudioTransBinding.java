/*
 * Base binding for the AudioTransVM layout: it finds the rvItem list, the tvTo label and the
 * btnSpeak and btnPick views by id once at construction. It also keeps the bound AudioTransVM,
 * which getVm returns.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_trans.AudioTransVM;

public abstract class ActivityAudioTransBinding extends ViewDataBinding {
    public final RecyclerView rvItem;
    public final TextView tvTo, btnSpeak, btnPick;
    @Bindable protected AudioTransVM mVm;

    protected ActivityAudioTransBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
        tvTo = root.findViewById(R.id.tvTo);
        btnSpeak = root.findViewById(R.id.btnSpeak);
        btnPick = root.findViewById(R.id.btnPick);
    }

    public abstract void setVm(AudioTransVM vm);
    public AudioTransVM getVm() { return mVm; }
}
