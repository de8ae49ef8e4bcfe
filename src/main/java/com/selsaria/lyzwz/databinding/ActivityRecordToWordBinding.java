/*
 * Holds the record-to-text screen's three buttons, editor, ripple view, scroll view and three text
 * actions, each found by id under the root, plus the RecordToWordVM that a subclass sets through
 * setVm and getVm returns.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.record_to_word.RecordToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.RippleView;

public abstract class ActivityRecordToWordBinding extends ViewDataBinding {
    public final Button btnReRecord, btnRecord, btnSave;
    public final EditTextWithScrollView etInfo;
    public final RippleView rippleView;
    public final NestedScrollView scrollView;
    public final TextView tvCopy, tvLanguage, tvShare;
    @Bindable protected RecordToWordVM mVm;

    /**
     * Each view is looked up once under root, and an id absent from the layout leaves its field
     * null. n is the observed slot count, which ActivityRecordToWordBindingImpl sets to 3.
     */
    protected ActivityRecordToWordBinding(Object c, View root, int n) {
        super(c, root, n);
        btnReRecord = root.findViewById(R.id.btnReRecord);
        btnRecord = root.findViewById(R.id.btnRecord);
        btnSave = root.findViewById(R.id.btnSave);
        etInfo = root.findViewById(R.id.etInfo);
        rippleView = root.findViewById(R.id.rippleView);
        scrollView = root.findViewById(R.id.scrollView);
        tvCopy = root.findViewById(R.id.tvCopy);
        tvLanguage = root.findViewById(R.id.tvLanguage);
        tvShare = root.findViewById(R.id.tvShare);
    }

    public abstract void setVm(RecordToWordVM vm);
    public RecordToWordVM getVm() { return mVm; }
}
