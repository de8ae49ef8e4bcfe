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
import com.selsaria.lyzwz.data.AudioBean;

/**
 * Abstract base for the binding of R.layout.item_audio_type_trans.
 */
public abstract class ItemAudioTypeTransBinding extends ViewDataBinding {
  @Bindable
  protected AudioBean mData;

  protected ItemAudioTypeTransBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable AudioBean data);

  @Nullable
  public AudioBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAudioTypeTransBinding>inflateInternal(inflater, R.layout.item_audio_type_trans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAudioTypeTransBinding bind(@NonNull View view) {
    return (ItemAudioTypeTransBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audio_type_trans);
  }
}
