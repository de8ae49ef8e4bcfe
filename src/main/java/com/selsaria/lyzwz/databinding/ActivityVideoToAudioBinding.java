/*
 * Declares the views of the activity_video_to_audio layout as public fields, together with the vm
 * variable, and offers static inflate and bind entry points; the concrete binding logic and setVm
 * live in a subclass. The inflate overloads without a component use DataBindingUtil's default
 * component, and every overload goes through inflateInternal with
 * R.layout.activity_video_to_audio.
 */
package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.video_to_audio.VideoToAudioVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar;

public abstract class ActivityVideoToAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final MusicSpectrumBar musicBar;

  /**
   * This is the binding of the included layout rather than a plain view, so its bindings run
   * together with this one.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final SeekBar sbPosition;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Written by the subclass's setVm and read by getVm; it is null until a vm is set.
   */
  @Bindable
  protected VideoToAudioVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already found in the layout, in this fixed order.
   */
  protected ActivityVideoToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSound, ConstraintLayout clTitle, EditTextWithScrollView etInfo,
      ImageView ivPlay, MusicSpectrumBar musicBar, LayoutRemindVipBinding remindVip,
      RecyclerView rvItem, SeekBar sbPosition, NestedScrollView scrollView, TextView tvEndTime,
      TextView tvSetting, TextView tvStartTime, TextView tvTitle, View viewLine, View viewLine2,
      View viewLine3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.ivPlay = ivPlay;
    this.musicBar = musicBar;
    this.remindVip = remindVip;
    this.rvItem = rvItem;
    this.sbPosition = sbPosition;
    this.scrollView = scrollView;
    this.tvEndTime = tvEndTime;
    this.tvSetting = tvSetting;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Implementations store the vm and schedule a rebind of the views.
   */
  public abstract void setVm(@Nullable VideoToAudioVM vm);

  @Nullable
  public VideoToAudioVM getVm() {
    return mVm;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root.
   */
  @NonNull
  public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the layout id makes inflateInternal pick the binding class for this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToAudioBinding>inflateInternal(inflater, R.layout.activity_video_to_audio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere.
   */
  @NonNull
  public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoToAudioBinding>inflateInternal(inflater, R.layout.activity_video_to_audio, null, false, component);
  }

  /**
   * Binds an already inflated view; the cast relies on the view having come from
   * activity_video_to_audio.
   */
  public static ActivityVideoToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoToAudioBinding)bind(component, view, R.layout.activity_video_to_audio);
  }
}
