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
 * Abstract base for the binding of R.layout.fragment_choose_host_item: a list, no variables.
 */
public abstract class FragmentChooseHostItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  protected FragmentChooseHostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
  }

  @NonNull
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentChooseHostItemBinding>inflateInternal(inflater, R.layout.fragment_choose_host_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChooseHostItemBinding bind(@NonNull View view) {
    return (FragmentChooseHostItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_choose_host_item);
  }
}
