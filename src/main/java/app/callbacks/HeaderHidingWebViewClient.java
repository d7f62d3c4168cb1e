/*
 * After a page finishes loading, runs a script in the activity's WebView. The script hides the
 * page's first header element, if there is one, and inserts a bold, centered 24px text block as
 * the first child of the body.
 */
package app.callbacks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvarex.quranparawise1_30.LearnQuranActivity;

public final class HeaderHidingWebViewClient extends WebViewClient {
    public final LearnQuranActivity activity;

    public HeaderHidingWebViewClient(LearnQuranActivity activity){
        this.activity =  activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The superclass handler runs before the script. The script is then evaluated on the
        // activity's webView field rather than on the view argument, and no result callback is
        // passed.
        super.onPageFinished(view, url);
        // Wrapping the code in an immediately invoked function keeps header and customText out of
        // the page's global scope.
        String jsScript = "(function() {" +
                "var header = document.querySelector('header');" +
                "if (header) { header.style.display = 'none'; }" +

                // Add custom text under the heading
                "var customText = document.createElement('div');" +
                "customText.innerText = 'Allah Badsha';" +
                "customText.style.fontSize = '24px';" +
                "customText.style.fontWeight = 'bold';" +
                "customText.style.textAlign = 'center';" +
                "customText.style.margin = '20px 0';" +

                // Insert the custom text before the first element in <body>
                "document.body.insertBefore(customText, document.body.firstChild);" +
                "})();";
        this.activity.webView.evaluateJavascript(jsScript, null);
    }
}
