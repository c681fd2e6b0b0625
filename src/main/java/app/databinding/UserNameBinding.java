/*
 * Base binding exposing one name text view and a LiveData user variable, set through the abstract
 * setUser, with one observable field slot passed to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.model.entities.response.User;

public abstract class UserNameBinding extends ViewDataBinding {

    public LiveData<User> user;

    public final AppCompatTextView nameText;

    public UserNameBinding(Object component, View root, AppCompatTextView nameText) {
        super(component, root, 1);
        this.nameText = nameText;
    }

    public abstract void setUser(LiveData<User> value);
}
