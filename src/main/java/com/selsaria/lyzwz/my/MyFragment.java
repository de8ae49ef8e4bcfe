/*
 * Builds the profile tab: a horizontal, page-snapping strip of membership perks and a vertical
 * menu of five entries, both filled from fixed lists, with the header bound to MyVM. Each menu tap
 * is routed by its position to a share dialog or to one of four activities. Whenever the fragment
 * resumes or its hidden state flips, it asks the view model to reload the user from the saved
 * login, so changes made on other screens, such as logging out in settings, show up on return.
 */
package com.selsaria.lyzwz.my;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.about_us.AboutUsActivity;
import com.selsaria.lyzwz.advise.AdviseActivity;
import com.selsaria.lyzwz.base.BaseFragment;
import com.selsaria.lyzwz.customer_service.CustomerServiceActivity;
import com.selsaria.lyzwz.data.MyItemBean;
import com.selsaria.lyzwz.data.MyVipItemBean;
import com.selsaria.lyzwz.databinding.FragmentMyBinding;
import com.selsaria.lyzwz.setting.SettingActivity;
import com.selsaria.lyzwz.utils.DialogUtil;
import com.selsaria.lyzwz.widget.LinePagerIndicatorDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<MyVM, FragmentMyBinding> {


    public MyFragment() {
    }

    /**
     * Returns a fresh instance on each call; nothing is cached or reused.
     */
    public static MyFragment getInstance() {
        return new MyFragment();
    }

    @Override
    public void initImmersionBar() {
        dealCommon();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getUserInfo(getContext());
    }

    /**
     * onResume is not called when a fragment is only shown or hidden in place, so this refresh
     * covers that case; it runs on both hide and show because the flag is not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        viewModel.getUserInfo(getContext());
    }

    @Override
    public void initData() {
        super.initData();
        // Gives the layout access to the view model's LiveData fields and its click handlers such
        // as avatarClick and toVip.
        binding.setViewModel(viewModel);
        initMyList();

        initVipInfo();

    }

    /**
     * Fills two pages, each carrying three icon-and-label pairs (six perks in all); the snap
     * helper makes a swipe settle on one whole page, and the horizontal layout manager places the
     * pages side by side.
     */
    private void initVipInfo() {
        List<MyVipItemBean> data = new ArrayList<>();
        data.add(new MyVipItemBean(R.mipmap.icon_viptq_lyzwz, "录音实时转写", R.mipmap.icon_viptq_drwbyp, "导入外部音频", R.mipmap.icon_viptq_spzyy, "视频转语音"));
        data.add(new MyVipItemBean(R.mipmap.icon_viptq_spzwz, "视频转文字", R.mipmap.icon_viptq_yyfy, "语音翻译", R.mipmap.icon_viptq_gdtq, "更多特权"));
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(binding.rvVipItem);
        binding.rvVipItem.addItemDecoration(new LinePagerIndicatorDecoration());
        binding.rvVipItem.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        MyVipAdapter myVipAdapter = new MyVipAdapter(R.layout.item_my_vip);
        binding.rvVipItem.setAdapter(myVipAdapter);
        myVipAdapter.setNewInstance(data);

    }


    /**
     * The click switch below depends on this order: index 0 recommend a friend, 1 complaints and
     * suggestions, 2 customer service, 3 about us, 4 settings. Inserting or reordering an entry
     * must be matched in the switch.
     */
    private void initMyList() {
        List<MyItemBean> data = new ArrayList<>();
        data.add(new MyItemBean(R.mipmap.icon_my_tjhy, "推荐好友"));
        data.add(new MyItemBean(R.mipmap.icon_my_tsjy, "投诉建议"));
        data.add(new MyItemBean(R.mipmap.icon_my_lxkf, "联系客服"));
        data.add(new MyItemBean(R.mipmap.icon_my_gywm, "关于我们"));
        data.add(new MyItemBean(R.mipmap.icon_my_setup, "设置"));
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        MyAdapter myAdapter = new MyAdapter(R.layout.item_my);
        binding.rvItem.setAdapter(myAdapter);
        myAdapter.setNewInstance(data);
        myAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is the adapter index of the tapped row, so a tap on the third row
                // gives 2 and opens CustomerServiceActivity; any position outside 0 to 4 does
                // nothing.
                switch (position) {
                    case 0:
                        // The first entry opens a dialog rather than a new screen, so nothing is
                        // pushed on the back stack.
                        DialogUtil.showShareDialog(getContext());
                        break;
                    case 1:
                        startActivity(new Intent(getContext(), AdviseActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getContext(), CustomerServiceActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(getContext(), AboutUsActivity.class));
                        break;
                    case 4:
                        startActivity(new Intent(getContext(), SettingActivity.class));
                        break;
                }

            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my;
    }
}
