// Stands in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.bigkoo.pickerview.model;

/** An item of an option picker that supplies its own display text. */
public interface IPickerViewData {
    String getPickerViewText();
}
