/*
 * Supplies the contact lines and the back signal for CustomerServiceActivity.
 */
package com.selsaria.lyzwz.customer_service;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.base.BaseVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CustomerServiceVM extends BaseVM {
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    /** Contact lines "label：value"; a tap copies the value. */
    public List<String> items = new ArrayList<>(Arrays.asList(
            "客服邮箱：service@vendor.example",
            "客服QQ：800000000",
            "工作时间：周一至周五 9:00-18:00"));

    public CustomerServiceVM(@NonNull Application application) {
        super(application);
        // Starts at false so that the activity's observer, which finishes only on true, gets a
        // harmless first value.
        backSuccess.setValue(false);
    }

    /**
     * Setting true makes the activity's observer call finish.
     */
    public void ivBack(View view) {
        backSuccess.setValue(true);
    }
}
