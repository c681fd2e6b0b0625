/*
 * Abstract base binding for the shop web holder screen. It keeps the container, button, included
 * binding, tabs, title and ViewPager2 that a concrete subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.shop.web.ShopWebHolderFragment;

/**
 * Abstract binding for the shop web holder. innerBinding is the included sponsor banner's binding, and
 * fragment stays null until it is assigned.
 */
public abstract class ShopWebBinding2 extends ViewDataBinding {

    public final LinearLayout container;
    public final MaterialButton button;
    public final LayoutBindingBase innerBinding;
    public ShopWebHolderFragment fragment;
    public final TabLayout tabLayout;
    public final TextView titleView;
    public final ViewPager2 viewPagerShop;

    public ShopWebBinding2(Object bindingComponent,
            View view,
            LinearLayout containerLayout,
            MaterialButton materialButton,
            LayoutBindingBase shopToolbarBinding,
            TabLayout tabs,
            TextView title,
            ViewPager2 viewPager) {
        // The superclass tracks two observed local fields.
        super(bindingComponent, view, 2);
        this.container = containerLayout;
        this.button = materialButton;
        // Stores the binding passed as shopToolbarBinding under the name innerBinding.
        this.innerBinding = shopToolbarBinding;
        this.tabLayout = tabs;
        this.titleView = title;
        this.viewPagerShop = viewPager;
    }
}
