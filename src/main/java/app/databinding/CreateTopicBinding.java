/*
 * Abstract data-binding base that holds four views of a layout, a toolbar, a text view and two
 * edit texts, handed in by a subclass, plus a public CreateTopicFragment field for the bound
 * fragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.CreateTopicFragment;

public abstract class CreateTopicBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final TextView postButton;
    public final AppCompatEditText titleInput;
    public final AppCompatEditText messageInput;
    public CreateTopicFragment fragment;

    public CreateTopicBinding(Object _bindingComponent, View _root, AppCompatEditText titleInput, AppCompatEditText messageInput, Toolbar toolbar, TextView postButton) {
        // The 1 is the local observable field count given to ViewDataBinding.
        super(_bindingComponent, _root, 1);
        this.titleInput = titleInput;
        this.messageInput = messageInput;
        this.toolbar = toolbar;
        this.postButton = postButton;
    }
}
