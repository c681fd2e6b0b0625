/*
 * Holds the views of an article editing screen: title and body inputs, an image pager, a toolbar,
 * a status text and an extended floating button. It also has a fragment variable that this
 * constructor leaves unset. Four observable field slots are reserved in the base binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import se.velrivik.pitch.ui.fragment.ManageArticleFragment;

public abstract class ManageArticleBinding extends ViewDataBinding {
    public final AppCompatEditText bodyInput;
    public final ViewPager imagePager;
    public ManageArticleFragment mManageFragment;
    public final ExtendedFloatingActionButton addImageButton;
    public final TextView statusText;
    public final AppCompatEditText titleInput;
    public final Toolbar toolbar;

    public ManageArticleBinding(Object bindingComponent, View view, ExtendedFloatingActionButton saveButton, ViewPager pager, AppCompatEditText titleInput, AppCompatEditText bodyInput, Toolbar toolbar, TextView statusText) {
        super(bindingComponent, view, 4);
        // The button passed in as saveButton is the one exposed as addImageButton.
        this.addImageButton = saveButton;
        this.imagePager = pager;
        this.titleInput = titleInput;
        this.bodyInput = bodyInput;
        this.toolbar = toolbar;
        this.statusText = statusText;
    }
}
