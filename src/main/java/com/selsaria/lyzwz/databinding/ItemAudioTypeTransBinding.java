/*
 * Row binding type with no members of its own; everything comes from AudioRowBinding.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemAudioTypeTransBinding extends AudioRowBinding {
    protected ItemAudioTypeTransBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
