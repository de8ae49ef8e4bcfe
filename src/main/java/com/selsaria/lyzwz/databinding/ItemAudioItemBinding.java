/*
 * Row binding type built entirely on AudioRowBinding, passing the component and root view straight
 * up.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemAudioItemBinding extends AudioRowBinding {
    protected ItemAudioItemBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
