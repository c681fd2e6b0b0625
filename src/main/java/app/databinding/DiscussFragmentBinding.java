/*
 * Abstract data binding for a discussion screen layout. It keeps final references to the app bar,
 * content card, elements list and three buttons, plus a settable fragment reference, for a
 * subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment;

public abstract class DiscussFragmentBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public DiscussFragment fragment;
    public final MaterialCardView contentCard;
    public final ElementsListView elementsList;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final MaterialButton tertiaryButton;

    /**
     * Parameter order differs from field order: primaryButton comes second, before the card, and
     * elementsList comes last. The base gets 5 observable slots.
     */
    public DiscussFragmentBinding(final Object bindingComponent, final View root, final AppBarLayout
            appBar, final MaterialButton primaryButton, final MaterialCardView contentCard, final MaterialButton
            secondaryButton, final MaterialButton tertiaryButton, final ElementsListView elementsList) {
        super(bindingComponent, root, 5);
        this.appBar = appBar;
        this.primaryButton = primaryButton;
        this.contentCard = contentCard;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.elementsList = elementsList;
    }
}
