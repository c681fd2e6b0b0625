/*
 * Base binding that holds a string list, its ItemBinding and two DialogButton values; subclasses
 * implement the four setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.ItemBinding;
import app.itemlist.DialogButton;

public abstract class StringListBinding extends ViewDataBinding {
  public static final int DEFAULT_ID = 0;
  
  public DialogButton primaryData;
  
  public DialogButton secondaryData;
  
  public Iterable<String> stringList;
  
  public ItemBinding<String> stringModel;
  
  public StringListBinding(View paramView, Object paramObject) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(paramObject, paramView, 0);
  }
  
  public abstract void setPrimaryData(DialogButton paramDialogButton);

  public abstract void setSecondaryData(DialogButton paramDialogButton);
  
  public abstract void setStringList(Iterable<String> paramIterable);
  
  public abstract void setStringModel(ItemBinding<String> paramItemBinding);
}
