package com.selsaria.lyzwz.my

import com.selsaria.lyzwz.data.MyVipItemBean
import com.selsaria.lyzwz.databinding.ItemMyVipBinding
import com.selsaria.lyzwz.home.DataAdapter

/** Pages of the VIP privileges strip on the My tab, three privileges a page (item_my_vip). */
class MyVipAdapter(layoutResId: Int) : DataAdapter<MyVipItemBean, ItemMyVipBinding>(layoutResId)
