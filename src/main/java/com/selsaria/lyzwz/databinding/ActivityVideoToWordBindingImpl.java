/*
 * Connects the video-to-word layout to VideoToWordVM. It observes the model's msg and transResult
 * LiveData and the included remind-vip binding, and pushes their values into the views. Every
 * change sets a bit in mDirtyFlags under a lock, and executeBindings takes those bits and
 * refreshes only the views they cover. Edits typed into mboundView4 flow back into transResult
 * through the inverse listener, so that box is two-way while etInfo only displays msg. The
 * constructor maps the views and then calls invalidateAll, which schedules the first full pass.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.video_to_word.VideoToWordVM;

public class ActivityVideoToWordBindingImpl extends ActivityVideoToWordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 13 slots, and the LinearLayout at index 2 contains the include
        // layout_remind_vip, whose binding lands at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"layout_remind_vip"},
            new int[] {5},
            new int[] {com.selsaria.lyzwz.R.layout.layout_remind_vip});
        // Maps ids of views that have no binding expressions to their array slots (6 to 12), so
        // mapBindings can still hand them to the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.clTitle, 6);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.viewLine, 7);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.clSound, 8);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.musicBar, 9);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.viewLine2, 10);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.scrollView, 11);
        sViewsWithIds.put(com.selsaria.lyzwz.R.id.rvItem, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the back-button image, whose click listener is rebuilt whenever vm changes.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Second text box: it shows transResult, hides when that text is empty, and writes user edits
     * back through the inverse listener.
     */
    @NonNull
    private final com.selsaria.lyzwz.widget.EditTextWithScrollView mboundView4;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Reads the box's current text and stores it into vm.getTransResult(). The edit is dropped
        // when vm or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of vm.transResult
            //         is vm.getTransResult().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getTransResult() != null
            boolean vmGetTransResultJavaLangObjectNull = false;
            // vm.getTransResult()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmGetTransResult = null;
            // vm
            com.selsaria.lyzwz.video_to_word.VideoToWordVM vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmGetTransResult = vm.getTransResult();

                vmGetTransResultJavaLangObjectNull = (vmGetTransResult) != (null);
                if (vmGetTransResultJavaLangObjectNull) {




                    // setValue is MutableLiveData's main-thread setter, which suits text-change
                    // callbacks that arrive on the UI thread. The resulting change notification
                    // marks transResult dirty again.
                    vmGetTransResult.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 13-slot array using sIncludes and
        // sViewsWithIds. The private constructor then distributes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVideoToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches local field ids 0 to 2 in onFieldChange. Slot 3 becomes etInfo and slot 4
        // becomes mboundView4.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[3]
            , (com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar) bindings[9]
            , (com.selsaria.lyzwz.databinding.LayoutRemindVipBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            );
        // Clears the layout tags that mapBindings used to locate bound views, so those tags are
        // not left on the views.
        this.etInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[4];
        this.mboundView4.setTag(null);
        // Links remindVip to this binding so its changes are reported here and its pending work
        // runs in executeBindingsOn at the end of each pass.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        // Schedules the first binding pass. Without it no view would show model data or get the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in. Every mask tested in executeBindings
                // (0x1e, 0x1a, 0x1c, 0x18, 0x10) contains 0x10, so this one bit refreshes all
                // views.
                mDirtyFlags = 0x10L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the nested remindVip binding both count as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the vm slot, the same id passed to notifyPropertyChanged. Any other id
        // is rejected with false.
        if (3 == variableId) {
            setVm((com.selsaria.lyzwz.video_to_word.VideoToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable VideoToWordVM Vm) {
        // The field is written before the dirty bit so that the next pass reads the new model. Bit
        // 0x8 appears in masks 0x1e, 0x1a, 0x1c and 0x18, so msg, transResult and the click
        // listener are all rebuilt.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding also needs the owner so that its own LiveData observations follow the
        // same lifecycle.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot registered for the changed object: 0 is remindVip, 1 is vm.msg
        // (see updateLiveDataRegistration(1, ...)) and 2 is vm.transResult. Returning true asks
        // the base class to schedule a rebind.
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
    private boolean onChangeRemindVip(LayoutRemindVipBinding RemindVip, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsg(MutableLiveData<String> VmMsg, int fieldId) {
        // A change to msg sets bit 0x2, which drives the etInfo text block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransResult(MutableLiveData<String> VmTransResult, int fieldId) {
        // A change to transResult sets bit 0x4, which drives mboundView4's text and visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so any change that
            // arrives during this pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidTextEtInfoVmMsgGetValue = null;
        OnClickListenerImpl vmIvBack = null;
        com.selsaria.lyzwz.video_to_word.VideoToWordVM vm = mVm;
        boolean vmTransResultGetValueLengthEq0 = false;
        int vmTransResultGetValueLengthEq0ViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTransResult = null;
        int vmTransResultGetValueLength = 0;
        java.lang.String vmTransResultGetValue = null;

        // Runs when msg, transResult, vm or the initial pass (0x2, 0x4, 0x8, 0x10) is dirty.
        if ((dirtyFlags & 0x1eL) != 0) {



                // read vm != null
                boolean vmJavaLangObjectNull = (vm) != (null);
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.getMsg()
                            vmMsg = vm.getMsg();
                        }
                    // Re-points observer slot 1 at the current msg LiveData. Passing null when vm
                    // is null stops observing the previous one.
                    updateLiveDataRegistration(1, vmMsg);


                    if (vmMsg != null) {
                        // read vm.getMsg().getValue()
                        androidTextEtInfoVmMsgGetValue = vmMsg.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vmJavaLangObjectNull) {
                            // read vm.getTransResult()
                            vmTransResult = vm.getTransResult();
                        }
                    // Same re-pointing for slot 2. This keeps transResult observed even after the
                    // model is replaced.
                    updateLiveDataRegistration(2, vmTransResult);


                    if (vmTransResult != null) {
                        // read vm.getTransResult().getValue()
                        vmTransResultGetValue = vmTransResult.getValue();
                    }


                    // read vm.getTransResult().getValue().length()
                    vmTransResultGetValueLength = ((vmTransResultGetValue) != null) ? vmTransResultGetValue.length() : 0;


                    // read vm.getTransResult().getValue().length() == 0
                    vmTransResultGetValueLengthEq0 = (vmTransResultGetValueLength) == (0);
                    if((dirtyFlags & 0x1cL) != 0) {
                        if(vmTransResultGetValueLengthEq0) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read vm.getTransResult().getValue().length() == 0 ? View.GONE : View.VISIBLE
                    vmTransResultGetValueLengthEq0ViewGONEViewVISIBLE = ((vmTransResultGetValueLengthEq0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

                // With a null vm, vmIvBack stays null, so the back image loses its click listener
                // at the setOnClickListener call.
                if (vm != null) {
                    // read vm::ivBack
                    vmIvBack = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // One-way only: no watcher is attached to etInfo, so edits there never reach vm.msg.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInfo, androidTextEtInfoVmMsgGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setOnClickListener(vmIvBack);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmTransResultGetValue);
            // Empty or missing transResult hides the box, so it appears only once there is text.
            this.mboundView4.setVisibility(vmTransResultGetValueLengthEq0ViewGONEViewVISIBLE);
        }
        // Bit 0x10 is set only by invalidateAll, so the inverse-binding watcher is attached on the
        // initial pass rather than on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // Applies the nested remindVip binding's pending updates after this layout's own views.
        executeBindingsOn(remindVip);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VideoToWordVM value;
        public OnClickListenerImpl setValue(VideoToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ivBack(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): vm.msg
        flag 2 (0x4L): vm.transResult
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.transResult.getValue().length() == 0 ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.transResult.getValue().length() == 0 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
