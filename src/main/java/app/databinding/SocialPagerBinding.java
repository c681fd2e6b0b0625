/*
 * Abstract binding that holds a social pager's ElementsListView and its SocialPagerFragment
 * variable, reserving three local observable slots for the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.fragment.social.SocialPagerFragment;

public abstract class SocialPagerBinding extends ViewDataBinding {
    public final
    ElementsListView elementsList;
    public SocialPagerFragment mSocialFragment;

    public SocialPagerBinding(Object component, View root, ElementsListView elementsList) {
        super(component, root, 3);
        this.elementsList = elementsList;
    }


}
