/*
 * Holds the toolbar and invite button of an invite friends screen for data binding, with
 * assignable fragment and click-listener variables; concrete bindings must implement
 * setOnInviteListener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ClickListener;
import se.velrivik.pitch.ui.InviteFriendsFragment;

public abstract class InviteFriendsBinding extends ViewDataBinding {
    public InviteFriendsFragment fragment;
    public ClickListener clickListener;
    public final MaterialButton inviteButton;
    public final Toolbar toolbar;

    public InviteFriendsBinding(Object _bindingComponent, View _root, MaterialButton inviteButton, Toolbar toolbar) {
        // 0 means no local observable slots are reserved.
        super(_bindingComponent, _root, 0);
        this.inviteButton = inviteButton;
        this.toolbar = toolbar;
    }

    public abstract void setOnInviteListener(ClickListener listener);
}
