/*
 * Base view model that gives every subclass the application, the user-info preferences and one
 * shared MainService client. The Retrofit client is built on first use and kept in a static field,
 * so all view models reuse it. Gson parses the replies, and the RxJava2 adapter makes the calls
 * return Observables.
 */
package com.selsaria.lyzwz.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseVM extends AndroidViewModel {
    private static MainService service;

    protected Application mApp;
    protected SharedPreferences sp;
    protected MainService mainService;

    public BaseVM(@NonNull Application application) {
        super(application);
        mApp = application;
        sp = application.getSharedPreferences(Cons.USER_INFO, Context.MODE_PRIVATE);
        mainService = getService();
    }

    /**
     * Synchronized so that two view models created at the same moment cannot build two clients.
     */
    private static synchronized MainService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(Cons.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MainService.class);
        }
        return service;
    }
}
