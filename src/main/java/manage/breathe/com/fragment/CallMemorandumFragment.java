/*
 * Supplies only its layout to BaseFragment; initData and initUI are empty, so no data is loaded
 * and nothing is wired.
 */
package manage.breathe.com.fragment;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;

public class CallMemorandumFragment extends BaseFragment {
    @Override
    public int getRootViewId() {
        return R.layout.fragment_call_memorandum;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

    }
}
