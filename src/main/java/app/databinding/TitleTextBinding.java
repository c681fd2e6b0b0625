/*
 * Abstract binding base for a layout with one AppCompatTextView. It keeps that view and the
 * current string, leaves setText to subclasses, and passes zero to ViewDataBinding, so no local
 * fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView textView;
  @Nullable
  public java.lang.String text;

  public TitleTextBinding(Object _bindingComponent, @NonNull View root, AppCompatTextView textView) {
        super(_bindingComponent, root, 0
        );
    this.textView = textView;
  }

  public abstract void setText(@Nullable java.lang.String Text);
}
