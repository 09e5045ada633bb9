// Stands in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called whenever a wheel of the time picker turns. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
