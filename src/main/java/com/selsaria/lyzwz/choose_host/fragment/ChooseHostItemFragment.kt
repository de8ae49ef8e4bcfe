/*
 * Lists one tab's speakers and keeps the check mark in step with the speaker held by the
 * activity-scoped ChooseHostVM. Each tab observes that shared LiveData, so a tap in either tab
 * moves the mark in both.
 */
package com.selsaria.lyzwz.choose_host.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.base.BaseFragment
import com.selsaria.lyzwz.base.BaseVM
import com.selsaria.lyzwz.choose_host.ChooseHostVM
import com.selsaria.lyzwz.databinding.FragmentChooseHostItemBinding

/** One tab of speakers; a tap makes the row's speaker the chosen one in the activity's ChooseHostVM. */
class ChooseHostItemFragment : BaseFragment<BaseVM, FragmentChooseHostItemBinding>() {

    companion object {
        /** type indexes ChooseHostVM.hostLists. */
        fun getInstance(type: Int): ChooseHostItemFragment {
            val fragment = ChooseHostItemFragment()
            // Kept in arguments, which the framework restores after recreation, and read back
            // below with requireArguments.
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }

    private val hostItemAdapter = HostItemAdapter()

    override fun getContentViewId(): Int = R.layout.fragment_choose_host_item

    override fun initData() {
        super.initData()
        // Uses activity scope rather than this fragment's own viewModel, so both tabs and
        // ChooseHostActivity share one selection.
        val hostVM = ViewModelProvider(requireActivity()).get(ChooseHostVM::class.java)
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = hostItemAdapter
        hostItemAdapter.setList(hostVM.hostLists[requireArguments().getInt("type")])
        hostVM.speaker.observe(viewLifecycleOwner) {
            hostItemAdapter.speaker = it
            // The whole list is redrawn so that the previously checked row loses its mark; at
            // start speaker is "0", which checks 度小美.
            hostItemAdapter.notifyDataSetChanged()
        }
        hostItemAdapter.setOnItemClickListener { _, _, position ->
            hostVM.speaker.value = hostItemAdapter.data[position].speaker
        }
    }
}
