/*
 * Concrete class for this row binding; construction is delegated unchanged to its parent.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAudioItemBindingImpl extends ItemAudioItemBinding {
    public ItemAudioItemBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }
}
