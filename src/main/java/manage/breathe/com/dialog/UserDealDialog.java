/*
 * A dialog that cannot be cancelled and asks the user to accept the user agreement and privacy
 * policy. It shows a title, an embedded web view and two links that open the agreement pages in a
 * web-view screen. The left and right buttons report to a DialogClick callback and then close the
 * dialog. The right button only proceeds when the consent checkbox is ticked.
 */
package manage.breathe.com.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.annotation.Nullable;

import manage.breathe.com.breatheproject.R;
import manage.breathe.com.utils.ActivityJumpTool;
import manage.breathe.com.utils.ToastUtils;
import manage.breathe.com.widgt.CustomUserDealWeb;

public class UserDealDialog extends DialogFragment implements View.OnClickListener {
    boolean mIsBind;
    String title = "";
    DialogClick dialogClick;
    Activity activity;

    public UserDealDialog() {
    }

    /**
     * Disables cancelling, so the back key and taps outside the dialog do not close it and the
     * user has to choose a button. With the no-argument constructor the title is empty and the
     * callback is null, so neither button closes the dialog.
     */
    public UserDealDialog(String title, DialogClick dialogClick) {
        this.dialogClick = dialogClick;
        this.title = title;
        setCancelable(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity is cached here because the link click handlers use it to start the web-view
        // screen.
        activity = getActivity();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LinearLayout root = (LinearLayout) View.inflate(getActivity(), R.layout.d_userdeal_tip, null);
        TextView tv_title = root.findViewById(R.id.tv_title);
        CheckBox cb_yinsi = root.findViewById(R.id.cb_yinsi);
        TextView tv_xieyi = root.findViewById(R.id.tv_xieyi);
        TextView tv_yinsi = root.findViewById(R.id.tv_yinsi_ce);
        tv_title.setText(title);
        CustomUserDealWeb webView = root.findViewById(R.id.userDealWeb);
        webView.initView();
        tv_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://agreements.example/index.php/index/agreement/fwxy";
                ActivityJumpTool.startWebViewActivity(activity, url, "用户协议", "");
            }
        });
        tv_yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://agreements.example/index.php/index/Agreement/ysxy";
                ActivityJumpTool.startWebViewActivity(activity, url, "隐私政策", "");
            }
        });
        // Calls leftClick and then dismisses the dialog. This happens only when a callback is set.
        root.findViewById(R.id.tv_left).setOnClickListener((view) -> {
            if (dialogClick != null) {
                dialogClick.leftClick();
                dismiss();
            }
        });
        root.findViewById(R.id.tv_right).setOnClickListener((view -> {
            // If the checkbox is not ticked, a toast asks the user to agree, and the dialog stays
            // open without calling the callback.
            if (!cb_yinsi.isChecked()) {
                ToastUtils.showRoundRectToast("请同意勾选用户协议和隐私政策");
                return;
            }
            if (dialogClick != null) {
                dialogClick.rightCLick();
                dismiss();
            }
        }));
        return root;
    }

    @Override
    public void onClick(View v) {

    }

    public interface DialogClick {
        void leftClick();

        void rightCLick();
    }
}
