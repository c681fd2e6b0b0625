/*
 * Abstract binding base for a profile layout with a logout button, an avatar image, a second
 * button and an item RecyclerView, plus the ProfileFragment variable that subclasses set through
 * setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

public abstract class ProfileFragmentBinding2 extends ViewDataBinding {

    public ProfileFragmentBinding2(Object _bindingComponent, View _root,
            MaterialButton logoutButton, AppCompatImageView avatar, MaterialButton editButton,
            RecyclerView itemList) {
        // Reserves two observable local fields; the editButton parameter is stored in the field
        // named description.
        super(_bindingComponent, _root, 2);
        this.logoutButton = logoutButton;
        this.avatar = avatar;
        this.description = editButton;
        this.itemList = itemList;
    }
    public final MaterialButton logoutButton;
    public final AppCompatImageView avatar;
    public final MaterialButton description;
    public final RecyclerView itemList;

    public ProfileFragment fragment;

    public abstract void setFragment(ProfileFragment fragment);
}
