/*
 * Holds home-screen actions that need no fragment state: a banner request and two click handlers a
 * layout can bind to. getBannerList sends a request through mainService on an IO thread. It
 * publishes the image URLs on the main thread through a LiveData created for that call.
 */
package com.selsaria.lyzwz.home;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.selsaria.lyzwz.base.BaseVM;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.data.BannerBean;
import com.selsaria.lyzwz.import_audio.ImportAudioActivity;
import com.selsaria.lyzwz.record_to_word.RecordToWordAliActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeVM extends BaseVM {

    public HomeVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new request and returns a new LiveData. A non-success status code yields
     * an empty list, while a request error leaves the LiveData with no value.
     */
    public MutableLiveData<List<String>> getBannerList() {
        MutableLiveData<List<String>> bannerList = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        map.put("appexpId", Cons.APPEXPID);

        mainService.getBanner(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BannerBean>() {
                    @Override
                    public void accept(BannerBean bannerBean) throws Exception {
                        if (bannerBean.getStatusCode() == Cons.SUCCESS_CODE) {
                            List<String> list = new ArrayList<>();
                            for (BannerBean.DataDTO dataDTO : bannerBean.getData()) {
                                // Drops BASE_URL's last character before adding the image path. A
                                // base ending in "x/" plus the path "/a.png" gives "x/a.png", with
                                // no doubled slash.
                                list.add(Cons.BASE_URL.substring(0, Cons.BASE_URL.length() - 1) + dataDTO.getShowImg());
                            }
                            bannerList.setValue(list);
                        } else {
                            bannerList.setValue(new ArrayList<>());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are ignored
                    }
                });

        return bannerList;
    }


    /**
     * Takes a View so a layout click binding can call it; the view's context starts the recording
     * activity.
     */
    public void recordToWord(View view){
        view.getContext().startActivity(new Intent(view.getContext(), RecordToWordAliActivity.class));
    }

    /**
     * Same pattern as recordToWord, opening the audio import screen.
     */
    public void allAudio(View view){
        view.getContext().startActivity(new Intent(view.getContext(), ImportAudioActivity.class));
    }


}
