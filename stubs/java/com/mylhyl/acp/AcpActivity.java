// Stands in for the acp runtime-permission library (com.mylhyl.acp), which no registry serves.
// Written from this app's callers.
package com.mylhyl.acp;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Transparent activity used to ask for permissions when the caller's context is not a
 * FragmentActivity. Needs a manifest entry.
 */
public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    static final String EXTRA_REQUEST_KEY = "acp_request_key";
    private static final int REQUEST_CODE = 0x0aca;
    private static final Map<Integer, AcpListener> LISTENERS = new HashMap<>();
    private static int nextKey = 1;

    private String[] permissions;
    private int key;

    static synchronized int register(AcpListener listener) {
        int k = nextKey++;
        LISTENERS.put(k, listener);
        return k;
    }

    private static synchronized AcpListener take(int key) {
        return LISTENERS.remove(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        super.onCreate(savedInstanceState);
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        key = getIntent().getIntExtra(EXTRA_REQUEST_KEY, 0);
        if (permissions == null || permissions.length == 0) {
            Acp.report(take(key), new String[0], new int[0]);
            finish();
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            Acp.report(take(key), perms.length > 0 ? perms : permissions, grantResults);
            finish();
        }
    }
}
