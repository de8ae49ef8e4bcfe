package com.selsaria.lyzwz.files;

import android.app.Application;

import androidx.annotation.NonNull;

import com.selsaria.lyzwz.base.BaseVM;

/**
 * View model of the file library tab. The list itself comes from DataHelper and the manage mode
 * from MainVM, which the activity's tvDeal drives.
 */
public class FilesVM extends BaseVM {
    public FilesVM(@NonNull Application application) {
        super(application);
    }
}
