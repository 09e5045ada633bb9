/*
 * Opens the address given in the URL extra in an X5WebView. The back key steps through the page's
 * history before it leaves the screen, and the web view is destroyed when the activity goes.
 */
package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.BindView;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.widgt.X5WebView;

public class X5TbsWebViewPageActivity extends BaseActivity {

    @BindView(R.id.mX5WebView)
    X5WebView mX5WebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_tbs_web_view_page;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        String urlStr = getIntent().getStringExtra("URL");

        System.out.println("sdgsgdgddggdsdsgsgdsdg 正式  "+urlStr);

        mX5WebView.loadUrl(urlStr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed while the web view has history to return to; otherwise, or if the view
        // is null, the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mX5WebView!=null) {
                if (mX5WebView.canGoBack()) {
                    mX5WebView.goBack();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if(mX5WebView!=null){
            mX5WebView.destroy();
        }
        super.onDestroy();
    }
}
