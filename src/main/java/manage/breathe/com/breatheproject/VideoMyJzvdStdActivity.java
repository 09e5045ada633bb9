package manage.breathe.com.breatheproject;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.MyJzvdStd;

/**
 * Plays a study video: extra "url" in the player, extra "title" as its title. Leaving the screen
 * releases the player; back first leaves full screen.
 */
public class VideoMyJzvdStdActivity extends BaseActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd myJzvdStd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_my_jzvd_std;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showRoundRectToast("视频地址为空");
            return;
        }
        myJzvdStd.setUp(url, title == null ? "" : title);
        myJzvdStd.startVideo();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
