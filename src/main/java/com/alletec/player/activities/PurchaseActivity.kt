package com.alletec.player.activities

import android.os.Bundle
import android.webkit.WebView
import app.dashboard.BaseActivity

/**
 * The payment page of a plan: the plans screen opens it with the cloud's purchase_url (and the
 * device_id and plan_id it pays for). The page is shown in the app, its links stay in the app;
 * nothing here marks the device or the user as paid: that is the cloud's answer on the next check.
 */
class PurchaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = InAppWebViewClient()
        setupLogo(webView)
        intent.getStringExtra("purchase_url")?.let { webView.loadUrl(it) }
    }
}
