/*
 * Base binding for the ImportAudioVM layout: it finds the etSearch field, the ivAll, ivImport,
 * ivOther, ivQQ and ivWx images, the stLayout tab layout and the viewPager by id once at
 * construction. They are public final fields for direct use by callers, beside the bound
 * ImportAudioVM that getVm returns.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.import_audio.ImportAudioVM;

public abstract class ActivityImportAudioBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ImageView ivAll, ivImport, ivOther, ivQQ, ivWx;
    public final SlidingTabLayout stLayout;
    public final ViewPager viewPager;
    @Bindable protected ImportAudioVM mVm;

    protected ActivityImportAudioBinding(Object c, View root, int n) {
        super(c, root, n);
        // findViewById returns null for an id absent from root, so any of these fields can be null
        // if the layout lacks that view.
        etSearch = root.findViewById(R.id.etSearch);
        ivAll = root.findViewById(R.id.ivAll);
        ivImport = root.findViewById(R.id.ivImport);
        ivOther = root.findViewById(R.id.ivOther);
        ivQQ = root.findViewById(R.id.ivQQ);
        ivWx = root.findViewById(R.id.ivWx);
        stLayout = root.findViewById(R.id.stLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    public abstract void setVm(ImportAudioVM vm);
    public ImportAudioVM getVm() { return mVm; }
}
