package com.dorvobex.imdbscrapper.web;

/**
 * Told by AdvancedWebView when a page has finished loading.
 */
public interface PageFinishedListener {
    void onPageFinished(String url);
}
