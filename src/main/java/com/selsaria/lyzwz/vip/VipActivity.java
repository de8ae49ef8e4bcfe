/*
 * Shows the membership purchase screen: a horizontal list of plans from the view model, a fixed
 * grid of six privileges and two payment rows. Choices go into the view model's LiveData: tapping
 * a plan, or the first plan of a newly loaded list, sets goodsId, and the two payment rows set
 * payType to "1" or "2". The adapter's highlight and goodsId are always changed together, so the
 * row shown as selected matches the stored id.
 */
package com.selsaria.lyzwz.vip;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.data.GoodsListBean;
import com.selsaria.lyzwz.data.MyItemBean;
import com.selsaria.lyzwz.databinding.ActivityVipBinding;
import com.selsaria.lyzwz.databinding.ItemVipInfoBinding;
import com.selsaria.lyzwz.home.DataAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipActivity extends BaseActivity<VipVM, ActivityVipBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.setVm(viewModel);
        // The back action sets backSuccess; only a true value closes the screen.
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        viewModel.getUserInfo(this);
        initGoods();
        initInfo();
        binding.llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The llAli row stores payment type "1" and the llWx row "2"; nothing in this
                // class marks which row is chosen.
                viewModel.payType.setValue("1");
            }
        });
        binding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.payType.setValue("2");
            }
        });
    }

    private void initGoods() {
        VipItemAdapter goodsAdapter = new VipItemAdapter(R.layout.item_vip_item);
        binding.rvGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The highlight and goodsId change together, so the selected row and the stored
                // plan never differ.
                goodsAdapter.setSelected(position);
                viewModel.goodsId.setValue(goodsAdapter.getItem(position).getId());
            }
        });
        // Each new list replaces the adapter's data and resets the choice, goodsId included, to
        // the first plan. An empty or null list leaves goodsId at its earlier value.
        viewModel.getGoodsList().observe(this, new Observer<List<GoodsListBean.DataDTO>>() {
            @Override
            public void onChanged(List<GoodsListBean.DataDTO> list) {
                goodsAdapter.setNewInstance(list);
                if (list != null && !list.isEmpty()) {
                    goodsAdapter.setSelected(0);
                    viewModel.goodsId.setValue(list.get(0).getId());
                }
            }
        });
    }

    private void initInfo() {
        // The privileges grid is fixed in code rather than loaded: six items, three per row, which
        // makes two rows.
        List<MyItemBean> data = new ArrayList<>();
        data.add(new MyItemBean(R.mipmap.icon_viptq_lyzwz, "录音实时转写"));
        data.add(new MyItemBean(R.mipmap.icon_viptq_drwbyp, "导入外部音频"));
        data.add(new MyItemBean(R.mipmap.icon_viptq_spzyy, "视频转语音"));
        data.add(new MyItemBean(R.mipmap.icon_viptq_spzwz, "视频转文字"));
        data.add(new MyItemBean(R.mipmap.icon_viptq_yyfy, "语音翻译"));
        data.add(new MyItemBean(R.mipmap.icon_viptq_gdtq, "更多特权"));
        DataAdapter<MyItemBean, ItemVipInfoBinding> infoAdapter = new DataAdapter<>(R.layout.item_vip_info);
        binding.rvInfo.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvInfo.setAdapter(infoAdapter);
        infoAdapter.setNewInstance(data);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_vip;
    }
}
