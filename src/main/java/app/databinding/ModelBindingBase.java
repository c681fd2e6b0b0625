package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.state.ViewState;

public abstract class ModelBindingBase extends ViewDataBinding {
    public ModelBindingBase(View root,Object component) {
        // Zero observable slots, because the model is set directly rather than observed.
        super(component, root, 0);
    }

    public abstract void setModel(ViewState model);

    public ViewState model;
}
