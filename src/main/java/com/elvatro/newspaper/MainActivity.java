/*
 * Inflates the main layout, then points its WebView at the address held in the url string resource
 * as soon as the page is created.
 */
package com.elvatro.newspaper;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvovex.zlxw.R;

/**
 * Main page. Shows the newspaper site named by the url string; its links open in the same view.
 */
public class MainActivity extends Activity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mWebView = findViewById(R.id.webview);
		// Without a WebViewClient, a WebView passes link navigation to another app, so this client
		// is what keeps followed links inside mWebView.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.loadUrl(getString(R.string.url));
	}
}
