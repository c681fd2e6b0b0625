/*
 * Abstract base for a search screen binding with two text inputs, a tab layout inside a container,
 * a divider and a content frame. It declares no variables and observes nothing; the constructor
 * only stores the views a concrete subclass maps from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchTabsBinding extends ViewDataBinding {

    public final AppCompatEditText queryInput;

    public final AppCompatEditText filterInput;

    public final TabLayout tabLayout;

    public final LinearLayout tabContainer;

    public final View divider;

    public final FrameLayout contentContainer;

    public SearchTabsBinding(Object _bindingComponent, View _root,
                                AppCompatEditText queryInput,
                                AppCompatEditText filterInput, TabLayout tabLayout,
                                LinearLayout tabContainer, View divider,
                                FrameLayout contentContainer) {
        // Zero local field slots means no LiveData or observable field is registered through this
        // binding.
        super(_bindingComponent, _root, 0);
        this.queryInput = queryInput;
        this.filterInput = filterInput;
        this.tabLayout = tabLayout;
        this.tabContainer = tabContainer;
        this.divider = divider;
        this.contentContainer = contentContainer;
    }
}
