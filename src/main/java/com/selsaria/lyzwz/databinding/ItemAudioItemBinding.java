package com.selsaria.lyzwz.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.data.AudioBean;

public abstract class ItemAudioItemBinding extends ViewDataBinding {
    @Bindable protected AudioBean mData;

    protected ItemAudioItemBinding(Object c, View root, int n) {
        super(c, root, n);
    }

    public abstract void setData(AudioBean data);
    public AudioBean getData() { return mData; }
}
