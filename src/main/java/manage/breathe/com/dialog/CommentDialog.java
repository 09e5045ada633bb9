/*
 * A singleton comment box that slides up from the bottom of the screen, built by
 * onCreateDialog(Context) each time it is shown. Typing restyles the send button, and tapping it
 * shows a loading dialog and hands the trimmed text to the registered SendBackListener. The caller
 * must register the listener with setOnsendBackListener before the user can send, and must call
 * hideProgressdialog once its request finishes, because nothing here closes the loading dialog.
 * When the dialog is dismissed, the soft keyboard is hidden after a short delay.
 */
package manage.breathe.com.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import manage.breathe.com.breatheproject.R;

public class CommentDialog extends DialogFragment {
    /**
     * One shared object is used for every screen, so the context and loading-dialog fields carry
     * over from one call of onCreateDialog to the next.
     */
    private static CommentDialog instance;
    private TextView tv_commit;
    private EditText inputDlg;
    public SendBackListener sendBackListener;
    private Dialog dialog;
    private MyZLoadingDialog progressDialog;
    public RelativeLayout rl_Comment;
    public ScrollView scrollView;

    private Context activity;

    /**
     * Synchronized lazy creation, so two first calls made at the same time still get the same
     * object.
     */
    public static synchronized CommentDialog getInstance() {

        if (instance == null) {
            instance = new CommentDialog();
        }
        return instance;
    }


    /**
     * Receives the trimmed, non-empty text when the send button is tapped.
     */
    public interface SendBackListener {
        void sendBack(String inputText);

    }

    public void setOnsendBackListener(SendBackListener sendBackListener) {

        this.sendBackListener = sendBackListener;
    }

    /**
     * Each call builds a new Dialog and rebinds every view field, so only the most recently built
     * dialog is wired to these fields. The context should be an Activity, because hideSoftkeyboard
     * casts it to one.
     */
    public Dialog onCreateDialog(final Context activity) {
        if (this.activity != activity) {
            // The loading dialog was made for an earlier screen's window.
            progressDialog = null;
        }
        this.activity = activity;
        dialog = new Dialog(activity, R.style.inputDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(activity, R.layout.comment_dialog_layout, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        // Pins the window to the bottom edge at full width and dims the screen behind it by half.
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f; // 完全不透明
        lp.dimAmount = 0.5f; // 背景黑暗度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        //背景变暗
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

         inputDlg = (EditText) view.findViewById(R.id.et_comment);

        tv_commit = (TextView) view.findViewById(R.id.tv_commit);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        rl_Comment = (RelativeLayout) view.findViewById(R.id.rl_Comment);
        // Reads the saved user name from the private "user" preferences. With a name such as "Li"
        // the hint becomes "Li回复:", and with no name the layout's own hint is kept.
        String userName = activity.getSharedPreferences("user", activity.MODE_PRIVATE).getString("name", "");
        if (!TextUtils.isEmpty(userName)) {
            inputDlg.setHint(userName + "回复:");
        }


        inputDlg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the untrimmed length, so typing only spaces turns the button to its active
                // style even though tapping it sends nothing.
                if (editable.length() > 0) {
                    tv_commit.setBackgroundResource(R.drawable.comment_back_btn_select);
                    tv_commit.setTextColor(activity.getResources().getColor(R.color.myWhite));
                } else {
                    tv_commit.setBackgroundResource(R.drawable.comment_back_btn);
                    tv_commit.setTextColor(activity.getResources().getColor(R.color.main_text_color));
                }


            }
        });
        inputDlg.setFocusable(true);
        inputDlg.setFocusableInTouchMode(true);
        inputDlg.requestFocus();
        // The Handler is bound to the looper of the thread that calls onCreateDialog, and the
        // dismiss callback posts to it.
        Handler hanler = new Handler();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Waits 200 ms after dismissal before hiding the keyboard.
                hanler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSoftkeyboard();
                    }
                }, 200);

            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so input of "   " becomes empty and the
                // tap is ignored.
                String returnInputStr = inputDlg.getText().toString().trim();
                if (!TextUtils.isEmpty(returnInputStr)) {
                    // The loading dialog is reused while the context stays the same, and it is
                    // reset to null when the context changes.
                    if (progressDialog == null) {
                        progressDialog = new MyZLoadingDialog(activity);
                    }
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // The loading dialog stays on screen after this call until the caller calls
                    // hideProgressdialog.
                    sendBackListener.sendBack(returnInputStr);
                }

            }
        });
        return dialog;
    }


    /**
     * Does nothing if no send has happened yet, because the loading dialog is only created on the
     * first send.
     */
    public void hideProgressdialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * 关闭虚拟键盘 方法
     */
    public void hideSoftkeyboard() {
        // Hides the keyboard from the window of the activity's currently focused view. If the
        // context is not an Activity, or no view has focus, the exception is caught and the
        // keyboard is left as it is.
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((Activity) activity).getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (NullPointerException | ClassCastException e) {
        }
    }
}
