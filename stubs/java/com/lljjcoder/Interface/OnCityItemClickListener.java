// Stands in for the citypickerview library (com.lljjcoder), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

/** Gets the chosen province, city and district (null for levels the wheel type leaves out). */
public abstract class OnCityItemClickListener {

    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /** The picker was closed without a choice. */
    public void onCancel() {
    }
}
