/*
 * Abstract binding for a social screen with a button, an icon, a TabLayout and a ViewPager, plus
 * an assignable SocialFragment handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import se.velrivik.pitch.ui.fragment.social.SocialFragment;

public abstract class SocialBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageView iconView;
    public SocialFragment mHandler;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public SocialBinding(Object component, View view, MaterialButton button, ImageView iconView, TabLayout tabLayout, ViewPager viewPager) {
        // Reserves four observable local field slots.
        super(component, view, 4);
        this.button = button;
        this.iconView = iconView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
