/*
 * Sets the blending mode used for an Icon's tint by delegating to Icon.setTintMode.
 */
package app.icon.tint;

import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

public final class IconTints {
    public static void setIconTintMode(Icon icon, PorterDuff.Mode mode) {
        icon.setTintMode(mode);
    }
}
