package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.lyzwz.R;

/**
 * Abstract base for the binding of R.layout.fragment_audio_type_trans.
 */
public abstract class FragmentAudioTypeTransBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  protected FragmentAudioTypeTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }

  @NonNull
  public static FragmentAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAudioTypeTransBinding>inflateInternal(inflater, R.layout.fragment_audio_type_trans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAudioTypeTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAudioTypeTransBinding bind(@NonNull View view) {
    return (FragmentAudioTypeTransBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_audio_type_trans);
  }
}
