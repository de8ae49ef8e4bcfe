/*
 * Holds the page title and a back signal for WebViewActivity: ivBack sets backSuccess to true, and
 * the activity observes it to finish.
 */
package com.selsaria.lyzwz.webview;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.base.BaseVM;

public class WebViewVM extends BaseVM {
    public MutableLiveData<Boolean> backSuccess = new MutableLiveData<>();
    public MutableLiveData<String> titleName = new MutableLiveData<>();

    public WebViewVM(@NonNull Application application) {
        super(application);
    }

    public void ivBack(View view) {
        backSuccess.setValue(true);
    }
}
