package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_merge.AudioMergeVM;

/**
 * Abstract base for the binding of R.layout.activity_audio_merge.
 */
public abstract class ActivityAudioMergeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnMerge;

  @Bindable
  protected AudioMergeVM mVm;

  protected ActivityAudioMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMerge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMerge = btnMerge;
  }

  public abstract void setVm(@Nullable AudioMergeVM vm);

  @Nullable
  public AudioMergeVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioMergeBinding>inflateInternal(inflater, R.layout.activity_audio_merge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioMergeBinding bind(@NonNull View view) {
    return (ActivityAudioMergeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_merge);
  }
}
