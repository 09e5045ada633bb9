/*
 * A WebView that shows a fixed block of consent text from an inline HTML string. Nothing is shown
 * until initView is called, which sets up the settings and then loads the string.
 */
package manage.breathe.com.widgt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 用户协议弹窗里的说明文字（一段本地 HTML），完整协议由弹窗里的链接另外打开。
 */
public class CustomUserDealWeb extends WebView {

    /**
     * Inline page with styles only; it holds no script, links or images.
     */
    private static final String DEAL_HTML = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"/>"
            + "<style>body{margin:0;padding:4px 2px;color:#555555;font-size:14px;line-height:1.6;}"
            + "p{margin:0 0 8px 0;text-indent:2em;}</style></head><body>"
            + "<p>感谢您使用本应用！我们非常重视您的个人信息和隐私保护。在使用前，请您仔细阅读"
            + "《用户协议》和《隐私政策》，了解我们如何收集、使用、存储和保护您的个人信息。</p>"
            + "<p>为向您提供客户管理、工作安排、学习资料等服务，我们会在您同意后收集必要的信息，"
            + "例如账号、手机号和设备信息；拨打电话、读取存储等权限仅在您使用相关功能时申请，"
            + "您可以随时拒绝或在系统设置中关闭。</p>"
            + "<p>未经您的同意，我们不会向第三方提供您的个人信息。勾选同意并点击“同意”即表示您已"
            + "阅读并同意上述协议的全部内容。</p>"
            + "</body></html>";

    public CustomUserDealWeb(Context context) {
        super(context);
    }

    public CustomUserDealWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomUserDealWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置并显示说明文字。
     */
    public void initView() {
        WebSettings settings = getSettings();
        // The page has no script, so JavaScript stays off.
        settings.setJavaScriptEnabled(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Transparent so the background of the hosting dialog shows through.
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(true);
        // No base URL is needed because the page loads nothing else; utf-8 is passed so the
        // Chinese text decodes correctly.
        loadDataWithBaseURL(null, DEAL_HTML, "text/html", "utf-8", null);
    }
}
