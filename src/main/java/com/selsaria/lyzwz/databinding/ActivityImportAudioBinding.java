package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.import_audio.ImportAudioVM;

/**
 * Abstract base for the binding of R.layout.activity_import_audio.
 */
public abstract class ActivityImportAudioBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final SlidingTabLayout stLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ImportAudioVM mVm;

  protected ActivityImportAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivAll, ImageView ivImport, ImageView ivOther, ImageView ivQQ,
      ImageView ivWx, SlidingTabLayout stLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAll = ivAll;
    this.ivImport = ivImport;
    this.ivOther = ivOther;
    this.ivQQ = ivQQ;
    this.ivWx = ivWx;
    this.stLayout = stLayout;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable ImportAudioVM vm);

  @Nullable
  public ImportAudioVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityImportAudioBinding>inflateInternal(inflater, R.layout.activity_import_audio, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityImportAudioBinding bind(@NonNull View view) {
    return (ActivityImportAudioBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_import_audio);
  }
}
