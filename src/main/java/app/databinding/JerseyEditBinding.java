/*
 * Abstract binding base for a jersey inscription editing layout, holding three buttons, the
 * inscription view and three text views. It also holds ShopViewModel, FragmentManager and
 * JerseyPlayer-consumer variables, whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ObjectConsumer;

import se.velrivik.pitch.model.entities.response.JerseyPlayer;
import se.velrivik.pitch.ui.custom.shop.JerseyEditInscriptionView;

import app.shop.ShopViewModel;

public abstract class JerseyEditBinding extends ViewDataBinding {

    public abstract void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager);
    public final MaterialButton confirmButton;
    public final JerseyEditInscriptionView inscriptionView;
    public final MaterialButton approveButton;
    public final MaterialButton editButton;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView title;
    public ShopViewModel fragmentState;
    /**
     * fragmentState2 holds a FragmentManager while fragmentState holds the ShopViewModel; despite
     * the similar names they are separate variables.
     */
    public androidx.fragment.app.FragmentManager fragmentState2;

    public abstract void setPlayers(ObjectConsumer<JerseyPlayer> players);
    public ObjectConsumer<JerseyPlayer> playerList;

    public JerseyEditBinding(Object _bindingComponent, View _root,
        MaterialButton confirmButton, JerseyEditInscriptionView inscriptionView,
        MaterialButton cancelButton, MaterialButton addButton, TextView nameLabel,
        TextView numberLabel, TextView sizeLabel) {
        // Reserves 8 observable local fields. Parameters map to fields by position, not by name:
        // cancelButton fills approveButton, addButton fills editButton, and nameLabel, numberLabel
        // and sizeLabel fill firstTextView, secondTextView and title.
        super(_bindingComponent, _root, 8);
        this.confirmButton = confirmButton;
        this.inscriptionView = inscriptionView;
        this.approveButton = cancelButton;
        this.editButton = addButton;
        this.firstTextView = nameLabel;
        this.secondTextView = numberLabel;
        this.title = sizeLabel;
    }

    public abstract void setViewModel(ShopViewModel viewModel);
}
