/*
 * Abstract binding for one settings row that gives subclasses its divider, container, icon, arrow,
 * title and toggle views. It also holds the row's section type, section index and Setting, while
 * subclasses supply setSetting.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.model.entities.Setting;

public abstract class SettingItemBinding extends ViewDataBinding {

    public final View divider;
    public final FrameLayout container;
    public final AppCompatImageView icon;
    public final ImageView arrow;
    public final TextView title;
    public final SwitchMaterial toggle;
    public int sectionType;
    public int sectionIndex;
    public Setting setting;

    public SettingItemBinding(final Object bindingComponent, final View view, final View divider, final FrameLayout container, final AppCompatImageView icon, final ImageView arrow, final TextView title, final SwitchMaterial toggle) {
        // Two local observable slots are reserved for registrations made by subclasses.
        super(bindingComponent, view, 2);
        this.divider = divider;
        this.container = container;
        this.icon = icon;
        this.arrow = arrow;
        this.title = title;
        this.toggle = toggle;
    }

    public abstract void setSetting(final Setting p0);
}
