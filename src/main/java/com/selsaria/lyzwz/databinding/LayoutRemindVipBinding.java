package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;

/**
 * Abstract base for the binding of R.layout.layout_remind_vip, included by the speech screens. It
 * has no variables; the screens set the click on btnVip.
 */
public abstract class LayoutRemindVipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVip;

  protected LayoutRemindVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVip = btnVip;
  }

  @NonNull
  public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutRemindVipBinding>inflateInternal(inflater, R.layout.layout_remind_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRemindVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRemindVipBinding bind(@NonNull View view) {
    return (LayoutRemindVipBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_remind_vip);
  }
}
