/*
 * Shows a web page in a WebView under a title bar, with the title and address taken from the
 * launching Intent's "title" and "url" extras. The layout is inflated and bound in initLayout.
 * initData then sizes the top spacer view to the status bar height, reads both extras and calls
 * setupWebView, which configures the WebView and loads the trimmed url. Links followed inside the
 * page load in the same WebView, and the back image closes the activity.
 */
package com.veldalix.joyofo.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldalix.joyofo.R;
import com.veldalix.joyofo.base.BaseMvpActivity;
import com.veldalix.joyofo.utils.ScreenUtils;
import com.veldalix.joyofo.utils.StatusBarUtil;

import app.base.BasePresenter;

public class WebViewActivity extends BaseMvpActivity {
    @BindView(R.id.webView)
    public WebView webView;
    @BindView(R.id.view)
    public View view;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    public String url;
    public String title;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_webview);
        // Binding must come after setContentView because it looks the views up in that layout;
        // initData reads the bound fields webView, view and tvTitle.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With fitsSystemWindows off, content draws under the status bar, which is why the spacer
        // view below is given the status bar's height.
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // 顶部占位View的高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusHeight();
        view.setLayoutParams(layoutParams);
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        url = getIntent().getStringExtra("url");
        // The caller must pass a "url" extra: getStringExtra returns null when it is absent, and
        // calling trim on null throws NullPointerException.
        url = url.trim();
        setupWebView();
    }

    public final void setupWebView() {

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // 触摸时请求焦点，使网页输入框能获取焦点
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // Asking for focus on touch lets page input fields receive the keyboard.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                webView.requestFocus();
                // Returning false leaves the event unconsumed, so the WebView still scrolls and
                // handles taps after taking focus.
                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On a certificate error the load is cancelled, so that page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the new address here and returning true keeps navigation inside this
                // WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);

    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @OnClick({R.id.img_back})
    public void bindClick(View view) {
        // img_back is the only id registered for this handler.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }
}
