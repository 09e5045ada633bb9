/*
 * Binds and releases the single X5WebView field of X5TbsWebViewPageActivity. The constructor finds
 * it under the given root, or under the window decor view by default; unbind nulls it and the
 * target, and throws if called twice.
 */
package manage.breathe.com.breatheproject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.widgt.X5WebView;

public class X5TbsWebViewPageActivity_ViewBinding implements Unbinder {
  private X5TbsWebViewPageActivity target;

  public X5TbsWebViewPageActivity_ViewBinding(X5TbsWebViewPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public X5TbsWebViewPageActivity_ViewBinding(X5TbsWebViewPageActivity target, View source) {
    this.target = target;

    target.mX5WebView = Utils.findRequiredViewAsType(source, R.id.mX5WebView, "field 'mX5WebView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    X5TbsWebViewPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mX5WebView = null;
  }
}
