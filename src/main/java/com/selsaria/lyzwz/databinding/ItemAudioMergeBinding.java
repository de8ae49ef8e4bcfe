/*
 * Another AudioRowBinding subtype with no extra fields or methods; all row logic lives in the
 * parent.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemAudioMergeBinding extends AudioRowBinding {
    protected ItemAudioMergeBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
