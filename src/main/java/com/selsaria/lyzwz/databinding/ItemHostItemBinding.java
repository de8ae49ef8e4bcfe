package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.choose_host.HostBean;

/**
 * Abstract base for the binding of R.layout.item_host_item, one speaker; the adapter shows
 * ivCheck on the chosen one.
 */
public abstract class ItemHostItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @Bindable
  protected HostBean mData;

  protected ItemHostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
  }

  public abstract void setData(@Nullable HostBean data);

  @Nullable
  public HostBean getData() {
    return mData;
  }

  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemHostItemBinding>inflateInternal(inflater, R.layout.item_host_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHostItemBinding bind(@NonNull View view) {
    return (ItemHostItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_host_item);
  }
}
