package manage.breathe.com.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import manage.breathe.com.Backend;
import manage.breathe.com.breatheproject.MainActivity;
import manage.breathe.com.breatheproject.R;
import manage.breathe.com.calendar.CalendarView;
import manage.breathe.com.calendar.DateBean;
import manage.breathe.com.fragment.CallManagerFragment;

import org.robolectric.shadows.ShadowDialog;

import stubserver.Rec;

/** What the call-job tests do on the screens: tabs, list rows, dialogs, calendar days, the phone's call log. */
final class CallScreens {
    private CallScreens() {}

    /** Opens the 工作 tab and returns its fragment, loaded. */
    static CallManagerFragment workTab(MainActivity main) {
        View bar = main.findViewById(R.id.navigationBar);
        View title = find(bar, "工作");
        ((View) title.getParent()).performClick();
        Backend.await(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CallManagerFragment && f.getView() != null));
        CallManagerFragment f = (CallManagerFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(x -> x instanceof CallManagerFragment).findFirst().get();
        Backend.await(() -> ((TextView) f.getView().findViewById(R.id.tv_plan_call)).getText().toString().contains("通电话"));
        return f;
    }

    /** The first visible TextView under root showing exactly text. */
    static TextView find(View root, String text) {
        TextView tv = Backend.findText(root, text);
        assertNotNull("no view shows \"" + text + "\"", tv);
        return tv;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row view at position. */
    static View row(RecyclerView rv, int position) {
        layout(rv);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, h);
        return h.itemView;
    }

    /** Lays the list out and returns the row that shows text. */
    static View rowWith(RecyclerView rv, String text) {
        layout(rv);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && Backend.findText(h.itemView, text) != null) {
                return h.itemView;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** The texts the list's rows show, laid out. */
    static List<String> rowTexts(RecyclerView rv) {
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.addAll(Backend.texts(rv.getChildAt(i)));
        }
        return out;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The latest shown dialog that contains text (the progress dialog is skipped). */
    static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && Backend.findText(d.getWindow().getDecorView(), text) != null) {
                return d;
            }
        }
        return null;
    }

    /** Clicks the button labelled text in the open dialog that shows it. */
    static void clickInDialog(String text) {
        Dialog d = dialogWith(text);
        assertNotNull("no open dialog shows " + text, d);
        find(d.getWindow().getDecorView(), text).performClick();
    }

    /** The cell of day {y, m, d} on the calendar's pages (a day of the month the page shows). */
    static TextView dayCell(CalendarView cal, int[] day) {
        if (cal.getChildCount() == 0) {
            layout(cal);
        }
        for (int p = 0; p < cal.getChildCount(); p++) {
            ViewGroup month = (ViewGroup) cal.getChildAt(p);
            for (int r = 1; r < month.getChildCount(); r++) {
                ViewGroup rowView = (ViewGroup) month.getChildAt(r);
                for (int c = 0; c < rowView.getChildCount(); c++) {
                    DateBean b = (DateBean) rowView.getChildAt(c).getTag();
                    if (b != null && b.getType() == DateBean.TYPE_THIS_MONTH && b.getSolar()[0] == day[0]
                            && b.getSolar()[1] == day[1] && b.getSolar()[2] == day[2]) {
                        return (TextView) rowView.getChildAt(c);
                    }
                }
            }
        }
        // A day of the month before/after the page shown is in its filler cells.
        for (int p = 0; p < cal.getChildCount(); p++) {
            ViewGroup month = (ViewGroup) cal.getChildAt(p);
            for (int r = 1; r < month.getChildCount(); r++) {
                ViewGroup rowView = (ViewGroup) month.getChildAt(r);
                for (int c = 0; c < rowView.getChildCount(); c++) {
                    DateBean b = (DateBean) rowView.getChildAt(c).getTag();
                    if (b != null && b.getSolar()[0] == day[0] && b.getSolar()[1] == day[1] && b.getSolar()[2] == day[2]) {
                        return (TextView) rowView.getChildAt(c);
                    }
                }
            }
        }
        fail("no calendar cell for " + day[0] + "." + day[1] + "." + day[2]);
        return null;
    }

    /** {y, m, d} of today plus days. */
    static int[] dayFromToday(int days) {
        java.time.LocalDate d = java.time.LocalDate.now().plusDays(days);
        return new int[]{d.getYear(), d.getMonthValue(), d.getDayOfMonth()};
    }

    /** The arranged calls of a user (seed user_id) on a day (yyyy-MM-dd) in the server's state. */
    static List<Rec> calls(stubserver.StubServer server, String userId, String day) {
        return server.state().where("kehu_arrange", a -> a.s("user_id").equals(userId) && a.s("this_date").equals(day));
    }

    /** The call of a customer (kh_id) on a day, or null. */
    static Rec callOf(stubserver.StubServer server, String khId, String day) {
        for (Rec a : server.state().where("kehu_arrange", a -> a.s("kh_id").equals(khId) && a.s("this_date").equals(day))) {
            return a;
        }
        return null;
    }

    /** The phone's call log holds one outgoing call to number, seconds long (0: not answered). */
    static void callLog(String number, int seconds) {
        CallLogProvider.CALLS.clear();
        CallLogProvider.CALLS.add(new String[]{number, String.valueOf(seconds)});
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("call_log", new CallLogProvider());
    }

    /** The phone's call log, as the dialer leaves it: the outgoing calls with their length. */
    public static class CallLogProvider extends ContentProvider {
        static final List<String[]> CALLS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            for (int i = CALLS.size() - 1; i >= 0; i--) {
                String[] call = CALLS.get(i);
                if (args != null && (!call[0].equals(args[0]) || !String.valueOf(CallLog.Calls.OUTGOING_TYPE).equals(args[1]))) {
                    continue;
                }
                Object[] row = new Object[projection.length];
                for (int j = 0; j < projection.length; j++) {
                    row[j] = CallLog.Calls.DURATION.equals(projection[j]) ? Integer.valueOf(call[1]) : call[0];
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
