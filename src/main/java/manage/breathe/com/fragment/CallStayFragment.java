/*
 * Supplies only its layout to BaseFragment; initData and initUI do nothing, so the screen shows
 * the layout as inflated.
 */
package manage.breathe.com.fragment;

import manage.breathe.com.base.BaseFragment;
import manage.breathe.com.breatheproject.R;

public class CallStayFragment extends BaseFragment {
    @Override
    public int getRootViewId() {
        return R.layout.fragment_call_stay;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUI() {

    }
}
