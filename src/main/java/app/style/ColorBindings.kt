package app.style

import android.view.View
import androidx.appcompat.widget.Toolbar

/** A screen's background colour; 0 (no colour given) leaves the layout's own background. */
fun applyBackgroundColor(view: View, color: Int) {
    if (color != 0) view.setBackgroundColor(color)
}

/** A screen's toolbar colour; 0 (no colour given) leaves the theme's. */
fun applyToolbarColor(toolbar: Toolbar, color: Int) {
    if (color != 0) toolbar.setBackgroundColor(color)
}
