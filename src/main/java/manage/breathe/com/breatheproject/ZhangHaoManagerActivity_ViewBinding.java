/*
 * Connects ZhangHaoManagerActivity's back button and list fields to the layout and releases them.
 * Each id is looked up under the root view, which is the window decor view unless one is given,
 * and the lookup fails if the view is absent or of the wrong type. unbind nulls both fields and
 * the target, so a second call throws IllegalStateException.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZhangHaoManagerActivity_ViewBinding implements Unbinder {
  private ZhangHaoManagerActivity target;

  public ZhangHaoManagerActivity_ViewBinding(ZhangHaoManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhangHaoManagerActivity_ViewBinding(ZhangHaoManagerActivity target, View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.recySearch = Utils.findRequiredViewAsType(source, R.id.recySearch, "field 'recySearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZhangHaoManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.recySearch = null;
  }
}
