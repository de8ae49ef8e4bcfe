/*
 * Holds direct references to the views of the video-to-word screen layout and to the VideoToWordVM
 * it displays. The static inflate methods create the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that has already been
 * inflated. The constructor only stores the views it is given. A subclass must fill those views
 * and implement setVm, which is the only path that writes mVm. Callers read the view model back
 * through getVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.video_to_word.VideoToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;
import com.selsaria.lyzwz.widget.musicspectrumbar.MusicSpectrumBar;

public abstract class ActivityVideoToWordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSound;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final MusicSpectrumBar musicBar;

  /**
   * This is a nested binding for the included layout rather than a View, so it carries its own
   * bound views and its own pending updates.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Null until setVm runs, and getVm returns it unchanged, so callers of getVm must handle null.
   */
  @Bindable
  protected VideoToWordVM mVm;

  /**
   * _localFieldCount sets how many observable slots the base class tracks for this binding, and
   * the Impl subclass passes 3. Each view argument is stored as-is in a final field.
   */
  protected ActivityVideoToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSound, ConstraintLayout clTitle, EditTextWithScrollView etInfo,
      MusicSpectrumBar musicBar, LayoutRemindVipBinding remindVip, RecyclerView rvItem,
      NestedScrollView scrollView, View viewLine, View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSound = clSound;
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.musicBar = musicBar;
    this.remindVip = remindVip;
    this.rvItem = rvItem;
    this.scrollView = scrollView;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  /**
   * Implementations store the model, mark it dirty and ask for a rebind, so the views refresh on
   * the next binding pass.
   */
  public abstract void setVm(@Nullable VideoToWordVM vm);

  @Nullable
  public VideoToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but uses the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_to_word under root and adds it to root when attachToRoot is true;
    // the returned binding owns the new view tree.
    return ViewDataBinding.<ActivityVideoToWordBinding>inflateInternal(inflater, R.layout.activity_video_to_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and creates a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null root and false means the result has no parent, so the caller must place
    // binding.getRoot() into the hierarchy itself.
    return ViewDataBinding.<ActivityVideoToWordBinding>inflateInternal(inflater, R.layout.activity_video_to_word, null, false, component);
  }

  public static ActivityVideoToWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToWordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that was inflated from activity_video_to_word; the cast
    // assumes the view really came from that layout.
    return (ActivityVideoToWordBinding)bind(component, view, R.layout.activity_video_to_word);
  }
}
