// Stands in for the acp runtime-permission library (com.mylhyl.acp), which no registry serves.
// Written from this app's callers.
package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions and reports the answer. Permissions already held are not
 * asked again; when all are held the listener hears {@link AcpListener#onGranted()} at once.
 * Otherwise the system dialog is shown through a small headless fragment of the calling activity
 * (or, when the context is no FragmentActivity, through {@link AcpActivity}).
 */
public class Acp {

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static Acp getInstance(Context context) {
        return new Acp(context);
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !missing.contains(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        Activity activity = findActivity(context);
        if (activity instanceof FragmentActivity && !activity.isFinishing()) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            if (!fm.isStateSaved()) {
                AcpFragment fragment = AcpFragment.newInstance(asked);
                fragment.setListener(listener);
                fm.beginTransaction().add(fragment, AcpFragment.TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
                return;
            }
        }
        Intent intent = new Intent(context, AcpActivity.class);
        intent.putExtra(AcpActivity.EXTRA_PERMISSIONS, asked);
        intent.putExtra(AcpActivity.EXTRA_REQUEST_KEY, AcpActivity.register(listener));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The refused ones among {@code permissions}, by the results Android gave. */
    static List<String> denied(String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults == null || i >= grantResults.length
                    || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        return denied;
    }

    static void report(AcpListener listener, String[] permissions, int[] grantResults) {
        if (listener == null) {
            return;
        }
        List<String> denied = denied(permissions, grantResults);
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
