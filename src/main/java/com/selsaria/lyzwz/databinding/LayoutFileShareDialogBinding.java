/*
 * Binding for the file-share dialog layout: the constructor finds the cancel, share-file and
 * share-text views in the root by id. inflate builds it through the default binding component,
 * with no parent.
 */
package com.selsaria.lyzwz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;

public abstract class LayoutFileShareDialogBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvShareFile;
    public final TextView tvShareText;

    protected LayoutFileShareDialogBinding(Object c, View root, int n) {
        super(c, root, n);
        tvCancel = root.findViewById(R.id.tvCancel);
        tvShareFile = root.findViewById(R.id.tvShareFile);
        tvShareText = root.findViewById(R.id.tvShareText);
    }

    public static LayoutFileShareDialogBinding inflate(LayoutInflater i) {
        // A null parent with false means the root is not attached anywhere; the caller places it,
        // for example as a dialog's content.
        return inflateInternal(i, R.layout.layout_file_share_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
