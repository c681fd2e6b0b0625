/*
 * Base for a chat screen binding: it keeps the SMAChatFragment variable and final references to
 * the bottom layout, circular avatar, send button, message list, attach icon and title, all handed
 * in by a generated subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.fragment.chat.SMAChatFragment;

public abstract class SmaChatBinding extends ViewDataBinding {
    public SMAChatFragment fragment;
    public final FrameLayout bottomLayout;
    public final CircleImageView avatar;
    public final AppCompatImageButton sendButton;
    public final RecyclerView messagesList;
    public final AppCompatImageView attachIcon;
    public final AppCompatTextView title;

    public SmaChatBinding(Object obj, View view, FrameLayout frameLayout, CircleImageView circleImageView, AppCompatImageButton appCompatImageButton, RecyclerView recyclerView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView) {
        // Reserves 3 observable local-field slots for the subclass; assigning the views here
        // starts no binding.
        super(obj, view, 3);
        this.bottomLayout = frameLayout;
        this.avatar = circleImageView;
        this.sendButton = appCompatImageButton;
        this.messagesList = recyclerView;
        this.attachIcon = appCompatImageView;
        this.title = appCompatTextView;
    }
}
