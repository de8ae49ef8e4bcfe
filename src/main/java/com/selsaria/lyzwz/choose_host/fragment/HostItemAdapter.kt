/*
 * Row adapter for HostBean lists that adds one step to DataAdapter's binding: it toggles ivCheck
 * by comparing each item's speaker with the speaker field.
 */
package com.selsaria.lyzwz.choose_host.fragment

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.selsaria.lyzwz.R
import com.selsaria.lyzwz.choose_host.HostBean
import com.selsaria.lyzwz.databinding.ItemHostItemBinding
import com.selsaria.lyzwz.home.DataAdapter

class HostItemAdapter : DataAdapter<HostBean, ItemHostItemBinding>(R.layout.item_host_item) {
    /** The chosen speaker; its row shows the check mark. */
    var speaker = ""

    override fun convert(holder: BaseDataBindingHolder<ItemHostItemBinding>, item: HostBean) {
        super.convert(holder, item)
        // INVISIBLE rather than GONE keeps the mark's space in unchecked rows; while speaker is
        // empty, no row is checked.
        holder.dataBinding?.ivCheck?.visibility = if (item.speaker == speaker) View.VISIBLE else View.INVISIBLE
    }
}
