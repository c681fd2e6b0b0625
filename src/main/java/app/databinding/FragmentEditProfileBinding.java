/*
 * Maps the edit-profile views (toolbar, scroll view, name field, team field, public switch, save
 * and cancel buttons) into EditProfileBinding's fields. The views carry plain ids rather than
 * binding expressions, so sViewsWithIds tells mapBindings which slot each one fills. Setting
 * variable 61 stores the EditProfileFragment and nothing more, and executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.ui.fragment.EditProfileFragment;

/**
 * fragment_edit_profile: maps the edit-profile views; its one variable is the fragment (61), which
 * no expression reads.
 */
public final class FragmentEditProfileBinding extends EditProfileBinding {
    /**
     * Maps each view id to its binding slot. Slot 0 is kept for the root, so the seven views take
     * 1 to 7 and mapBindings is asked for eight entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edit_profile_toolbar, 1);
        sViewsWithIds.put(R.id.edit_profile_scroll, 2);
        sViewsWithIds.put(R.id.edit_profile_name, 3);
        sViewsWithIds.put(R.id.edit_profile_team, 4);
        sViewsWithIds.put(R.id.edit_profile_public, 5);
        sViewsWithIds.put(R.id.edit_profile_save, 6);
        sViewsWithIds.put(R.id.edit_profile_cancel, 7);
    }

    private long mDirtyFlags = -1L;

    public FragmentEditProfileBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private FragmentEditProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 4 (the team
        // field) first, then save 6, cancel 7, name 3, the public switch 5, scroll 2 and toolbar
        // 1. Reordering a slot hands the wrong view to a field or fails its cast.
        super(component, root, (AppCompatAutoCompleteTextView) bindings[4], (MaterialButton) bindings[6],
                (MaterialButton) bindings[7], (AppCompatEditText) bindings[3], (SwitchMaterial) bindings[5],
                (ScrollView) bindings[2], (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 61) {
            return false;
        }
        // Other ids return false; a value that is not an EditProfileFragment throws on this cast.
        profileFragment = (EditProfileFragment) variable;
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
