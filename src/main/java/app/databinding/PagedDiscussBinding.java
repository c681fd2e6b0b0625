/*
 * Holds a view pager and two post buttons for a paged discussion screen, plus a fragment variable
 * that this class never sets. Four observable field slots are reserved in the base binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import se.velrivik.pitch.ui.fragment.discuss.PagedDiscussFragment;

public abstract class PagedDiscussBinding extends ViewDataBinding {
    public final FloatingActionButton createPostButton;
    public final MaterialButton postButton;
    public PagedDiscussFragment mPagedFragment;
    public final ViewPager viewPager;

    /**
     * Arguments arrive in a different order from the field declarations, so the MaterialButton
     * goes first and the floating button second.
     */
    public PagedDiscussBinding(Object bindingComponent, View view, MaterialButton postButton, FloatingActionButton createPostButton, ViewPager viewPager) {
        super(bindingComponent, view, 4);
        this.postButton = postButton;
        this.createPostButton = createPostButton;
        this.viewPager = viewPager;
    }
}
