/*
 * Concrete row binding that hands its arguments to the parent and adds nothing else.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

public class ItemAudioCutBindingImpl extends ItemAudioCutBinding {
    public ItemAudioCutBindingImpl(DataBindingComponent c, View root) {
        super(c, root);
    }
}
