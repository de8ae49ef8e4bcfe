/*
 * Shows the view model's contact lines in a list. Tapping a line copies the part after the
 * full-width colon to the clipboard and confirms with a toast. The back arrow sets backSuccess in
 * the view model, and the observer here closes the screen.
 */
package com.selsaria.lyzwz.customer_service;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.databinding.ActivityCustomerServiceBinding;
import com.selsaria.lyzwz.databinding.ItemCustomerServiceBinding;
import com.selsaria.lyzwz.home.DataAdapter;
import com.selsaria.lyzwz.utils.ToastUtil;

public class CustomerServiceActivity extends BaseActivity<CustomerServiceVM, ActivityCustomerServiceBinding> {

    @Override
    public void initData() {
        super.initData();
        binding.setVm(viewModel);
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The first value delivered is the false set in the view model's constructor, so
                // starting to observe does not close the screen.
                if (aBoolean) {
                    finish();
                }
            }
        });
        DataAdapter<String, ItemCustomerServiceBinding> adapter = new DataAdapter<>(R.layout.item_customer_service);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(this));
        binding.rvItem.setAdapter(adapter);
        adapter.setNewInstance(viewModel.items);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String line = (String) adapter.getItem(position);
                // '：' is the full-width colon; e.g. "工作时间：周一至周五 9:00-18:00" copies "周一至周五
                // 9:00-18:00". With no colon, indexOf gives -1, so the whole line is copied.
                String value = line.substring(line.indexOf('：') + 1);
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("contact", value));
                ToastUtil.showLong(CustomerServiceActivity.this, "已复制：" + value);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_service;
    }
}
