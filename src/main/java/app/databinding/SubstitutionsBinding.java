/*
 * Binds a substitutions panel: a title label and two recycler views, one per team, each given an
 * item-binding config and a list of SubstitutionModel items. The content layout's visibility
 * follows an isLoaded flag. Six setters store a value, set one dirty bit and request a rebind.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then makes only the
 * view updates whose bit, or the invalidate bit 0x40, is set. Nothing is observed, so changes
 * arrive only through the setters or setVariable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.match.SubstitutionModel;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SubstitutionsBinding extends SubstitutionListBinding {

    /**
     * SKIP puts the centre guideline at slot 4 by its view id; it is cast in the constructor and
     * not kept in a field.
     */
    public static final SparseIntArray SKIP = new SparseIntArray();

    /**
     * Starts at -1 until invalidateAll sets 0x40; after that, the setters add bits 0x1 to 0x20.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout contentLayout;

    static {
        SKIP.put(R.id.guide_line_center, 4);
    }

    /**
     * mapBindings expects 5 views, and slot 4 is filled through SKIP.
     */
    public SubstitutionsBinding(View _root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Use ViewDataBinding's helper to extract direct children views infos
        this(bindingComponent, _root, ViewDataBinding.mapBindings(bindingComponent, _root, 5, null, SKIP));
    }

    private SubstitutionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, (RecyclerView) bindings[3], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
        Guideline guideLineCenter = (Guideline) bindings[4];
        // Initialisation
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.awayList.setTag(null);
        this.homeList.setTag(null);
        this.titleLabel.setTag(null);
        // Assign tag using constant
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Each variable id routes to its typed setter, and an unknown id returns false. The List
        // casts cannot check element types at runtime.
        if (67 == variableId) {
            setHomeTeam((ItemBinding) object);
        } else if (69 == variableId) {
            setHomeSubstitutions((List) object);
        } else if (86 == variableId) {
            setIsLoaded((Boolean) object);
        } else if (248 == variableId) {
            setLabelText((String) object);
        } else if (12 == variableId) {
            setAwaySubstitutions((List) object);
        } else if (10 == variableId) {
            setAwayTeam((ItemBinding) object);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Get the fields values
        ItemBinding localHomeTeam = homeTeam;
        List<SubstitutionModel> localHomeSubstitutions = homeSubstitutions;
        Boolean localIsLoaded = isLoaded;
        String localLabelText = labelText;
        List<SubstitutionModel> localAwaySubstitutions = awaySubstitutions;
        ItemBinding localAwayTeam = awayTeam;

        // Dirty bits: 0x1 home team, 0x2 home substitutions, 0x4 loaded, 0x8 label,
        // 0x10 away substitutions, 0x20 away team, 0x40 invalidate all
        long homeTeamDirty = 0x41L & dirtyFlags;
        long homeSubstitutionsDirty = 0x42L & dirtyFlags;
        long labelTextDirty = 0x48L & dirtyFlags;
        long awaySubstitutionsDirty = 0x50L & dirtyFlags;
        long awayTeamDirty = dirtyFlags & 0x60L;

        // Mask 0x44 is loaded or invalidate; isLoaded is handed over as the boxed Boolean, null
        // included.
        if ((0x44L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setVisible(this.contentLayout, localIsLoaded);
        }
        // For each list, the item binding is applied before the items, so on a full rebind the
        // config is in place first.
        if (awayTeamDirty != 0L) {
            ViewExtensionsKt.setItemBinding(this.awayList, localAwayTeam);
        }
        if (awaySubstitutionsDirty != 0L) {
            ViewExtensionsKt.setListItems(this.awayList, localAwaySubstitutions);
        }
        if (homeTeamDirty != 0L) {
            ViewExtensionsKt.setItemBinding(this.homeList, localHomeTeam);
        }
        if (homeSubstitutionsDirty != 0L) {
            ViewExtensionsKt.setListItems(this.homeList, localHomeSubstitutions);
        }
        if (labelTextDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.titleLabel, localLabelText);
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask includes 0x40, so a full invalidate rebinds all six values at the next
            // executeBindings.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final void setAwayTeam(ItemBinding value) {
        this.awayTeam = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setAwaySubstitutions(List<SubstitutionModel> value) {
        this.awaySubstitutions = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setHomeTeam(ItemBinding value) {
        this.homeTeam = value;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public final void setHomeSubstitutions(List<SubstitutionModel> value) {
        this.homeSubstitutions = value;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setIsLoaded(Boolean value) {
        this.isLoaded = value;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void setLabelText(String value) {
        this.labelText = value;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(248);
        requestRebind();
    }
}
