package manage.breathe.com.breatheproject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a study document (doc/xls/ppt/pdf/txt) inside the app with X5's TbsReaderView. The file at
 * extra "URL" is downloaded once into the cache (a local path is opened as is); extra
 * "file_title" is the title. The share icon hands the document's address to other apps.
 */
public class TbsReaderActivity extends BaseActivity implements TbsReaderView.ReaderCallback {

    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.iv_share)
    ImageView iv_share;

    private TbsReaderView mTbsReaderView;
    private String fileUrl;
    private String fileTitle;
    private Call downloadCall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tbs_reader;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Either extra may be absent. A missing title falls back to the default heading, and a
        // missing address stops init() right after the reader is added.
        fileUrl = getIntent().getStringExtra("URL");
        fileTitle = getIntent().getStringExtra("file_title");

        TextView tvTitle = findViewById(R.id.tvTitle);
        if (tvTitle != null) {
            tvTitle.setText(TextUtils.isEmpty(fileTitle) ? "文件查看" : fileTitle);
        }
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        // The activity itself is the ReaderCallback; its onCallBackAction ignores every event.
        mTbsReaderView = new TbsReaderView(this, this);
        FrameLayout container = findViewById(R.id.fl_reader);
        container.addView(mTbsReaderView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (TextUtils.isEmpty(fileUrl)) {
            ToastUtils.showRoundRectToast("文件地址为空");
            return;
        }
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
            displayFile(new File(fileUrl));
            return;
        }
        File local = new File(getDownloadDir(), fileNameOf(fileUrl));
        // A zero-length file counts as missing and is fetched again. A download only appears under
        // this name after the rename below, so a present non-empty file is complete.
        if (local.exists() && local.length() > 0) {
            displayFile(local);
        } else {
            download(fileUrl, local);
        }
    }

    private File getDownloadDir() {
        File dir = new File(getCacheDir(), "study_files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Cache name: the address's hash (so different files with the same name don't collide) plus
     * its extension, which the reader needs to pick the document type.
     */
    private static String fileNameOf(String url) {
        return Integer.toHexString(url.hashCode()) + "." + extensionOf(url);
    }

    private static String extensionOf(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        int hash = p.indexOf('#');
        if (hash >= 0) p = p.substring(0, hash);
        int slash = p.lastIndexOf('/');
        int dot = p.lastIndexOf('.');
        if (dot < 0 || dot < slash || dot == p.length() - 1) {
            return "";
        }
        return p.substring(dot + 1).toLowerCase();
    }

    private void download(String url, final File target) {
        // The dialog is dismissed in onDownloadDone on success, network failure, a non-2xx
        // response or an I/O error, unless the activity is already finishing.
        cloudProgressDialog.show();
        OkHttpClient client = new OkHttpClient();
        downloadCall = client.newCall(new Request.Builder().url(url).build());
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onDownloadDone(null, "文件下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is written to a sibling .part file and renamed only after it is fully
                // copied. So a half-written file never has the cache name that init() checks.
                File tmp = new File(target.getPath() + ".part");
                try {
                    // A non-2xx status or missing body is reported with the HTTP code appended to
                    // the message, e.g. 404.
                    if (!response.isSuccessful() || response.body() == null) {
                        onDownloadDone(null, "文件下载失败(" + response.code() + ")");
                        return;
                    }
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(tmp);
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    // renameTo returns false rather than throwing, so the failure is turned into
                    // an IOException to reach the cleanup below.
                    if (!tmp.renameTo(target)) {
                        throw new IOException("rename failed");
                    }
                    onDownloadDone(target, null);
                } catch (IOException e) {
                    tmp.delete();
                    onDownloadDone(null, "文件下载失败");
                } finally {
                    response.close();
                }
            }
        });
    }

    private void onDownloadDone(final File file, final String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The callback can arrive after the user has left, in which case nothing is shown.
                if (isFinishing()) {
                    return;
                }
                cloudProgressDialog.dismiss();
                if (file != null) {
                    displayFile(file);
                } else {
                    ToastUtils.showRoundRectToast(error);
                }
            }
        });
    }

    private void displayFile(File file) {
        if (!file.exists()) {
            ToastUtils.showRoundRectToast("文件不存在");
            return;
        }
        File temp = new File(getCacheDir(), "TbsReaderTemp");
        if (!temp.exists()) {
            temp.mkdirs();
        }
        Bundle bundle = new Bundle();
        bundle.putString(TbsReaderView.KEY_FILE_PATH, file.getPath());
        bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getPath());
        // The type passed to preOpen comes from the file's own name. Cached files get the
        // address's extension through fileNameOf, so an address with no extension passes an empty
        // string here.
        boolean ok = mTbsReaderView.preOpen(extensionOf(file.getName()), false);
        if (ok) {
            mTbsReaderView.openFile(bundle);
        } else {
            ToastUtils.showRoundRectToast("暂不支持打开此类文件");
        }
    }

    /**
     * Shares the address as text, not the file. With a title the text is "title url"; otherwise it
     * is just the url. Nothing happens if no address was given.
     */
    private void share() {
        if (TextUtils.isEmpty(fileUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(fileTitle)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, fileTitle);
        }
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(fileTitle) ? fileUrl : fileTitle + " " + fileUrl);
        startActivity(Intent.createChooser(intent, "分享"));
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a download still in flight. Its callback then goes through
        // onDownloadDone, which skips the UI while isFinishing() is true.
        if (downloadCall != null) {
            downloadCall.cancel();
        }
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        super.onDestroy();
    }
}
