/*
 * Binds the four views of GuanHuQueryActivity by id when constructed and nulls them in unbind,
 * which throws if the bindings were already released. Each lookup casts to the declared type, so
 * chart_view must be an AAChartView in the layout.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.AAChartCoreLib.AAChartCreator.AAChartView;

public class GuanHuQueryActivity_ViewBinding implements Unbinder {
  private GuanHuQueryActivity target;

  public GuanHuQueryActivity_ViewBinding(GuanHuQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run against source; the one-argument form passes the window's decor view.
   */
  public GuanHuQueryActivity_ViewBinding(GuanHuQueryActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chart_view, "field 'chartView'", AAChartView.class);
    target.recyitems = Utils.findRequiredViewAsType(source, R.id.recyitems, "field 'recyitems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuanHuQueryActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.chartView = null;
    target.recyitems = null;
  }
}
