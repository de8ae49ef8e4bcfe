/*
 * Keeps the video-to-audio screen in step with a VideoToAudioVM: msg fills etInfo, transResult
 * fills a second EditTextWithScrollView that is hidden when empty and writes user edits back, and
 * the back ImageView calls the vm's ivBack. Changes only mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings clears the bits, refreshes the views each bit touches, and then runs the
 * included remind-VIP binding. The views in slots 6 to 19, such as musicBar, sbPosition and
 * rvItem, are only located and exposed as fields; executeBindings writes nothing to them.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;

public class ActivityVideoToAudioBindingImpl extends ActivityVideoToAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Of the 20 slots, 0 to 4 hold the root, the bound views and the include host, 5 holds the
        // layout included inside slot 2, and 6 to 19 hold views that have only ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"layout_remind_vip"},
            new int[] {5},
            new int[] {R.layout.layout_remind_vip});
        // Each id maps to a fixed slot so the constructor can cast bindings[n] to the right view
        // type; changing an index here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.viewLine, 8);
        sViewsWithIds.put(R.id.clSound, 9);
        sViewsWithIds.put(R.id.musicBar, 10);
        sViewsWithIds.put(R.id.viewLine2, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.rvItem, 13);
        sViewsWithIds.put(R.id.viewLine3, 14);
        sViewsWithIds.put(R.id.tvStartTime, 15);
        sViewsWithIds.put(R.id.sbPosition, 16);
        sViewsWithIds.put(R.id.tvEndTime, 17);
        sViewsWithIds.put(R.id.ivPlay, 18);
        sViewsWithIds.put(R.id.tvSetting, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.selsaria.lyzwz.widget.EditTextWithScrollView mboundView4;
    // variables
    private com.selsaria.lyzwz.databinding.ActivityVideoToAudioBindingImpl.OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on edits to the result view; the typed text becomes vm.transResult unless vm or
        // its transResult is null, in which case the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.transResult
            //         is vm.getTransResult().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.selsaria.lyzwz.video_to_audio.VideoToAudioVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getTransResult()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
            // vm.getTransResult() != null
            boolean vmTransResultJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTransResult = vm.getTransResult();

                vmTransResultJavaLangObjectNull = (vmTransResult) != (null);
                if (vmTransResultJavaLangObjectNull) {




                    // Because this marks flag 0x4, a rebind follows that sets the same text and a
                    // visibility derived from its length.
                    vmTransResult.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure for variable invalidation
    private long mDirtyFlags = -1L;

    public ActivityVideoToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array in one walk of the view tree, and the private
        // constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityVideoToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the super constructor's order: clSound from slot 9, clTitle
        // from 6, etInfo from 3, and so on; 3 local fields are observed: remindVip, msg and
        // transResult.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar) bindings[10]
            , (com.selsaria.lyzwz.databinding.LayoutRemindVipBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.SeekBar) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        // Tags set by the layout on bound views are cleared once those views are found.
        this.etInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[4];
        this.mboundView4.setTag(null);
        // remindVip becomes observed local field 0.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        // Starts with every binding due, so the first pass fills all bound views and hooks up the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; the single bit 0x10 satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts.
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 is the vm; other ids are rejected with false.
        boolean variableSet = true;
        // variable id 3 is vm
        if (3 == variableId) {
            setVm((com.selsaria.lyzwz.video_to_audio.VideoToAudioVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selsaria.lyzwz.video_to_audio.VideoToAudioVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 triggers the listener, msg and transResult blocks, but it does not re-add
            // the text watcher.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the vm property changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so that its LiveData can be observed too.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers follow the slots used at registration: 0 for remindVip, 1 for msg and 2 for
        // transResult; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.selsaria.lyzwz.databinding.LayoutRemindVipBinding) object, fieldId);
            case 1 :
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmTransResult((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(com.selsaria.lyzwz.databinding.LayoutRemindVipBinding RemindVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is in no mask here, so the pass it causes only reaches
                    // executeBindingsOn(remindVip).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only mask 0x1a contains 0x2, so only etInfo is reset.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransResult(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only mask 0x1c contains 0x4, so only the result view is reset.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock; bits set during the pass queue another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.selsaria.lyzwz.video_to_audio.VideoToAudioVM vm = mVm;
        // vm.msg
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
        // vm.transResult.length() == 0 ? View.GONE: View.VISIBLE
        int vmTransResultLengthInt0ViewGONEViewVISIBLE = 0;
        // android.view.View.OnClickListener VmIvBackAndroidViewViewOnClickListener
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;
        // vm.transResult
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
        // vm.msg.getValue()
        java.lang.String vmMsgGetValue = null;
        // vm.transResult.getValue()
        java.lang.String vmTransResultGetValue1 = null;
        // vm.transResult.length()
        int vmTransResultLength2 = 0;


        // The cached listener is built once; when vm is null, setValue is skipped, and the null
        // local clears the click handler.
        if ((dirtyFlags & 0x18L) != 0) {



                if (vm != null) {
                    // read vm::ivBack
                    vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.selsaria.lyzwz.databinding.ActivityVideoToAudioBindingImpl.OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }

        if ((dirtyFlags & 0x1cL) != 0) {


                // read vm.transResult
                vmTransResult = (vm != null) ? vm.getTransResult() : null;
                // Points observer slot 2 at the current transResult, unregistering from the old
                // one; with vm null it observes nothing.
                updateLiveDataRegistration(2, vmTransResult);


                // read vm.transResult.getValue()
                vmTransResultGetValue1 = (vmTransResult != null) ? vmTransResult.getValue() : null;


                // read vm.transResult.length()
                vmTransResultLength2 = ((vmTransResultGetValue1) != null) ? vmTransResultGetValue1.length() : 0;
                if((dirtyFlags & 0x1cL) != 0) {
                    // Trace: "hello" gives length 5, so VISIBLE; an empty or null value gives 0,
                    // so GONE.
                    if(vmTransResultLength2 == (0)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            
                // read vm.transResult.length() == 0 ? View.GONE: View.VISIBLE
                vmTransResultLengthInt0ViewGONEViewVISIBLE = ((vmTransResultLength2) == (0)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.msg
                    vmMsg = vm.getMsg();
                }
                // Points observer slot 1 at vm.msg, or at nothing when vm is null.
                updateLiveDataRegistration(1, vmMsg);


                // read vm.msg.getValue()
                vmMsgGetValue = (vmMsg != null) ? vmMsg.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // etInfo gets the msg value, or null text when vm or msg is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, vmMsgGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTransResultGetValue1);
            this.mboundView4.setVisibility(vmTransResultLengthInt0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidate (bit 0x10) attaches the watcher whose listener feeds edits
            // back; setVm alone does not re-run this.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // The included binding is executed last, after this layout's own views.
        executeBindingsOn(remindVip);
    }
    /**
     * Reusable click handler that holds the current vm.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsaria.lyzwz.video_to_audio.VideoToAudioVM value;
        public OnClickListenerImpl setValue(com.selsaria.lyzwz.video_to_audio.VideoToAudioVM value) {
            this.value = value;
            // Returns null for a null vm, so no handler pointing at a null vm is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // If vm later becomes null, setValue is not called again, so this instance keeps the
            // old vm but is detached from the view.
            this.value.ivBack(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): vm.msg
        flag 2 (0x4L): vm.transResult
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.transResult.length() == 0 ? View.GONE : View.VISIBLE == false
        flag 6 (0x40L): vm.transResult.length() == 0 ? View.GONE : View.VISIBLE == true
        flag mapping end*/
}
