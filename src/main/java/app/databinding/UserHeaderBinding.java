/*
 * Abstract binding for a user header with an avatar and two text views. The user name and two
 * LiveData<String> texts are variables whose setters subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserHeaderBinding extends ViewDataBinding {
    public final CircleImageView avatarView;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public String userName;
    public LiveData<String> firstText;
    public LiveData<String> secondText;

    public abstract void setFirstText(LiveData<String> liveData);

    public abstract void setSecondText(LiveData<String> liveData);

    public abstract void setUserName(String str);

    public UserHeaderBinding(Object obj, View view, CircleImageView circleImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        // Reserves two local observed field slots in ViewDataBinding, the number of fields this
        // binding can observe.
        super(obj, view, 2);
        this.avatarView = circleImageView;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
    }
}
