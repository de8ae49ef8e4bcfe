/*
 * Declares the views and the UrlToWordVM variable of the url-to-text screen, with static ways to
 * get an instance. inflate builds the layout together with its binding, and bind wraps a view that
 * has already been inflated. The subclass finds every view and passes it to the constructor, which
 * only stores it.
 */
package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.selsaria.lyzwz.url_to_word.UrlToWordVM;
import com.selsaria.lyzwz.widget.EditTextWithScrollView;

/**
 * Abstract base for the binding of R.layout.activity_url_to_word: the views with ids, the included
 * remind layout and the vm that ActivityUrlToWordBindingImpl binds.
 */
public abstract class ActivityUrlToWordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EditTextWithScrollView etInfo;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final LinearLayout llOther;

  /**
   * This is the binding of the included remind layout, not a view.
   */
  @NonNull
  public final LayoutRemindVipBinding remindVip;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTrans;

  @NonNull
  public final View viewLine;

  /**
   * getVm reads this field. It is set through the abstract setVm, so the subclass decides how a
   * new model triggers a rebind.
   */
  @Bindable
  protected UrlToWordVM mVm;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed fields. The views arrive
   * already found and are stored as given.
   */
  protected ActivityUrlToWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, EditTextWithScrollView etInfo, EditText etUrl, LinearLayout llOther,
      LayoutRemindVipBinding remindVip, RecyclerView rvItem, NestedScrollView scrollView,
      TextView tvTrans, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.etInfo = etInfo;
    this.etUrl = etUrl;
    this.llOther = llOther;
    this.remindVip = remindVip;
    this.rvItem = rvItem;
    this.scrollView = scrollView;
    this.tvTrans = tvTrans;
    this.viewLine = viewLine;
  }

  public abstract void setVm(@Nullable UrlToWordVM vm);

  @Nullable
  public UrlToWordVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityUrlToWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_url_to_word with the default DataBindingComponent. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityUrlToWordBinding>inflateInternal(inflater, R.layout.activity_url_to_word, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUrlToWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityUrlToWordBinding bind(@NonNull View view) {
    // Binds an existing view against activity_url_to_word with the default component. The cast
    // holds only for a view inflated from that layout.
    return (ActivityUrlToWordBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_url_to_word);
  }
}
