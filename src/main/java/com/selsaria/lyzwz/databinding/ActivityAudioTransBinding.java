package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_trans.AudioTransVM;

/**
 * Abstract base for the binding of R.layout.activity_audio_trans.
 */
public abstract class ActivityAudioTransBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final TextView btnPick;

  @Bindable
  protected AudioTransVM mVm;

  protected ActivityAudioTransBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem,
      TextView tvTo,
      TextView btnSpeak,
      TextView btnPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.tvTo = tvTo;
    this.btnSpeak = btnSpeak;
    this.btnPick = btnPick;
  }

  public abstract void setVm(@Nullable AudioTransVM vm);

  @Nullable
  public AudioTransVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioTransBinding>inflateInternal(inflater, R.layout.activity_audio_trans, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioTransBinding bind(@NonNull View view) {
    return (ActivityAudioTransBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_trans);
  }
}
