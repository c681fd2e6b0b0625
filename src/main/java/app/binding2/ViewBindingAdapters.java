package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewBindingAdapters {

    /**
     * Order matters: setOnClickListener makes the view clickable, so the flag set afterwards
     * decides, e.g. false keeps the listener but not clickable.
     */
    public static void setClickListener(View view, View.OnClickListener listener, boolean requirePermission) {
        view.setOnClickListener(listener);
        view.setClickable(requirePermission);
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        setClickListener(view, listener, clickable);
    }

    public static void setPaddingTop(ViewGroup view, float dp) {
        // Rounds half up: 1.5 gives 2, 0.3 gives 0 then 1 below, -0.7 gives 0 then -1.
        int px = (int) (0.5f + dp);
        // A non-zero value never rounds down to no padding at all
        if (px == 0) {
            if (dp == 0.0f) {
                px = 0;
            } else if (dp > 0.0f) {
                px = 1;
            } else {
                px = -1;
            }
        }
        view.setPadding(view.getPaddingLeft(), px, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingBottom(ViewGroup view, float dp) {
        // Same rounding as setPaddingTop; only the bottom side changes.
        int px = (int) (0.5f + dp);
        // A non-zero value never rounds down to no padding at all
        if (px == 0) {
            if (dp == 0.0f) {
                px = 0;
            } else if (dp > 0.0f) {
                px = 1;
            } else {
                px = -1;
            }
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px);
    }

    /** An app bar's state as a number: 0 shows it expanded, any other value collapses it. */
    public static void setIntState(AppBarLayout view, int state) {
        view.setExpanded(state == 0);
    }
}
