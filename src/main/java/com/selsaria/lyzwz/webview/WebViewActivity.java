/*
 * Shows a protocol page, such as the user agreement or the privacy policy, in a WebView using the
 * "id" and "title" extras that VipVM.xy and vipXy pass in. The title goes into WebViewVM for
 * binding and the page is loaded from Cons.BASE_URL by protocol id. A loading dialog stays up
 * until onPageFinished, and any value on the VM's backSuccess closes the activity.
 */
package com.selsaria.lyzwz.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.base.BaseActivity;
import com.selsaria.lyzwz.base.Cons;
import com.selsaria.lyzwz.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity<WebViewVM, ActivityWebviewBinding> {
    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }


    @Override
    public void initData() {
        super.initData();
        loadingDialog.show();
        binding.setVm(viewModel);
        // Finishes on any emitted value; backSuccess has no initial value, so this fires only
        // after ivBack sets it.
        viewModel.backSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                finish();
            }
        });
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        viewModel.titleName.setValue(title);
        WebSettings webSettings = binding.webView.getSettings();
        // A cached copy is used whenever one exists, even if it has expired, and the network is
        // used only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A missing "id" extra is null, and string concatenation turns it into the text "null" in
        // the query.
        binding.webView.loadUrl(Cons.BASE_URL + "web/app/article/u/protocolInfo?protocolId=" + id);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.hide();
            }
        });

    }
}
