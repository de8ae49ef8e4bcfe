/*
 * Binds the URL-to-word screen's views to a UrlToWordVM: the vm's msg text goes into etInfo, its
 * transResult text goes into the bound EditTextWithScrollView, which is hidden when empty, and
 * clicks on the back ImageView call the vm's ivBack. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks they hit. Text the user types into the result view flows
 * back into transResult through an inverse listener. The included remind-VIP layout is
 * invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;

public class ActivityUrlToWordBindingImpl extends ActivityUrlToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 13 slots size the array that mapBindings fills; the layout at slot 5 is included
        // inside the LinearLayout at slot 2 and becomes remindVip.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2, 
            new String[] {"layout_remind_vip"},
            new int[] {5},
            new int[] {R.layout.layout_remind_vip});
        // Views that have ids but no binding expressions get fixed slots 6 to 12, so the
        // constructor can pick them out of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.llOther, 8);
        sViewsWithIds.put(R.id.etUrl, 9);
        sViewsWithIds.put(R.id.tvTrans, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.rvItem, 12);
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
    private com.selsaria.lyzwz.databinding.ActivityUrlToWordBindingImpl.OnClickListenerImpl mVmIvBackAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the user changes the result view's text; the new text is written into
        // vm.transResult, and it is dropped if either vm or transResult is null at that moment.
        @Override
        public void onChange() {
            // Inverse of vm.transResult
            //         is vm.getTransResult().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.selsaria.lyzwz.url_to_word.UrlToWordVM vm = mVm;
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




                    // Setting the LiveData marks flag 0x4 through onChangeVmTransResult, so the
                    // next executeBindings writes this same text back and recomputes the view's
                    // visibility.
                    vmTransResult.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Structure for variable invalidation
    private long mDirtyFlags = -1L;

    public ActivityUrlToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 13-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUrlToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching cases 0 to 2 of onFieldChange;
        // slot 3 is etInfo, and the other indices follow sViewsWithIds.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.selsaria.lyzwz.databinding.LayoutRemindVipBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        // Clearing the tags on bound views removes the markers that mapBindings used to find them.
        this.etInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.selsaria.lyzwz.widget.EditTextWithScrollView) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included binding as local field 0, so its changes reach onChangeRemindVip.
        setContainedBinding(this.remindVip);
        setRootTag(root);
        // Leaves only bit 0x10 set, which lies inside every mask in executeBindings, so the first
        // pass fills every bound view and also attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, replaces any pending bits; 0x10 is the only bit tested on
                // its own in executeBindings.
                mDirtyFlags = 0x10L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending while any local flag is set, or while the included binding
            // has its own pending work.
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
        // Only variable id 3, the vm, is known; any other id returns false and changes nothing.
        boolean variableSet = true;
        // variable id 3 is vm
        if (3 == variableId) {
            setVm((com.selsaria.lyzwz.url_to_word.UrlToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.selsaria.lyzwz.url_to_word.UrlToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 lies inside the 0x18, 0x1c and 0x1a masks, so a new vm refreshes the click
            // listener and both texts, but it does not re-attach the text watcher, which stays
            // from the first pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the included layout observe its own LiveData with the same owner;
        // LiveData bindings only observe once an owner is set.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the ids passed to setContainedBinding and
        // updateLiveDataRegistration; fieldId 0 means the whole object changed, and other field
        // ids return false, so nothing is rebound.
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
                    // Bit 0x1 lies in none of the masks in executeBindings, so the pass it causes
                    // only reaches executeBindingsOn(remindVip).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0x1a, so a new msg value refreshes etInfo alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTransResult(androidx.lifecycle.MutableLiveData<java.lang.String> VmTransResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies only in mask 0x1c, so a new transResult value refreshes only
                    // the result view's text and visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.selsaria.lyzwz.url_to_word.UrlToWordVM vm = mVm;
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


        // 0x18 means a new vm or a full invalidate; the listener object is made once and reused
        // with only its vm swapped, and it stays null while vm is null, so the later
        // setOnClickListener clears the handler.
        if ((dirtyFlags & 0x18L) != 0) {



                if (vm != null) {
                    // read vm::ivBack
                    vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new com.selsaria.lyzwz.databinding.ActivityUrlToWordBindingImpl.OnClickListenerImpl()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }

        if ((dirtyFlags & 0x1cL) != 0) {


                // read vm.transResult
                vmTransResult = (vm != null) ? vm.getTransResult() : null;
                // Moves the slot 2 observer onto the current transResult, or drops it when vm or
                // transResult is null, so later setValue calls reach onChangeVmTransResult.
                updateLiveDataRegistration(2, vmTransResult);


                // read vm.transResult.getValue()
                vmTransResultGetValue1 = (vmTransResult != null) ? vmTransResult.getValue() : null;


                // read vm.transResult.length()
                vmTransResultLength2 = ((vmTransResultGetValue1) != null) ? vmTransResultGetValue1.length() : 0;
                if((dirtyFlags & 0x1cL) != 0) {
                    // Example: a transResult of "abc" gives length 3 and VISIBLE; null or "" gives
                    // 0 and GONE.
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
                // Does the same for msg in slot 1; with vm null the observer is removed and etInfo
                // gets null text.
                updateLiveDataRegistration(1, vmMsg);


                // read vm.msg.getValue()
                vmMsgGetValue = (vmMsg != null) ? vmMsg.getValue() : null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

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

            // The inverse listener is hooked to the view only on a full invalidate, and that
            // listener is what routes user edits into onChange above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        // The included binding runs its own pending work after this layout's views are set.
        executeBindingsOn(remindVip);
    }
    /**
     * Holds the current vm for the back button; one instance is kept in
     * mVmIvBackAndroidViewViewOnClickListener and reused across vm changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.selsaria.lyzwz.url_to_word.UrlToWordVM value;
        public OnClickListenerImpl setValue(com.selsaria.lyzwz.url_to_word.UrlToWordVM value) {
            this.value = value;
            // Returning null for a null vm lets the caller clear the click handler instead of
            // installing one bound to no vm.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When vm later becomes null, setValue is not called, so this instance keeps the old
            // vm but is no longer attached to the view.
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
