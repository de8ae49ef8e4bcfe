package com.selsaria.lyzwz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealVM;

/**
 * activity_audio_cut_deal: the back image calls vm.ivBack.
 */
public class ActivityAudioCutDealBindingImpl extends ActivityAudioCutDealBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 the root, 1 the tagged view, 2-7 views found by id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvStartTime, 3);
        sViewsWithIds.put(R.id.sbStart, 4);
        sViewsWithIds.put(R.id.tvEndTime, 5);
        sViewsWithIds.put(R.id.sbEnd, 6);
        sViewsWithIds.put(R.id.btnCut, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // dirty flags: 0x1 vm, 0x2 all
    private long mDirtyFlags = -1L;

    public ActivityAudioCutDealBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAudioCutDealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (SeekBar) bindings[4]
            , (TextView) bindings[5]
            , (SeekBar) bindings[6]
            , (TextView) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((AudioCutDealVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable AudioCutDealVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioCutDealVM vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(vm == null ? null : vm::ivBack);
        }
    }
}
