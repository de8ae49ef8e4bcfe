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
import com.selsaria.lyzwz.audio_cut.AudioCutVM;

/**
 * Abstract base for the binding of R.layout.activity_audio_cut.
 */
public abstract class ActivityAudioCutBinding extends ViewDataBinding {
  @Bindable
  protected AudioCutVM mVm;

  protected ActivityAudioCutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable AudioCutVM vm);

  @Nullable
  public AudioCutVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioCutBinding>inflateInternal(inflater, R.layout.activity_audio_cut, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioCutBinding bind(@NonNull View view) {
    return (ActivityAudioCutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_cut);
  }
}
