/*
 * Abstract binding for a cashless card row that holds the name and number text views and four
 * bindable variables: card, favorite flag, loading flag and click handler. A subclass must
 * implement each setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.cashless.CashlessCard;

public abstract class CashlessCardBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView numberText;

  @Bindable
  public CashlessCard card;

  @Bindable
  public Boolean isFavorite;

  @Bindable
  public Boolean isLoading;

  @Bindable
  public ItemClickListener<CashlessCard> clickHandler;

  public CashlessCardBinding(Object _bindingComponent, View _root,
      AppCompatTextView nameText, AppCompatTextView numberText) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.nameText = nameText;
    this.numberText = numberText;
  }

  public abstract void setCard(@Nullable CashlessCard card);

  public abstract void setIsFavorite(@Nullable Boolean isFavorite);

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  public abstract void setClickHandler(@Nullable ItemClickListener<CashlessCard> clickHandler);
}
