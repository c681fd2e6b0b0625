/*
 * Abstract data-binding base for a single MaterialButton layout; subclasses implement setSelected
 * and setOnClick to store and apply the selected flag and ClickListener, and it observes no
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ClickListener;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  public final MaterialButton button;

  public Boolean mSelected;

  public ClickListener mOnClick;

  public ActionButtonBinding3(Object _bindingComponent, View _root, MaterialButton button) {
    super(_bindingComponent, _root, 0);
    this.button = button;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setOnClick(ClickListener onclick);
}
