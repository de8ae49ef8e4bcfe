/*
 * Hosts two tabs of speakers over one ChooseHostVM and hands the choice back to the caller along
 * with three slider values. Taps in the tabs write viewModel.speaker directly, because the tabs
 * fetch this activity's model instance.
 */
package com.selsaria.lyzwz.choose_host

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.choose_host.fragment.ChooseHostItemFragment
import com.selsaria.lyzwz.databinding.ActivityChooseHostBinding

/**
 * Picks a speaker and its speed, pitch and volume (0-15, 5 by default); 确定 returns them as the
 * extras speaker, playSpeed, playTone and playSound.
 */
class ChooseHostActivity : BaseActivity<ChooseHostVM, ActivityChooseHostBinding>() {

    override fun getContentViewId(): Int = R.layout.activity_choose_host

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        // Order matters: indexes 0 and 1 select the hostLists entries and must line up with the
        // two tab titles passed below.
        val fragmentList: ArrayList<Fragment> = arrayListOf(
            ChooseHostItemFragment.getInstance(0),
            ChooseHostItemFragment.getInstance(1)
        )
        binding.stLayout.setViewPager(binding.viewPager, arrayOf("基础音库", "精品音库"), this, fragmentList)
        binding.btnConfirm.setOnClickListener {
            val intent = Intent()
            intent.putExtra("speaker", viewModel.speaker.value)
            intent.putExtra("playSpeed", binding.sbSpeed.progress)
            intent.putExtra("playTone", binding.sbTone.progress)
            intent.putExtra("playSound", binding.sbSound.progress)
            // The caller gets RESULT_OK only through this button; the back arrow finishes without
            // setting a result, which leaves RESULT_CANCELED.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
