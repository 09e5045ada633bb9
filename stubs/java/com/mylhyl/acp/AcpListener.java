// Stands in for the acp runtime-permission library (com.mylhyl.acp), which no registry serves.
// Written from this app's callers.
package com.mylhyl.acp;

import java.util.List;

/** Told what Android answered to a permission request. */
public interface AcpListener {

    /** Every asked permission is granted. */
    void onGranted();

    /** At least one was refused: these are the refused ones. */
    void onDenied(List<String> permissions);
}
