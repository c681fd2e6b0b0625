/*
 * Reads two boolean flags from its XML attributes in i. Once attached to a ConstraintLayout, it
 * copies its own visibility to the views it looks up in that parent by id and adds its elevation
 * to their translation Z. The flags are only read in onAttachedToWindow, so they must be set
 * before the view is attached to take effect there.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import resources.Styleable;

import s2.m_2;

/**
 * A helper that can pass its own visibility and elevation on to the views it references.
 */
public abstract class ReferencedViewHelper extends ConstraintHelper {

    public boolean applyVisibility;
    public boolean applyElevation;

    public ReferencedViewHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void f(ConstraintLayout layout) {
        e(layout);
    }

    @Override
    public void i(AttributeSet attrs) {
        super.i(attrs);
        if (attrs != null) {
            // Only attributes actually given in the XML are visited, through getIndexCount and
            // getIndex.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.ATTRIBUTES);
            int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                // 6 turns on passing visibility, 22 passing elevation
                if (attr == 6) {
                    applyVisibility = true;
                } else if (attr == 22) {
                    applyElevation = true;
                }
            }
            // The TypedArray is recycled once the flags are read, so its storage can be reused.
            a.recycle();
        }
    }

    public void applyToConstraintSet(m_2 set, int id, int parentId) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Nothing is touched unless at least one flag is set and the parent is a ConstraintLayout.
        if (applyVisibility || applyElevation) {
            ViewParent parent = getParent();
            if (parent instanceof ConstraintLayout) {
                ConstraintLayout layout = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elevation = getElevation();
                for (int i = 0; i < c; i++) {
                    int id = a[i];
                    View view = layout.b(id);
                    if (view != null) {
                        if (applyVisibility) {
                            view.setVisibility(visibility);
                        }

                        // Elevation is added to the view's current translation Z, and only when
                        // positive: elevation 4 on a view at translation Z 2 gives 6.
                        if (applyElevation && elevation > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + elevation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        d();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        d();
    }
}
