/*
 * Binds AboutUsVM to the layout and finishes once its back flag turns true. It lists two fixed
 * entries, and a tap opens WebViewActivity with an id read from shared preferences and the entry's
 * own text as its title.
 */
package com.selsaria.lyzwz.about_us;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.databinding.ActivityAboutUsBinding;
import com.selsaria.lyzwz.databinding.ItemAboutUsBinding;
import com.selsaria.lyzwz.home.DataAdapter;
import com.selsaria.lyzwz.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class AboutUsActivity extends BaseActivity<AboutUsVM, ActivityAboutUsBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.setVm(viewModel);
        // backSuccess starts false in AboutUsVM, so the observer's first delivery does not close
        // the screen; only the true set by ivBack does.
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    finish();
                }
            }
        });
        DataAdapter<String, ItemAboutUsBinding> adapter = new DataAdapter<>(R.layout.item_about_us);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        binding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(new ArrayList<>(Arrays.asList("用户协议", "隐私政策")));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(AboutUsActivity.this, WebViewActivity.class);
                // Position 0 reads the stored "agreement" id and any other position reads the
                // "privacy" id; an absent key gives an empty id.
                intent.putExtra("id", sp.getString(position == 0 ? "agreement" : "privacy", ""));
                // The title is the tapped row's own text, so it stays in step with the list set
                // above.
                intent.putExtra("title", (String) adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_us;
    }
}
