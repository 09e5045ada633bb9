/*
 * Walks through the study tab as staff account 4 against the stub server: its type tabs, paging by
 * pull and scroll, search by keyword, and opening files. Rows are added straight into the server's
 * study table, and a refresh or a load-more must then bring them into the lists. Document rows
 * open the reader, which downloads the file and records a study_log row, while video rows open the
 * web page screen. A second test refuses the storage permission and checks that the reader is
 * never opened.
 */
package manage.breathe.com.jobs;

import static manage.breathe.com.jobs.HomeJobsTest.find;
import static manage.breathe.com.jobs.HomeJobsTest.list;
import static manage.breathe.com.jobs.HomeJobsTest.page;
import static manage.breathe.com.jobs.HomeJobsTest.tapRow;
import static manage.breathe.com.jobs.HomeJobsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SearchActivity;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.breatheproject.TbsReaderActivity;
import manage.breathe.com.breatheproject.X5TbsWebViewPageActivity;
import manage.breathe.com.fragment.StduyAreaFragment;
import manage.breathe.com.fragment.StudyTabAllFragment;
import manage.breathe.com.fragment.StudyTabDocumentFragment;
import manage.breathe.com.fragment.StudyTabMusicFragment;
import manage.breathe.com.fragment.StudyTabPPTFragment;
import manage.breathe.com.fragment.StudyTabVideoFragment;
import manage.breathe.com.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Rec;
import stubserver.StubServer;

