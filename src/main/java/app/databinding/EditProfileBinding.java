/*
 * Holds the views of a profile edit form, inside a scroll view with a toolbar, for a subclass to
 * bind. The form has a team autocomplete, a name field, a public switch, and save and cancel
 * buttons. profileFragment is a plain public field with no setter here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.ui.fragment.EditProfileFragment;

public abstract class EditProfileBinding extends ViewDataBinding {
  public final AppCompatAutoCompleteTextView teamInput;
  public final MaterialButton saveButton;
  public final MaterialButton cancelButton;
  public final AppCompatEditText nameInput;
  public final SwitchMaterial publicSwitch;
  public final ScrollView scrollView;
  public final Toolbar toolbar;
  public EditProfileFragment profileFragment;
  public EditProfileBinding(Object _bindingComponent, View _root,
      AppCompatAutoCompleteTextView teamInput, MaterialButton saveButton, MaterialButton cancelButton,
      AppCompatEditText nameInput, SwitchMaterial publicSwitch, ScrollView scrollView, Toolbar toolbar) {
    // 22 observable field slots are reserved for the subclass.
    super(_bindingComponent, _root, 22);
    this.teamInput = teamInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.publicSwitch = publicSwitch;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }
}
