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
import com.selsaria.lyzwz.audio_to_word.AudioToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar;

/**
 * Binds AudioToWordVM: title fills the title text, msg fills etInfo one way (the activity's text
 * watcher writes edits back), the back image calls vm.ivBack.
 */
public class ActivityAudioToWordBindingImpl extends ActivityAudioToWordBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // slots 0-3 are tagged views, 4-6 views found by id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.musicBar, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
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

    public ActivityAudioToWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityAudioToWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: 0 vm.title, 1 vm.msg
        super(bindingComponent, root, 2
            , (Button) bindings[6]
            , (EditTextWithScrollView) bindings[3]
            , (MusicSpectrumBar) bindings[4]
            , (NestedScrollView) bindings[5]
            );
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
                mDirtyFlags = 0x8L;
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
            setVm((AudioToWordVM) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable AudioToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // slot n sets flag 1 << n
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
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
        AudioToWordVM vm = mVm;
        MutableLiveData<String> vmTitle = null;
        MutableLiveData<String> vmMsg = null;
        String vmTitleGetValue = null;
        String vmMsgGetValue = null;
        OnClickListenerImpl vmIvBack = null;

        // 0xc = vm 0x4 | full 0x8, part of every mask below
        if ((dirtyFlags & 0xdL) != 0) {
            if (vm != null) {
                vmTitle = vm.getTitle();
            }
            updateLiveDataRegistration(0, vmTitle);
            if (vmTitle != null) {
                vmTitleGetValue = vmTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (vm != null) {
                vmMsg = vm.getMsg();
            }
            updateLiveDataRegistration(1, vmMsg);
            if (vmMsg != null) {
                vmMsgGetValue = vmMsg.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0 && vm != null) {
            vmIvBack = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, vmTitleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etInfo, vmMsgGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView1.setOnClickListener(vmIvBack);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AudioToWordVM value;
        public OnClickListenerImpl setValue(AudioToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.ivBack(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.msg
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
