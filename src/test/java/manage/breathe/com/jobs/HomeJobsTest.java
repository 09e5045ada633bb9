/*
 * Drives the app's home tab end to end under Robolectric against a stub server. open starts the
 * server, logs in and follows the splash screen to MainActivity; the tests then check the banner,
 * the four article pages, a tap through to the web page screen, and the failure path with its
 * retry. Both tests share the server field, which open sets and the retry test replaces with a
 * restarted server. The static helpers find fragments, wait for a page's list, read row titles and
 * tap rows. They scroll each row into view before reading it, so a list need not fit on screen.
 */
package manage.breathe.com.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.breatheproject.SplashActivity;
import manage.breathe.com.breatheproject.X5TbsWebViewPageActivity;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.fragment.HomeFragment;
import manage.breathe.com.fragment.HomeIBankFragment;
import manage.breathe.com.fragment.HomeNewsFragment;
import manage.breathe.com.fragment.HomeNoticeFragment;
import manage.breathe.com.fragment.HomeProductFragment;
import manage.breathe.com.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Rec;
import stubserver.StubServer;

/** The home tab, as staff member 13800000004 / abc12345 (urank 3). */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Message the home screen shows when its load fails; the retry test waits for it to appear and
     * then checks it is gone.
     */
    private static final String BAD_NET = "网络不给力，请检查网络后重试";

    @Test
    public void bannerTurnsPagesListArticlesAndATapOpensAndReportsTheRead() {
        MainActivity main = open(false);
        HomeFragment home = find(main, HomeFragment.class);

        // The banner holds the three advert images and turns every 4 s.
        Backend.await(() -> home.localImages.size() == 3);
        assertTrue(home.localImages.get(0).endsWith("/files/adv1.png"));
        ConvenientBanner banner = home.getView().findViewById(R.id.convenientBanner);
        assertTrue(banner.isTurning());
        int shown = banner.getCurrentItem();
        // 4100 ms is just past the 4 s interval, so exactly one turn has happened; from item 2 the
        // banner wraps to 0, hence the modulo 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals((shown + 1) % 3, banner.getCurrentItem());

        // The four pages, each with its type's articles, newest first; the news page is shown.
        assertEquals(Arrays.asList("我行", "新闻", "公告", "产品"),
                Backend.texts(home.getView().findViewById(R.id.tabLayoutHome)));
        // Index 1 is the second tab, 新闻, matching the tab order asserted just above.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("城东支行开展金融知识进社区活动", "我行召开年度工作会议"), titles(page(home, HomeIBankFragment.class)));
        assertEquals(Arrays.asList("央行发布最新货币政策报告", "数字人民币试点范围扩大", "小微企业贷款利率持续下行"),
                titles(page(home, HomeNewsFragment.class)));
        assertEquals(Arrays.asList("关于调整营业时间的公告", "系统升级维护通知"), titles(page(home, HomeNoticeFragment.class)));
        assertEquals(Arrays.asList("稳盈系列理财产品", "安居按揭贷款"), titles(page(home, HomeProductFragment.class)));

        // Tapping a news article opens it in the web page screen and reports the read.
        tapRow(page(home, HomeNewsFragment.class), 0);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(X5TbsWebViewPageActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("央行发布最新货币政策报告", web.getStringExtra("TITLE"));
        assertTrue(web.getStringExtra("URL").endsWith("/web/content/3"));
        Robolectric.buildActivity(X5TbsWebViewPageActivity.class, web).setup();
        // readers is fetched once, so the wait below only ends if the server records the read in
        // this same list object; 4 is the reader id expected for the logged-in account.
        List<Object> readers = server.state().find("content", "cont_id", "3").list("readers");
        Backend.await(() -> readers.contains(4));

        // The reload after a new login rebuilds the pages: the news page shows the latest news.
        server.state().insert("content", "cont_id", Rec.of("type", 2, "title", "新闻速递", "url", "",
                "addtime", "2099-01-01 08:00:00", "readers", new ArrayList<>()));
        EventBus.getDefault().post(new ReturnResult("登录成功"));
        // Waiting for four titles shows the news page was rebuilt from the server rather than left
        // with its first three.
        Backend.await(() -> titles(page(home, HomeNewsFragment.class)).size() == 4);
        assertEquals("新闻速递", titles(page(home, HomeNewsFragment.class)).get(0));
        // The product page is rebuilt too but gains no rows, so it still shows two titles.
        assertEquals(2, titles(page(home, HomeProductFragment.class)).size());
    }

    @Test
    public void aFailedLoadShowsBadNetAndRetryLoadsAgain() {
        // With down set, the server is stopped before the splash screen starts, so every first
        // load fails.
        MainActivity main = open(true);
        HomeFragment home = find(main, HomeFragment.class);
        Backend.await(() -> Backend.texts(home.getView()).contains(BAD_NET));
        assertTrue(Backend.texts(home.getView()).contains("重新加载"));
        assertTrue(home.localImages.isEmpty());

        // restart returns a new server that replaces the field; the finally stops it even when an
        // assert fails.
        server = server.restart();
        try {
            clickText(home.getView(), "重新加载");
            Backend.await(() -> home.localImages.size() == 3);
            assertFalse(Backend.texts(home.getView()).contains(BAD_NET));
            assertEquals(3, titles(page(home, HomeNewsFragment.class)).size());
        } finally {
            server.stop();
        }
    }

    /** The app from its start, logged in as 13800000004; with the server down when down is set. */
    private MainActivity open(boolean down) {
        // Order matters: the server and login come first, and only then, when down is set, does
        // the server stop, so the app starts logged in but gets no answers.
        server = Backend.start();
        Backend.loginAs("13800000004", "abc12345");
        SPUtils.getInstance().putBoolean("APP_CHECK_DEAL", true);
        if (down) {
            server.stop();
        }
        return Backend.follow(Robolectric.setupActivity(SplashActivity.class), MainActivity.class);
    }

    private StubServer server;

    /**
     * Clicks the first view showing text and fails at once when there is none, instead of waiting
     * for one.
     */
    static void clickText(View root, String text) {
        View v = Backend.findText(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text);
        }
        v.performClick();
        Backend.await(() -> true);
    }

    // ------------------------------------------------------------------ helpers (StudyJobsTest uses them too)

    static <T extends Fragment> T find(FragmentActivity main, Class<T> type) {
        // Only the activity's own fragments are searched, not nested ones; the first instance of
        // type wins, and finding none throws an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static <T extends Fragment> T page(Fragment host, Class<T> type) {
        // A ViewPager page can be listed before its view exists, so this waits for an instance of
        // type that has a view; the loop below repeats the search because await returns no result.
        Backend.await(() -> {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        throw new AssertionError();
    }

    static RecyclerView list(Fragment page) {
        return findRecycler(page.getView());
    }

    /**
     * Depth-first search in child order that also counts v itself; returns null when the tree
     * holds no RecyclerView, and list passes that null on.
     */
    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = findRecycler(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Titles of the rows, once the list has loaded. */
    static List<String> titles(Fragment page) {
        return titles(list(page));
    }

    static List<String> titles(RecyclerView rv) {
        // At least one row must exist, so an empty list makes this wait run out instead of
        // returning an empty result.
        Backend.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Each row goes through row, which scrolls it into view, so titles below the visible
            // part of the list are read too.
            out.add(((android.widget.TextView) row(rv, i).findViewById(R.id.tv_title)).getText().toString());
        }
        // Leaves the list scrolled back to its first row after the last row was brought into view.
        row(rv, 0);
        return out;
    }

    static View row(RecyclerView rv, int i) {
        // Scrolling and then idling 100 ms of main-looper time lets the list lay the row out
        // before its holder is looked up; the height in the error shows when a list with zero
        // height laid out nothing.
        rv.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        if (h == null) {
            throw new AssertionError("row " + i + " not laid out; list height " + rv.getHeight());
        }
        return h.itemView;
    }

    static void tapRow(Fragment page, int i) {
        View r = row(list(page), i);
        // Row layouts differ: some have ll_click and others rl_click, and the first one found is
        // tapped.
        View click = r.findViewById(R.id.ll_click);
        (click != null ? click : r.findViewById(R.id.rl_click)).performClick();
        Backend.await(() -> true);
    }
}
