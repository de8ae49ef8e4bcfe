package com.selsaria.lyzwz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.record_to_word.RecordToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.RippleView;

/**
 * Binds RecordToWordVM: time fills the timer text, msg fills etInfo one way (the activity's text
 * watcher writes edits back), record labels btnRecord, the back image calls vm.ivBack.
 */
public class ActivityRecordToWordBindingImpl extends ActivityRecordToWordBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slots 0-4 are tagged views, 5-11 views found by id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLanguage, 5);
        sViewsWithIds.put(R.id.tvCopy, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rippleView, 9);
        sViewsWithIds.put(R.id.btnReRecord, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecordToWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityRecordToWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: 0 vm.time, 1 vm.msg, 2 vm.record
        super(bindingComponent, root, 3
            , (Button) bindings[10]
            , (Button) bindings[4]
            , (Button) bindings[11]
            , (EditTextWithScrollView) bindings[3]
            , (RippleView) bindings[9]
            , (NestedScrollView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        this.btnRecord.setTag(null);
        this.etInfo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (3 == variableId) {
            setVm((RecordToWordVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable RecordToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot n sets flag 1 << n
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordToWordVM vm = mVm;
        MutableLiveData<String> vmTime = null;
        MutableLiveData<String> vmMsg = null;
        MutableLiveData<String> vmRecord = null;
        String vmTimeGetValue = null;
        String vmMsgGetValue = null;
        String vmRecordGetValue = null;
        OnClickListenerImpl vmIvBack = null;

        // 0x18 = vm 0x8 | full 0x10, part of every mask below
        if ((dirtyFlags & 0x19L) != 0) {
            if (vm != null) {
                vmTime = vm.getTime();
            }
            updateLiveDataRegistration(0, vmTime);
            if (vmTime != null) {
                vmTimeGetValue = vmTime.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (vm != null) {
                vmMsg = vm.getMsg();
            }
            updateLiveDataRegistration(1, vmMsg);
            if (vmMsg != null) {
                vmMsgGetValue = vmMsg.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (vm != null) {
                vmRecord = vm.getRecord();
            }
            updateLiveDataRegistration(2, vmRecord);
            if (vmRecord != null) {
                vmRecordGetValue = vmRecord.getValue();
            }
        }
        if ((dirtyFlags & 0x18L) != 0 && vm != null) {
            vmIvBack = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmTimeGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.etInfo, vmMsgGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.btnRecord, vmRecordGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setOnClickListener(vmIvBack);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private RecordToWordVM value;
        public OnClickListenerImpl setValue(RecordToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.ivBack(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.time
        flag 1 (0x2L): vm.msg
        flag 2 (0x4L): vm.record
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
