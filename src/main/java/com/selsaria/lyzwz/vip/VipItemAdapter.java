/*
 * Extends the shared data-binding adapter with a single selected position that marks one plan row
 * as selected.
 */
package com.selsaria.lyzwz.vip;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.selsaria.lyzwz.data.GoodsListBean;
import com.selsaria.lyzwz.databinding.ItemVipItemBinding;
import com.selsaria.lyzwz.home.DataAdapter;

/** The VIP plans; the chosen one shows selected. */
public class VipItemAdapter extends DataAdapter<GoodsListBean.DataDTO, ItemVipItemBinding> {
    /**
     * Starts at 0 so that the first plan shows as selected before any tap; it is not checked
     * against the item count.
     */
    private int selected = 0;

    public VipItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelected(int position) {
        selected = position;
        // Rebinds every row so that the old selection is cleared as well as the new one set.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemVipItemBinding> holder, GoodsListBean.DataDTO item) {
        // Set on every bind, before the shared binding, so that a recycled row also has its
        // selected state reset.
        holder.itemView.setSelected(holder.getLayoutPosition() == selected);
        super.convert(holder, item);
    }
}
