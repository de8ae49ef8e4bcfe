/*
 * Exposes a RecyclerView and a TextView from its layout, each found by id in the constructor;
 * nothing is data-bound, so the code holding the binding fills and wires both views itself.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.selsaria.lyzwz.R;

public abstract class FragmentFilesBinding extends ViewDataBinding {
    public final RecyclerView rvFiles;
    public final TextView tvDelete;

    protected FragmentFilesBinding(Object c, View root, int n) {
        super(c, root, n);
        rvFiles = root.findViewById(R.id.rvFiles);
        tvDelete = root.findViewById(R.id.tvDelete);
    }
}
