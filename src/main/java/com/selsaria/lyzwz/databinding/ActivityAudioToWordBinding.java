package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.audio_to_word.AudioToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar;

/**
 * Abstract base for the binding of R.layout.activity_audio_to_word.
 */
public abstract class ActivityAudioToWordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final MusicSpectrumBar musicBar;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected AudioToWordVM mVm;

  protected ActivityAudioToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditTextWithScrollView etInfo, MusicSpectrumBar musicBar,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etInfo = etInfo;
    this.musicBar = musicBar;
    this.scrollView = scrollView;
  }

  public abstract void setVm(@Nullable AudioToWordVM vm);

  @Nullable
  public AudioToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAudioToWordBinding>inflateInternal(inflater, R.layout.activity_audio_to_word, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAudioToWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAudioToWordBinding bind(@NonNull View view) {
    return (ActivityAudioToWordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_audio_to_word);
  }
}
