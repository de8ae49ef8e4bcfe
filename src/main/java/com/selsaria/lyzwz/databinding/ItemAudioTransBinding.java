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
import com.selsaria.lyzwz.audio_trans.AudioTransBean;

/**
 * Abstract base for the binding of R.layout.item_audio_trans.
 */
public abstract class ItemAudioTransBinding extends ViewDataBinding {
  @Bindable
  protected AudioTransBean mData;

  protected ItemAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable AudioTransBean data);

  @Nullable
  public AudioTransBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAudioTransBinding>inflateInternal(inflater, R.layout.item_audio_trans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAudioTransBinding bind(@NonNull View view) {
    return (ItemAudioTransBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audio_trans);
  }
}
