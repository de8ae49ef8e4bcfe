package com.selsaria.lyzwz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selsaria.lyzwz.BR;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_merge.AudioMergeVM;

/**
 * activity_audio_merge: the back image calls vm.ivBack.
 */
public class ActivityAudioMergeBindingImpl extends ActivityAudioMergeBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slot 0 the root, 1 the tagged view, 2-2 views found by id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMerge, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // dirty flags: 0x1 vm, 0x2 all
    private long mDirtyFlags = -1L;

    public ActivityAudioMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityAudioMergeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]);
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
            setVm((AudioMergeVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable AudioMergeVM Vm) {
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
        AudioMergeVM vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(vm == null ? null : vm::ivBack);
        }
    }
}
