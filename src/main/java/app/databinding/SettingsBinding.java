/*
 * Abstract binding for a settings screen with a toolbar, a title and a nested SettingItemBinding,
 * plus an assignable SettingsFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.fragment.profile.SettingsFragment;

public abstract class SettingsBinding extends ViewDataBinding {
    public SettingsFragment mFragment;
    public final SettingItemBinding toolbarBinding;
    public final Toolbar toolbar;
    public final TextView title;

    public SettingsBinding(Object component, View view, SettingItemBinding toolbarBinding, Toolbar toolbar, TextView title) {
        // Reserves two observable local field slots.
        super(component, view, 2);
        this.toolbarBinding = toolbarBinding;
        this.toolbar = toolbar;
        this.title = title;
    }
}
