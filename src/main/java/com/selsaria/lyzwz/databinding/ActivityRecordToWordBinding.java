package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.record_to_word.RecordToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.RippleView;

/**
 * Abstract base for the binding of R.layout.activity_record_to_word.
 */
public abstract class ActivityRecordToWordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReRecord;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected RecordToWordVM mVm;

  protected ActivityRecordToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReRecord, Button btnRecord, Button btnSave, EditTextWithScrollView etInfo,
      RippleView rippleView, NestedScrollView scrollView, TextView tvCopy, TextView tvLanguage,
      TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReRecord = btnReRecord;
    this.btnRecord = btnRecord;
    this.btnSave = btnSave;
    this.etInfo = etInfo;
    this.rippleView = rippleView;
    this.scrollView = scrollView;
    this.tvCopy = tvCopy;
    this.tvLanguage = tvLanguage;
    this.tvShare = tvShare;
  }

  public abstract void setVm(@Nullable RecordToWordVM vm);

  @Nullable
  public RecordToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityRecordToWordBinding>inflateInternal(inflater, R.layout.activity_record_to_word, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecordToWordBinding bind(@NonNull View view) {
    return (ActivityRecordToWordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_record_to_word);
  }
}
