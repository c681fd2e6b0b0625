/*
 * Holds a frame container and a MultiStateView for data binding, together with an assignable
 * SingleStoryFragment variable.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.kennyc.view.MultiStateView;

import se.velrivik.pitch.ui.fragment.SingleStoryFragment;

public abstract class SingleStoryBinding extends ViewDataBinding {
    public final FrameLayout container;
    public SingleStoryFragment fragment;
    public final MultiStateView multiStateView;

    public SingleStoryBinding(Object _bindingComponent, View _root, FrameLayout container, MultiStateView multiStateView) {
        // 1 reserves one local observable slot.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.multiStateView = multiStateView;
    }
}
