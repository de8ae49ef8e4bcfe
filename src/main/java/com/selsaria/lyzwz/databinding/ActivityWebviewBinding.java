/*
 * Holds the WebView of the web page screen, found by id under the root, and the WebViewVM that a
 * subclass binds through setVm.
 */
package com.selsaria.lyzwz.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.selsaria.lyzwz.R;
import com.selsaria.lyzwz.webview.WebViewVM;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
    public final WebView webView;
    @Bindable protected WebViewVM mVm;

    protected ActivityWebviewBinding(Object c, View root, int n) {
        super(c, root, n);
        webView = root.findViewById(R.id.webView);
    }

    public abstract void setVm(WebViewVM vm);
}
