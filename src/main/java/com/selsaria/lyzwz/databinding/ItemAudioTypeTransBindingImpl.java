/*
 * Concrete subclass that passes construction straight to its parent and adds nothing else.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAudioTypeTransBindingImpl extends ItemAudioTypeTransBinding {
    public ItemAudioTypeTransBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }
}
