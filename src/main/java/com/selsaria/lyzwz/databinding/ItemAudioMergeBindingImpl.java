/*
 * Concrete row binding that forwards its component and root view to the parent constructor.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAudioMergeBindingImpl extends ItemAudioMergeBinding {
    public ItemAudioMergeBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }
}
