/*
 * Connects BranchBankWeiHuDetailActivity's back button, title, list and chart fields to views in
 * its layout by id, and nulls them on unbind. A missing or mistyped view makes the constructor
 * fail at once.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartView;

public class BranchBankWeiHuDetailActivity_ViewBinding implements Unbinder {
  private BranchBankWeiHuDetailActivity target;

  public BranchBankWeiHuDetailActivity_ViewBinding(BranchBankWeiHuDetailActivity target) {
    // Searches from the window's decor view, so the ids can sit anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankWeiHuDetailActivity_ViewBinding(BranchBankWeiHuDetailActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyitems = Utils.findRequiredViewAsType(source, R.id.recyitems, "field 'recyitems'", RecyclerView.class);
    // The field is named chartView while the layout id is chart_view; the quoted name in the error
    // message is the field name.
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", AAChartView.class);
  }

  @Override
  public void unbind() {
    BranchBankWeiHuDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recyitems = null;
    target.chartView = null;
  }
}
