/*
 * Binds the fragment's recyItems field to the RecyclerView with id recyItems inside the given root
 * view, and clears that field again on unbind; the binding keeps its own reference to the fragment
 * between the two calls.
 */
package manage.breathe.com.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import manage.breathe.com.breatheproject.R;

public class StayLearnFragment_ViewBinding implements Unbinder {
    private StayLearnFragment target;

    @UiThread
    public StayLearnFragment_ViewBinding(StayLearnFragment target, View source) {
        this.target = target;

        target.recyItems = Utils.findRequiredViewAsType(source, R.id.recyItems, "field 'recyItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StayLearnFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the stored reference before clearing the field makes any second unbind call
        // fail at the check above.
        this.target = null;

        target.recyItems = null;
    }
}
