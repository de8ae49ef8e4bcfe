/*
 * Row binding type whose views and binding behaviour all come from AudioRowBinding; it adds no
 * members of its own.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public abstract class ItemAudioCutBinding extends AudioRowBinding {
    protected ItemAudioCutBinding(DataBindingComponent c, View root) {
        super(c, root);
    }
}
