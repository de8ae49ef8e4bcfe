package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_cut_deal.AudioCutDealVM;

/**
 * Abstract base for the binding of R.layout.activity_audio_cut_deal.
 */
public abstract class ActivityAudioCutDealBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final SeekBar sbStart;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final SeekBar sbEnd;

  @NonNull
  public final TextView btnCut;

  @Bindable
  protected AudioCutDealVM mVm;

  protected ActivityAudioCutDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      TextView tvStartTime,
      SeekBar sbStart,
      TextView tvEndTime,
      SeekBar sbEnd,
      TextView btnCut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvStartTime = tvStartTime;
    this.sbStart = sbStart;
    this.tvEndTime = tvEndTime;
    this.sbEnd = sbEnd;
    this.btnCut = btnCut;
  }

  public abstract void setVm(@Nullable AudioCutDealVM vm);

  @Nullable
  public AudioCutDealVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioCutDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioCutDealBinding>inflateInternal(inflater, R.layout.activity_audio_cut_deal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioCutDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioCutDealBinding bind(@NonNull View view) {
    return (ActivityAudioCutDealBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_cut_deal);
  }
}
