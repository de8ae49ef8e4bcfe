/*
 * Holds references to the views of the word-to-audio layout (buttons, a text-size seek bar, time
 * labels, a text box and a list) and the WordToAudioVM they display. The static inflate methods
 * create activity_word_to_audio through ViewDataBinding.inflateInternal, and the bind methods wrap
 * an existing view. The constructor only stores the views it is given. A subclass must fill them
 * and implement setVm, which is the only writer of mVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.word_to_audio.WordToAudioVM;

public abstract class ActivityWordToAudioBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final Button btnTryDone;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  /**
   * This is a nested binding for an included layout, so it exposes that layout's views and has its
   * own pending-update state.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * A plain SeekBar reference; no listener is attached by the code in this class.
   */
  @NonNull
  public final SeekBar sbTextSize;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImportDoc;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Null until setVm runs, and getVm returns it unchanged, so callers must allow for null.
   */
  @Bindable
  protected WordToAudioVM mVm;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks. The
   * fifteen view arguments are stored as-is in final fields, in parameter order.
   */
  protected ActivityWordToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, Button btnTry, Button btnTryDone, ConstraintLayout clTitle,
      EditTextWithScrollView etInfo, LayoutRemindVipBinding remindVip, RecyclerView rvItem,
      SeekBar sbTextSize, NestedScrollView scrollView, TextView tvEndTime, TextView tvImportDoc,
      TextView tvStartTime, TextView tvTitle, View viewLine, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnTry = btnTry;
    this.btnTryDone = btnTryDone;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.remindVip = remindVip;
    this.rvItem = rvItem;
    this.sbTextSize = sbTextSize;
    this.scrollView = scrollView;
    this.tvEndTime = tvEndTime;
    this.tvImportDoc = tvImportDoc;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind so that the views
   * reflect it.
   */
  public abstract void setVm(@Nullable WordToAudioVM vm);

  @Nullable
  public WordToAudioVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_word_to_audio under root, attaching it only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and produces a tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWordToAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a parentless view, so the caller must add binding.getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityWordToAudioBinding>inflateInternal(inflater, R.layout.activity_word_to_audio, null, false, component);
  }

  public static ActivityWordToAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordToAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for a view already inflated from activity_word_to_audio; the cast relies
    // on the view coming from that layout.
    return (ActivityWordToAudioBinding)bind(component, view, R.layout.activity_word_to_audio);
  }
}
