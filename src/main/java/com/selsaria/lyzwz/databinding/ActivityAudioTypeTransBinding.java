package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_type_trans.AudioTypeTransVM;

/**
 * Abstract base for the binding of R.layout.activity_audio_type_trans.
 */
public abstract class ActivityAudioTypeTransBinding extends ViewDataBinding {
  @Bindable
  protected AudioTypeTransVM mVm;

  protected ActivityAudioTypeTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AudioTypeTransVM vm);

  @Nullable
  public AudioTypeTransVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioTypeTransBinding>inflateInternal(inflater, R.layout.activity_audio_type_trans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioTypeTransBinding bind(@NonNull View view) {
    return (ActivityAudioTypeTransBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_type_trans);
  }
}
