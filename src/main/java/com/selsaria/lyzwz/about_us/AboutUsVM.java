/*
 * Holds the about screen's back flag and version label, building the label once in the constructor
 * from MyApplication.INSTANCE, which MyApplication.onCreate must already have set; a failed
 * package lookup leaves the label ending in a bare V.
 */
package com.selsaria.lyzwz.about_us;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.MyApplication;
import com.selsaria.lyzwz.base.BaseVM;

public class AboutUsVM extends BaseVM {
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> version = new MutableLiveData<>();

    public AboutUsVM(@NonNull Application application) {
        super(application);
        backSuccess.setValue(false);
        version.setValue("当前版本 V" + MyApplication.INSTANCE.getVersion());
    }

    public void ivBack(View view) {
        backSuccess.setValue(true);
    }
}
