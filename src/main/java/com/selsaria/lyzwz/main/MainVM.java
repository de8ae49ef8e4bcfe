package com.selsaria.lyzwz.main;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.base.BaseVM;

/**
 * Main screen: the title of the shown tab and the file library's manage mode, which tvDeal turns
 * on and off and FilesFragment follows.
 */
public class MainVM extends BaseVM {
    public MutableLiveData<String> fmTitle = new MutableLiveData<>();
    public MutableLiveData<Boolean> isDeal = new MutableLiveData<>(false);

    public MainVM(@NonNull Application application) {
        super(application);
    }

    public void deal(View view) {
        isDeal.setValue(!Boolean.TRUE.equals(isDeal.getValue()));
    }
}
