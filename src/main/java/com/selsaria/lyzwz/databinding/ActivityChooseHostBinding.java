package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.choose_host.ChooseHostVM;

/**
 * Abstract base for the binding of R.layout.activity_choose_host.
 */
public abstract class ActivityChooseHostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SeekBar sbSound;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbTone;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ChooseHostVM mVm;

  protected ActivityChooseHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, SeekBar sbSound, SeekBar sbSpeed, SeekBar sbTone,
      SlidingTabLayout stLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.sbSound = sbSound;
    this.sbSpeed = sbSpeed;
    this.sbTone = sbTone;
    this.stLayout = stLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ChooseHostVM vm);

  @Nullable
  public ChooseHostVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChooseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityChooseHostBinding>inflateInternal(inflater, R.layout.activity_choose_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChooseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChooseHostBinding bind(@NonNull View view) {
    return (ActivityChooseHostBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_choose_host);
  }
}
