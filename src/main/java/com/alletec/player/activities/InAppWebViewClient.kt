package com.alletec.player.activities

import android.webkit.WebView
import android.webkit.WebViewClient

class InAppWebViewClient : WebViewClient() {
    // Force links to be opened inside WebView and not in default browser.
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (view != null) {
            if (url != null) {
                view.loadUrl(url)
            }
        }
        // Always true, so the WebView never handles the URL itself, even when view or url is null.
        return true
    }
}
