package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** layout_remind_vip, included by the speech screens; nothing bound (the screens find btnVip by id). */
public abstract class LayoutRemindVipBinding extends ViewDataBinding {
    protected LayoutRemindVipBinding(Object c, View root, int n) {
        super(c, root, n);
    }
}
