/*
 * Abstract binding base that adds a public text field and reserves no observable local-field slots
 * in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewDataBindingBase extends ViewDataBinding{
    public String text;


    public ViewDataBindingBase(View root, Object bindingComponent){
        super(bindingComponent, root, 0);
    }
}
