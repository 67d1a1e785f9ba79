/*
 * Opens a page in a WebView: start packs a title and a URL as extras, and initView reads them back
 * to fill the title bar and load the page.
 */
package com.taldano.speech.activity;

import android.content.Context;
import android.content.Intent;

import com.taldano.speech.base.BaseActivity;
import com.taldano.speech.databinding.ActivityWebviewBinding;

public class WebViewActivity extends BaseActivity<ActivityWebviewBinding> {

    /**
     * The extra keys "title" and "url" must match the keys read in initView.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        viewBinding.ivBack.setOnClickListener(v -> finish());
        viewBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
