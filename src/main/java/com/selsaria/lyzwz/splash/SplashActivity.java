package com.selsaria.lyzwz.splash;

import android.content.Intent;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.databinding.ActivitySplashBinding;
import com.selsaria.lyzwz.main.MainActivity;

/**
 * Launcher. Making SplashVM seeds the protocol ids and asks the server for its own; after a short
 * pause the main screen opens and the splash closes.
 */
public class SplashActivity extends BaseActivity<SplashVM, ActivitySplashBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_splash;
    }
}
