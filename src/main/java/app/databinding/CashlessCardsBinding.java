/*
 * Data binding base for the cashless cards layout: it holds the CashlessCardsFragment variable
 * that subclasses set, and reserves three observable field slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment;

public abstract class CashlessCardsBinding extends ViewDataBinding {

    public CashlessCardsFragment fragment;

    public CashlessCardsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 3);
    }

    public abstract void setFragment(CashlessCardsFragment fragment);

}
