/*
 * Sets up a Tencent X5 WebView in both constructors. A client keeps http and https links loading
 * inside this view and leaves other schemes to the SDK's default handling. The settings turn on
 * JavaScript and DOM storage, fit pages to the screen, allow zooming without on-screen controls,
 * and set UTF-8 as the default text encoding with default caching.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内浏览器用的 X5 WebView：开启 JS、DOM 存储、自适应屏幕和缩放，
 * 页面里的链接在本控件内打开。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl marks the navigation as handled here; a null URL or
                // any other scheme returns false.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        WebSettings settings = getSettings();
        // When the settings object is null, the link client stays installed but none of the
        // settings below are applied.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport together with overview mode lays the page out at its own width, then zooms
        // out so it fits the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
