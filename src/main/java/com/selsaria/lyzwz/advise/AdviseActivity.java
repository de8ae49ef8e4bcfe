/*
 * Binds AdviseVM to the layout, whose fields and submit button feed AdviseVM.submit, and finishes
 * once the view model sets backSuccess true, either from the back button or after a successful
 * submission.
 */
package com.selsaria.lyzwz.advise;

import androidx.lifecycle.Observer;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.databinding.ActivityAdviseBinding;

public class AdviseActivity extends BaseActivity<AdviseVM, ActivityAdviseBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.setVm(viewModel);
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_advise;
    }
}
