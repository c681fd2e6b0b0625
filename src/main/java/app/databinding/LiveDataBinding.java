/*
 * Abstract ViewDataBinding base holding three untyped slots, mType, mTypeLiveData and
 * mTagNameLiveData, which subclasses read and cast. Each constructor forwards the binding
 * component, root and local observable count. The overloads that take views store them in the
 * slots in order, and the three-TextView form passes a count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LiveDataBinding extends ViewDataBinding {
    public Object mType;
    public Object mTypeLiveData;
    public Object mTagNameLiveData;

    /**
     * DynamicTagBinding uses this form; it takes the root first and the component last, unlike the
     * other overloads.
     */
    public LiveDataBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public LiveDataBinding(Object bindingComponent, View root, int localFieldCount, View firstView) {
        super(bindingComponent, root, localFieldCount);
        mType = firstView;
    }

    public LiveDataBinding(Object bindingComponent, View root, int localFieldCount, View firstView, View secondView) {
        super(bindingComponent, root, localFieldCount);
        mType = firstView;
        mTypeLiveData = secondView;
    }

    public LiveDataBinding(Object bindingComponent, View root, TextView firstView, TextView secondView, TextView thirdView) {
        super(bindingComponent, root, 0);
        mType = firstView;
        mTypeLiveData = secondView;
        mTagNameLiveData = thirdView;
    }
}
