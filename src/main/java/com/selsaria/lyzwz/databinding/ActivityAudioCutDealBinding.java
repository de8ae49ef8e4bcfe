/*
 * Base binding for the AudioCutDealVM layout: it finds the title, start and end time labels, the
 * btnCut view and the sbStart and sbEnd seek bars by id once at construction. They are exposed as
 * public final fields beside the bound AudioCutDealVM.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealVM;

public abstract class ActivityAudioCutDealBinding extends ViewDataBinding {
    public final TextView tvTitle, tvStartTime, tvEndTime, btnCut;
    public final SeekBar sbStart, sbEnd;
    @Bindable protected AudioCutDealVM mVm;

    protected ActivityAudioCutDealBinding(Object c, View root, int n) {
        super(c, root, n);
        // Each lookup yields null if root has no view with that id.
        tvTitle = root.findViewById(R.id.tvTitle);
        tvStartTime = root.findViewById(R.id.tvStartTime);
        tvEndTime = root.findViewById(R.id.tvEndTime);
        btnCut = root.findViewById(R.id.btnCut);
        sbStart = root.findViewById(R.id.sbStart);
        sbEnd = root.findViewById(R.id.sbEnd);
    }

    public abstract void setVm(AudioCutDealVM vm);
    public AudioCutDealVM getVm() { return mVm; }
}
