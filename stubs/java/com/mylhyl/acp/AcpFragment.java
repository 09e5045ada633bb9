// Stands in for the acp runtime-permission library (com.mylhyl.acp), which no registry serves.
// Written from this app's callers.
package com.mylhyl.acp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** Headless fragment that makes the permission request and receives Android's answer. */
public class AcpFragment extends Fragment {

    static final String TAG = "acp_permission_request_";
    private static final String ARG_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x0ac9;

    private AcpListener listener;
    private boolean requested;

    public AcpFragment() {
    }

    static AcpFragment newInstance(String[] permissions) {
        AcpFragment fragment = new AcpFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_PERMISSIONS, permissions);
        fragment.setArguments(args);
        return fragment;
    }

    void setListener(AcpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            // Re-created after the process was restored: the caller's listener is gone.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        if (!requested) {
            requested = true;
            // The permissions are requested at once, with none of the rationale or go-to-settings
            // dialogs that the acp library can show.
            String[] permissions = getArguments() == null ? new String[0] : getArguments().getStringArray(ARG_PERMISSIONS);
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        AcpListener l = listener;
        listener = null;
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        String[] asked = permissions.length > 0 || getArguments() == null
                ? permissions : getArguments().getStringArray(ARG_PERMISSIONS);
        Acp.report(l, asked, grantResults);
    }
}
