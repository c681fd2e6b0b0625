/*
 * Abstract base binding that holds an edit text and a BaseInputFragment form model, and reserves
 * two observed local fields for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import app.onboarding5.BaseInputFragment;

public abstract class TextFieldBinding extends ViewDataBinding {
   public BaseInputFragment formModel;
   public final AppCompatEditText textFields;

   public TextFieldBinding(Object bindingComponent, View root, AppCompatEditText textFields) {
      super(bindingComponent, root, 2);
      this.textFields = textFields;
   }
}
