/*
 * Lists the audio that Utils.getAudioList returns for the "wx" source and lets the user open one
 * in AudioToWordActivity by its path. initData loads the list once and wires the adapter.
 * setSearch then switches the adapter between the full list and a name-filtered copy. Unlike
 * ImportAudioItemFragment, this list is not sorted and is not reloaded on EventBus events.
 */
package com.selsaria.lyzwz.import_audio.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.audio_to_word.AudioToWordActivity
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.FragmentImportAudioItemBinding
import com.selsaria.lyzwz.utils.Utils

/** 来自微信下载的音频*/
class WxAudioItemFragment :
    BaseFragment<ImportAudioItemVM, FragmentImportAudioItemBinding>() {

    companion object {
        fun getInstance(): WxAudioItemFragment {
            return WxAudioItemFragment()
        }
    }

    private val audioItemAdapter = AudioItemAdapter()
    /**
     * Assigned in initData, so calling setSearch before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dataList: MutableList<AudioBean>

    override fun getContentViewId(): Int = R.layout.fragment_import_audio_item

    override fun initImmersionBar() {
        dealCommonBase()
    }

    override fun initData() {
        super.initData()

        dataList = Utils.getAudioList(context, "wx")
        binding.rvItem.layoutManager = LinearLayoutManager(context)

        binding.rvItem.adapter = audioItemAdapter

        audioItemAdapter.setNewInstance(dataList)
        audioItemAdapter.setEmptyView(R.layout.layout_files_empty)

        audioItemAdapter.addChildClickViewIds(R.id.btnTrans)

        // i indexes the rows currently shown, which after a search are the filtered ones.
        audioItemAdapter.setOnItemChildClickListener { _, _, i ->
            val intent = Intent(context, AudioToWordActivity::class.java)
            intent.putExtra("path", audioItemAdapter.data[i].path)
            startActivity(intent)
        }

    }

    fun setSearch(info: String?) {
        // A null, empty or whitespace-only query restores the full list.
        if (info.isNullOrBlank()) {
            audioItemAdapter.setNewInstance(dataList)
            return
        }

        val list = mutableListOf<AudioBean>()
        dataList.forEach {
            // Case-sensitive substring match on the name.
            if (it.name.contains(info)) {
                list.add(it)
            }
        }
        audioItemAdapter.setNewInstance(list)
    }

}
