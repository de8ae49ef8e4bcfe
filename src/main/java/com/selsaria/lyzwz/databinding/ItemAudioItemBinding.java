package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.data.AudioBean;

/**
 * Abstract base for the binding of R.layout.item_audio_item, one device or imported audio file.
 */
public abstract class ItemAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTrans;

  @Bindable
  protected AudioBean mData;

  protected ItemAudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTrans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrans = btnTrans;
  }

  public abstract void setData(@Nullable AudioBean data);

  @Nullable
  public AudioBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAudioItemBinding>inflateInternal(inflater, R.layout.item_audio_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAudioItemBinding bind(@NonNull View view) {
    return (ItemAudioItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_audio_item);
  }
}
