/*
 * Base binding of the audio type conversion screen. It holds only the rvItem list, found by id
 * under the root.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;

public abstract class FragmentAudioTypeTransBinding extends ViewDataBinding {
    public final RecyclerView rvItem;

    protected FragmentAudioTypeTransBinding(Object c, View root, int n) {
        super(c, root, n);
        rvItem = root.findViewById(R.id.rvItem);
    }
}