/** The study tab, as staff member 13800000004 / abc12345 (urank 3, user_id 4). */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    /**
     * Set by open() and read through state() to add rows and check logs.
     */
    private StubServer server;

    @Test
    public void tabsListByTypePageRefreshSearchAndOpenFiles() {
        MainActivity main = open();
        StduyAreaFragment study = find(main, StduyAreaFragment.class);
        assertEquals(Arrays.asList("全部", "文档", "PPT", "视频", "音频"),
                Backend.texts(study.getView().findViewById(R.id.magic_indicator)));
        // All six seed files appear on the 全部 page. Each type page shows only its own subset.
        assertEquals(Arrays.asList("信用卡业务问答", "理财产品讲解（音频）", "客户沟通技巧", "手机银行产品介绍",
                "个人贷款业务操作手册", "反洗钱制度汇编"), titles(page(study, StudyTabAllFragment.class)));
        StudyTabDocumentFragment docs = page(study, StudyTabDocumentFragment.class);
        assertEquals(Arrays.asList("信用卡业务问答", "个人贷款业务操作手册", "反洗钱制度汇编"), titles(docs));
        assertEquals(Arrays.asList("手机银行产品介绍"), titles(page(study, StudyTabPPTFragment.class)));
        assertEquals(Arrays.asList("客户沟通技巧"), titles(page(study, StudyTabVideoFragment.class)));
        assertEquals(Arrays.asList("理财产品讲解（音频）"), titles(page(study, StudyTabMusicFragment.class)));

        // Ten more documents: a pull refreshes to the first page of ten, scrolling to the end loads the rest.
        for (int n = 1; n <= 10; n++) {
            addDocument("新增制度" + n, "2000-01-" + (10 + n) + " 09:00:00");
        }
        RecyclerView rv = list(docs);
        pull(docs.getView().findViewById(R.id.mRefresh), 600);
        Backend.await(() -> rv.getAdapter().getItemCount() == 10);
        // The wait lets the refresh finish settling before the scroll, so the scroll can trigger
        // the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Backend.await(() -> rv.getAdapter().getItemCount() == 13);
        assertEquals("信用卡业务问答", titles(docs).get(0));
        // Here 新增制度1, with the earliest added date, ends up last at index 12, behind the seed
        // document at index 0.
        assertEquals("新增制度1", titles(docs).get(12));

        // A document opens in the reader, which fetches the file from the server; the study is booked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        tapRow(docs, 0);
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent reader = shadowOf(main).getNextStartedActivity();
        assertEquals(TbsReaderActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("信用卡业务问答", reader.getStringExtra("file_title"));
        assertTrue(reader.getStringExtra("URL").endsWith("/files/card_faq.txt"));
        TbsReaderActivity readerScreen = Robolectric.buildActivity(TbsReaderActivity.class, reader).setup().get();
        File cached = new File(readerScreen.getCacheDir(), "study_files");
        // The reader stores the download in a study_files directory under the cache. The wait
        // lasts until a .txt file appears there.
        Backend.await(() -> cached.list() != null && Arrays.stream(cached.list()).anyMatch(f -> f.endsWith(".txt")));
        // Opening the file must book exactly one study_log row for fid 6 and user 4.
        assertEquals(1, server.state().where("study_log", l -> l.s("fid").equals("6") && l.s("user_id").equals("4")).size());

        // A video opens in the web page screen.
        tapRow(page(study, StudyTabVideoFragment.class), 0);
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(X5TbsWebViewPageActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").endsWith("/web/study/4"));

        // Search: typing a keyword lists the matching files a second later.
        study.getView().findViewById(R.id.rlSearch).performClick();
        SearchActivity search = Backend.follow(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("贷款");
        // The search runs after the input has been still for about a second, so the clock is moved
        // on 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        RecyclerView found = search.findViewById(R.id.recysearchs);
        Backend.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("个人贷款业务操作手册"), titles(found));

        // A pull and the next page keep to the keyword.
        addDocument("贷款新规", "2000-02-01 09:00:00");
        pull(search.findViewById(R.id.mRefresh), 600);
        // The added 贷款新规 matches the keyword, so after a pull there are two rows.
        Backend.await(() -> found.getAdapter().getItemCount() == 2);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("制度");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // 制度 matches 反洗钱制度汇编 and 新增制度1 to 10, eleven rows in all. The first page holds ten, and
        // the upward drag at the list's end loads the eleventh.
        Backend.await(() -> found.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        found.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        pull(search.findViewById(R.id.mRefresh), -600);
        Backend.await(() -> found.getAdapter().getItemCount() == 11);
        assertTrue(titles(found).stream().allMatch(t -> t.contains("制度")));
    }

    @Test
    public void refusedStoragePermissionShowsItsMessage() {
        MainActivity main = open();
        StudyTabPPTFragment ppt = page(find(main, StduyAreaFragment.class), StudyTabPPTFragment.class);
        titles(ppt);
        tapRow(ppt, 0);
        Backend.await(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Answers the permission request with every permission denied, passing the request code
        // the app itself asked with.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        Backend.await(() -> Backend.toast() != null && Backend.toast().endsWith("权限被拒绝，请到设置中开启权限"));
        assertTrue(Backend.toast().contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Drains every started intent and checks that none opens the reader. Intents without a
        // component are allowed.
        for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.getComponent() == null
                    || !started.getComponent().getClassName().equals(TbsReaderActivity.class.getName()));
        }
    }

    /** The app from its start, logged in as 13800000004, with the 学习 tab selected. */
    private MainActivity open() {
        server = Backend.start();
        Backend.loginAs("13800000004", "abc12345");
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        MainActivity main = Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
        ((View) Backend.findText(main.findViewById(R.id.navigationBar), "学习").getParent()).performClick();
        Backend.await(() -> true);
        return main;
    }

    /** A document (type 1) on the server, served from card_faq.txt. */
    private void addDocument(String title, String addtime) {
        // Each call inserts a type 1 row whose file is card_faq.txt, so the reader can fetch real
        // content.
        server.state().insert("study", "fid", Rec.of("type", 1, "title", title, "file", "card_faq.txt",
                "file_ext", "txt", "file_size_kb", 3, "icon", "", "file_desc", "", "is_share", 0, "addtime", addtime));
    }

    /** A finger drag on the view from near its top: down (dy > 0) refreshes, up at the list's end loads more. */
    private static void pull(View v, int dy) {
        // The drag starts at y 10 and moves in ten steps of dy/10. With dy = 600 it reaches y 610
        // after 120 ms. A negative dy drags upward.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10 + dy * i / 10f, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 10 + dy, 0));
        Backend.await(() -> true);
    }
}
