/*
 * Registers seven navigation targets of the "app" group (five activities and two fragments) into a
 * route table that the caller owns. Each entry pairs a mixed-case path key with a RouteMeta that
 * records the route type, the target class, a lower-cased copy of the path and the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import manage.breathe.com.breatheproject.CallArrangeActivity;
import manage.breathe.com.breatheproject.CallArrangeDetailActivity;
import manage.breathe.com.breatheproject.MineCustomerActivity;
import manage.breathe.com.breatheproject.MineCustomerDetailActivity;
import manage.breathe.com.breatheproject.PwdModifyActivity;
import manage.breathe.com.fragment.CustomerManagerFragment;
import manage.breathe.com.fragment.MineFragment;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Adds every route with Map.put, so it replaces any entry already stored under the same path. It
   * neither clears nor reads the map.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps the original casing, while the path stored inside RouteMeta is
    // lower-cased.
    atlas.put("/app/CallArrangeActivity", RouteMeta.build(RouteType.ACTIVITY, CallArrangeActivity.class, "/app/callarrangeactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CallArrangeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, CallArrangeDetailActivity.class, "/app/callarrangedetailactivity", "app", null, -1, -2147483648));
    atlas.put("/app/CustomerManagerFragment", RouteMeta.build(RouteType.FRAGMENT, CustomerManagerFragment.class, "/app/customermanagerfragment", "app", null, -1, -2147483648));
    atlas.put("/app/MineCustomerActivity", RouteMeta.build(RouteType.ACTIVITY, MineCustomerActivity.class, "/app/minecustomeractivity", "app", null, -1, -2147483648));
    atlas.put("/app/MineCustomerDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MineCustomerDetailActivity.class, "/app/minecustomerdetailactivity", "app", null, -1, -2147483648));
    // Fragment routes use RouteType.FRAGMENT and otherwise take the same arguments as the activity
    // routes.
    atlas.put("/app/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/minefragment", "app", null, -1, -2147483648));
    atlas.put("/app/PwdModifyActivity", RouteMeta.build(RouteType.ACTIVITY, PwdModifyActivity.class, "/app/pwdmodifyactivity", "app", null, -1, -2147483648));
  }
}
