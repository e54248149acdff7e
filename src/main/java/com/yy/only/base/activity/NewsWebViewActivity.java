/*
 * Shows the page named by the KEY_URL extra in a WebView with JavaScript on, under a title bar.
 * The title bar's visibility, its title text and its back button all come from the other extras.
 * When an extra is absent, the title bar is shown and the back button is hidden. The back button
 * finishes the activity.
 */
package com.yy.only.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.yy.only.base.R;

/** Shows a web page (KEY_URL) with an optional title bar. */
public class NewsWebViewActivity extends Activity {
    /**
     * Extra keys; callers such as NewsDetailActivity put these literal strings, so the values must
     * match theirs.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_SHOW_BACK = "KEY_SHOW_BACK";
    public static final String KEY_SHOW_TITLE_BAR = "KEY_SHOW_TITLE_BAR";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_web_view);
        Intent intent = getIntent();

        // When the extra is absent, the title bar is shown.
        findViewById(R.id.title_bar).setVisibility(intent.getBooleanExtra(KEY_SHOW_TITLE_BAR, true) ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra(KEY_TITLE));
        View back = findViewById(R.id.btn_back);
        // When the extra is absent, the back button is hidden.
        back.setVisibility(intent.getBooleanExtra(KEY_SHOW_BACK, false) ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(intent.getStringExtra(KEY_URL));
    }
}
