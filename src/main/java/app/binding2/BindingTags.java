/*
 * Holds one integer tag-key constant, set to zero when the class loads.
 */
package app.binding2;

import android.util.SparseArray;

public final class BindingTags {
    public static final int DEFAULT_TAG_KEY;

    static {
        DEFAULT_TAG_KEY = 0;
        new SparseArray<>();
    }
}
