package com.selsaria.lyzwz.my

import com.selsaria.lyzwz.data.MyItemBean
import com.selsaria.lyzwz.databinding.ItemMyBinding
import com.selsaria.lyzwz.home.DataAdapter

/** Rows of the My tab's menu (item_my). */
class MyAdapter(layoutResId: Int) : DataAdapter<MyItemBean, ItemMyBinding>(layoutResId)
