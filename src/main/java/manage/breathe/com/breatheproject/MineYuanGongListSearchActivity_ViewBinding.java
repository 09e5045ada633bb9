/*
 * Looks up the four views the search activity uses by id and assigns them to its fields; unbind
 * nulls them again. The one-argument constructor searches from the window's decor view, and each
 * lookup throws when a view is missing or has the wrong type, so the layout must contain every id
 * listed here.
 */
package manage.breathe.com.breatheproject;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineYuanGongListSearchActivity_ViewBinding implements Unbinder {
  private MineYuanGongListSearchActivity target;

  public MineYuanGongListSearchActivity_ViewBinding(MineYuanGongListSearchActivity target) {
    // The decor view is the window's root, so the whole inflated layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineYuanGongListSearchActivity_ViewBinding(MineYuanGongListSearchActivity target,
      View source) {
    this.target = target;

    target.tvCallBack = Utils.findRequiredViewAsType(source, R.id.tvCallBack, "field 'tvCallBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recysearchs = Utils.findRequiredViewAsType(source, R.id.recysearchs, "field 'recysearchs'", RecyclerView.class);
    // The field name differs from the id et_search_content; the quoted name is the one used in the
    // error message when the lookup fails.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
  }

  @Override
  public void unbind() {
    MineYuanGongListSearchActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallBack = null;
    target.tvTitle = null;
    target.recysearchs = null;
    target.etSearchContent = null;
  }
}
