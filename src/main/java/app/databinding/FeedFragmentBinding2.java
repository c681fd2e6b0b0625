/*
 * Abstract binding that exposes an emptyView TextView and a FeedFragment variable and observes
 * three local fields; subclasses implement setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.FeedFragment;

public abstract class FeedFragmentBinding2 extends ViewDataBinding {

    public final TextView emptyView;

    public FeedFragment feedFragment;

    public FeedFragmentBinding2(Object obj, View root, TextView emptyView) {
        super(obj, root, 3);
        this.emptyView = emptyView;
    }

    public abstract void setFragment(FeedFragment fragment);
}
