/*
 * Lists audio for import by merging the entries from DataHelper.getAudio with those from
 * Utils.getAudioList, ordering them by time (largest first) and showing them through
 * AudioItemAdapter. initData builds the list, wires the transcribe button and registers with
 * EventBus. After that, any posted AudioBean makes onEvent rebuild the same list. setSearch
 * filters dataList by name without changing it.
 */
package com.selsaria.lyzwz.import_audio.fragment

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.audio_to_word.AudioToWordActivity
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.data.AudioBean
import com.selsaria.lyzwz.databinding.FragmentImportAudioItemBinding
import com.selsaria.lyzwz.db.DataHelper
import com.selsaria.lyzwz.utils.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 导入音频项
class ImportAudioItemFragment : BaseFragment<ImportAudioItemVM, FragmentImportAudioItemBinding>() {

    companion object {
        fun getInstance(): ImportAudioItemFragment {
            return ImportAudioItemFragment()
        }
    }

    private val audioItemAdapter = AudioItemAdapter()

    /**
     * Full unfiltered list: setSearch reads it, and initData and onEvent refill it in place.
     * Duplicates across the two sources are kept.
     */
    private val dataList = mutableListOf<AudioBean>()

    override fun getContentViewId(): Int = R.layout.fragment_import_audio_item

    override fun initImmersionBar() {
        dealCommonBase()
    }

    override fun initData() {
        super.initData()
        // EventBus throws if this subscriber is registered twice, so this registration must stay
        // paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        dataList.clear()
        dataList.addAll(DataHelper.getAudio(requireContext()))
        dataList.addAll(Utils.getAudioList(context))
        if (dataList.size > 1) {
            dataList.sortByDescending { it.time }
        }
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = audioItemAdapter
        audioItemAdapter.setList(dataList)
        audioItemAdapter.setEmptyView(R.layout.layout_files_empty)
        audioItemAdapter.addChildClickViewIds(R.id.btnTrans)
        // position indexes the adapter's current data, so after a search it picks from the
        // filtered rows rather than from dataList.
        audioItemAdapter.setOnItemChildClickListener { _, _, position ->
            val intent = Intent(context, AudioToWordActivity::class.java)
            intent.putExtra("path", audioItemAdapter.data[position].path)
            startActivity(intent)
        }
    }

    fun setSearch(info: String?) {
        if (info.isNullOrBlank()) {
            audioItemAdapter.setNewInstance(dataList)
        } else {
            val list = mutableListOf<AudioBean>()
            dataList.forEach {
                // Case-sensitive substring match: "rec" matches "record1" but not "Record1".
                if (it.name.contains(info)) {
                    list.add(it)
                }
            }
            audioItemAdapter.setNewInstance(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(data: AudioBean) {
        dataList.clear()
        dataList.addAll(DataHelper.getAudio(requireContext()))
        dataList.addAll(Utils.getAudioList(context))
        if (dataList.size > 1) {
            dataList.sortByDescending { it.time }
        }
        audioItemAdapter.setList(dataList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }


}
