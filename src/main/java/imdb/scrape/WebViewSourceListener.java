/*
 * Page-finished hook for an AdvancedWebView that reads the loaded page's HTML and chooses how to
 * deliver it to a JavaScript object registered as AndroidInterface with a sendHtml method. After
 * each finished load it fetches the document's outerHTML through evaluateJavascript. If the markup
 * holds the see-more button class, it runs a script that expands the list and waits before calling
 * sendHtml; otherwise it runs a script that calls sendHtml at once. The evaluateJavascript results
 * only go to the two log methods; the HTML reaches Java through sendHtml alone.
 */
package imdb.scrape;

import com.dorvobex.imdbscrapper.web.AdvancedWebView;

import com.dorvobex.imdbscrapper.web.PageFinishedListener;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewSourceListener implements PageFinishedListener {
    public final AdvancedWebView webView;

    public WebViewSourceListener(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(String url) {
        String mg = "onPageFinished: " + url;
        Intrinsics.checkNotNullParameter("TAG", "tag");
        Intrinsics.checkNotNullParameter(mg, "msg");
        final AdvancedWebView localWebView = this.webView;
        // The script's value arrives JSON-encoded as a quoted string with markup characters
        // escaped; a plain class-name substring search still works on it.
        localWebView.evaluateJavascript(
                "(function() { return document.documentElement.outerHTML; })();",
                htmlSource -> handleSourceHtml(localWebView, htmlSource));
    }

    /**
     * Static so the evaluateJavascript callback can call it with the captured view.
     */
    public static final void handleSourceHtml(AdvancedWebView localWebView, String htmlSource) {
        Intrinsics.checkNotNullParameter(localWebView, "$mWebView");
        Intrinsics.checkNotNull(htmlSource);
        // a "see more" button means the episode list has to be expanded before the HTML is sent
        if (StringsKt.contains(htmlSource, "ipc-see-more__button", false)) {
            Intrinsics.checkNotNullParameter("HTML_SOURCE", "tag");
            Intrinsics.checkNotNullParameter("HTML_SOURCE found class", "msg");
            // Clicks the second matching button, or the only one, and with none nothing is clicked
            // and sendHtml never runs. After 5 s, it scrolls to any remaining see-more button
            // every 2 s. It sends the HTML only once none is left, so a button that never
            // disappears keeps the loop running.
            String javascript = "\n(function () {\n    var elements = document.querySelectorAll(\n        '.ipc-btn.ipc-btn--single-padding.ipc-btn--center-align-content.ipc-btn--default-height.ipc-btn--core-base.ipc-btn--theme-base.ipc-btn--button-radius.ipc-btn--on-accent2.ipc-text-button.ipc-see-more__button'\n    );\n    if (elements.length > 0) {\n        elements[Math.min(1, elements.length - 1)].click(); // Clicks the second element, or the only one\n\n        setTimeout(function () {\n            function scrollToTarget() {\n                const targetElement = document.querySelector('.ipc-see-more__button');\n                if (targetElement) {\n                    targetElement.scrollIntoView({ behavior: 'smooth' });\n                    setTimeout(scrollToTarget, 2000);\n                } else {\n                    var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n                    window.AndroidInterface.sendHtml(htmlContent);\n                }\n            }\n\n            scrollToTarget();\n\n            // Uncomment if needed for additional scrolling logic\n\n        //    var totalHeight = document.body.scrollHeight;\n        //    var viewHeight = window.innerHeight;\n        //    var isScrolling = false;\n\n        //    function checkScroll() {\n        //        totalHeight = document.body.scrollHeight;\n        //        viewHeight = window.innerHeight;\n        //        var scrollPosition = window.scrollY;\n        //        if (scrollPosition + viewHeight < totalHeight) {\n        //            isScrolling = true;\n        //            window.scrollTo(0, totalHeight);\n        //            setTimeout(checkScroll, 2000);\n        //        } else {\n        //            isScrolling = false;\n        //            setTimeout(function () {\n        //                var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n        //                window.AndroidInterface.sendHtml(htmlContent);\n        //            }, 1000);\n        //        }\n        //    }\n        //    checkScroll();\n            \n            // Alternative delay for sending HTML content\n            \n        //    setTimeout(function () {\n        //        var htmlContent = document.documentElement.outerHTML; // Get the full HTML\n        //        window.AndroidInterface.sendHtml(htmlContent);\n        //    }, 5000); // Give some time to ensure scroll is complete\n            \n        }, 5000);\n    }\n})();\n                                     ";
            // logFullHtml gets the script's own result, which holds no HTML because the function
            // returns nothing.
            localWebView.evaluateJavascript(javascript, WebViewSourceListener::logFullHtml);
        } else {
            Intrinsics.checkNotNullParameter("HTML_SOURCE", "tag");
            Intrinsics.checkNotNullParameter("HTML_SOURCE not found class", "msg");
            // Sends the DOM as it is now, which can differ from htmlSource if the page changed
            // after it was read.
            String script = "\n                    (function() {\n                            var htmlContent = document.documentElement.outerHTML;\n                            window.AndroidInterface.sendHtml(htmlContent);\n                    })();\n                    ";
            localWebView.evaluateJavascript(script, WebViewSourceListener::logFullHtmlAlt);
        }
    }

    /**
     * Takes the evaluateJavascript result; the checks only require it to be non-null and produce
     * no output.
     */
    public static final void logFullHtml(String value) {
        String html = value;
        Intrinsics.checkNotNull(html);
        Intrinsics.checkNotNullParameter("FULL_HTML new ->", "msg");
        Intrinsics.checkNotNullParameter(html, "tag");
    }

    /**
     * Counterpart used for the immediate-send script, with the same checks.
     */
    public static final void logFullHtmlAlt(String value) {
        String html = value;
        Intrinsics.checkNotNull(html);
        Intrinsics.checkNotNullParameter("FULL_HTML new ->", "msg");
        Intrinsics.checkNotNullParameter(html, "tag");
    }
}
