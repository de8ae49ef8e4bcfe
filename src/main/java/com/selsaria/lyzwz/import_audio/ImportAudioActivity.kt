/*
 * Lets the user pick audio to import, either from four tabbed lists or from the system file
 * picker. The shortcut icons, the tab titles and the search box all use tab indices, and these
 * follow the order in which fragments are added to the pager list. Once the storage permission
 * check is decided, the pager is attached. If permission was granted, device audio is scanned once
 * so the wx and QQ tab titles can show counts. A file picked in the system picker is saved to the
 * database and then posted over EventBus.
 */
package com.selsaria.lyzwz.import_audio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import cn.hutool.core.io.FileUtil
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseActivity
import com.selsaria.lyzwz.base.Cons
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.ActivityImportAudioBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.import_audio.fragment.ImportAudioItemFragment
import com.selsaria.lyzwz.import_audio.fragment.QQAudioItemFragment
import com.selsaria.lyzwz.import_audio.fragment.WxAudioItemFragment
import com.selsaria.lyzwz.utils.TimeUtils
import com.selsaria.lyzwz.utils.ToastUtil
import com.selsaria.lyzwz.utils.Utils
import org.greenrobot.eventbus.EventBus
import permison.PermissonUtil
import permison.listener.PermissionListener

class ImportAudioActivity : BaseActivity<ImportAudioVM, ActivityImportAudioBinding>() {

    /**
     * Tabs 0 and 3 use the same fragment type but separate instances, so their setSearch calls
     * reach different objects.
     */
    private val allAudioItemFragment = ImportAudioItemFragment.getInstance()
    private val otherAudioItemFragment = ImportAudioItemFragment.getInstance()
    private val wxAudioItemFragment = WxAudioItemFragment.getInstance()
    private val qqAudioItemFragment = QQAudioItemFragment.getInstance()
    /**
     * onActivityResult checks for this code to recognise the picker's result.
     */
    private val audioRequestCode = 1001

    override fun getContentViewId() = R.layout.activity_import_audio

    override fun initData() {
        super.initData()
        binding.vm = viewModel
        // The view model's ivBack sets this to true, which closes the screen.
        viewModel.backSuccess.observe(this) {
            if (it) finish()
        }
        binding.ivImport.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT) //打开系统的文件管理器
            intent.type = "audio/*" //选择音频
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, audioRequestCode)  //回调
        }

        binding.ivAll.setOnClickListener {
            // Indices 0 to 3 map to all, wx, QQ and other, matching the order fragmentList is
            // filled below.
            binding.stLayout.currentTab = 0
        }
        binding.ivWx.setOnClickListener {
            binding.stLayout.currentTab = 1
        }
        binding.ivQQ.setOnClickListener {
            binding.stLayout.currentTab = 2
        }
        binding.ivOther.setOnClickListener {
            binding.stLayout.currentTab = 3
        }

        val fragmentList: ArrayList<Fragment> = ArrayList()
        fragmentList.add(allAudioItemFragment)
        fragmentList.add(wxAudioItemFragment)
        fragmentList.add(qqAudioItemFragment)
        fragmentList.add(otherAudioItemFragment)
        // The pager is attached only inside these callbacks, so the tabs appear once the
        // permission request is settled.
        PermissonUtil.checkPermission(this@ImportAudioActivity, object : PermissionListener {
            override fun havePermission() {
                val audioList = Utils.getAudioList(this@ImportAudioActivity)
                var totalWx = 0
                var totalQQ = 0
                // Each path that starts with the wx or QQ prefix adds one to that count. For
                // example, three files under the wx prefix give the title "微信(3)".
                audioList.forEach {
                    if (it.path.startsWith(Cons.wxFilesStart)) {
                        totalWx += 1
                    }
                    if (it.path.startsWith(Cons.qqFilesStart)) {
                        totalQQ += 1
                    }
                }

                val mTitles = arrayOf("全部音频", "微信($totalWx)", "QQ($totalQQ)", "其他")
                binding.stLayout.setViewPager(binding.viewPager, mTitles, this@ImportAudioActivity, fragmentList)
            }

            override fun requestPermissionFail() {
                ToastUtil.showLong(this@ImportAudioActivity, "无存储权限，无法获取完整音频列表")
                // When permission is denied, no scan is done and both counts show as zero.
                val mTitles = arrayOf("全部音频", "微信(0)", "QQ(0)", "其他")
                binding.stLayout.setViewPager(binding.viewPager, mTitles, this@ImportAudioActivity, fragmentList)
            }

        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the tab that is current when the text changes receives the new filter. The
                // other tabs are not updated.
                when (binding.stLayout.currentTab) {
                    0 -> allAudioItemFragment.setSearch(s?.toString())
                    1 -> wxAudioItemFragment.setSearch(s?.toString())
                    2 -> qqAudioItemFragment.setSearch(s?.toString())
                    3 -> otherAudioItemFragment.setSearch(s?.toString())
                }
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == audioRequestCode) {
                val uri = data!!.data
                val path = Utils.getFilePathByUri(this@ImportAudioActivity, uri)
                val name = FileUtil.getName(path)
                // The stored time is the moment of import, not a date taken from the file.
                val time = TimeUtils.getTime(System.currentTimeMillis())
                val size = "0"
                val bean = AudioBean(name, time, size, path)
                // The bean is stored first and then posted, so any subscriber to AudioBean events
                // receives the same entry that was saved.
                DataHelper.insertAudio(this@ImportAudioActivity, bean)
                EventBus.getDefault().post(bean)
            }

        }
    }
}
