/*
 * Binds a single MaterialButton to either a dynamic tag or a type held in the shared mType slot,
 * setting the button's text and selected state. The setters and the LiveData change callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, reads the feature config to pick the tag branch or the type branch, and applies only the
 * view updates whose inputs changed. The tag-name and type LiveData holders are observed through
 * registration slots 0 and 1, so their changes come back through onFieldChange.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.response.DynamicTag;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.config.AppSettings;

/**
 * Extends LiveDataBinding, whose untyped mType, mTypeLiveData and mTagNameLiveData fields hold
 * this binding's three variables, cast here when used.
 */
public final class DynamicTagBinding extends LiveDataBinding {

    // 0x1: tagNameLiveData, 0x2: typeLiveData, 0x4: type, 0x8: full rebind; higher bits pick the tag or type branch
    public long mDirtyFlags = -1L;
    public final MaterialButton tagButton;

    public DynamicTagBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DynamicTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the tag-name LiveData and 1 for the type LiveData,
        // matching the indices used by updateLiveDataRegistration and onFieldChange.
        super(root, 2, bindingComponent);
        this.tagButton = (MaterialButton) bindings[0];
        this.tagButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit, so the first pass computes both the text and the selected
        // state.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so bits set during this pass stay
        // in place for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Object type = mType;
        LiveData tagNameLiveData = (LiveData) mTagNameLiveData;
        LiveData typeLiveData = (LiveData) mTypeLiveData;
        long settingsDirty = dirtyFlags & 0xfL;
        boolean filterDynamicTags;
        if (settingsDirty != 0L) {
            // A missing feature config counts as disabled, which selects the type branch.
            FlavorConfig.FeatureConfig feedSettings = FlavorConfig.INSTANCE.featureConfig();
            if (feedSettings != null) {
                filterDynamicTags = feedSettings.getDynamicTagsEnabled();
            } else {
                filterDynamicTags = false;
            }
            // Derived bits: 0x20 compares tag names and 0x10 compares type names for selection,
            // while 0x80 takes the text from the tag and 0x40 from the type label. The text bits
            // are added only when the bound object or a full rebind (0xc) is dirty. Example: with
            // tags enabled and only 0x1 dirty, the flags become 0x21, so selection is recomputed
            // but the text is not.
            if (settingsDirty != 0L) {
                if (filterDynamicTags) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0L) {
                if (filterDynamicTags) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            filterDynamicTags = false;
        }
        CharSequence typeLabel;
        CharSequence tagName;
        String typeName;
        if ((dirtyFlags & 0xf0L) != 0L) {
            if ((dirtyFlags & 0x50L) != 0L) {
                Type typeValue;
                // In one pass the feature flag decides whether mType is read as a Type here or as
                // a DynamicTag below.
                if (type != null) {
                    typeValue = (Type) type;
                } else {
                    typeValue = null;
                }
                typeName = (dirtyFlags & 0x10L) != 0L && typeValue != null ? typeValue.name() : null;
                typeLabel = (0x40L & dirtyFlags) != 0L && typeValue != null ? typeValue.toString(getRoot().getContext()) : null;
            } else {
                typeLabel = null;
                typeName = null;
            }
            if ((0xa0L & dirtyFlags) != 0L) {
                DynamicTag tag;
                if (type != null) {
                    tag = (DynamicTag) type;
                } else {
                    tag = null;
                }
                if (tag != null) {
                    tagName = tag.getTagName();
                } else {
                    tagName = null;
                }
            } else {
                tagName = null;
            }
        } else {
            tagName = null;
            typeLabel = null;
            typeName = null;
        }
        // typeSelected starts true and is cleared unless the type branch (0x10) is active and the
        // bound type's name is the selected type's name.
        boolean typeSelected = true;
        // On the tag branch the button is selected when the tag name is text-equal to the tag-name
        // LiveData value, and two nulls count as equal.
        boolean selected = (dirtyFlags & 0x20L) != 0L && TextUtils.equals(tagName, tagNameLiveData != null ? (String) tagNameLiveData.getValue() : null);
        if ((dirtyFlags & 0x10L) != 0L) {
            Type selectedType;
            if (typeLiveData != null) {
                selectedType = (Type) typeLiveData.getValue();
            } else {
                selectedType = null;
            }
            if (typeName != (selectedType != null ? selectedType.name() : null)) {
                typeSelected = false;
            }
        } else {
            typeSelected = false;
        }
        long selectionDirty = dirtyFlags & 0xfL;
        // When any input is dirty and tags are disabled, the type comparison replaces the tag
        // result.
        if (selectionDirty != 0L) {
            if (!filterDynamicTags) {
                selected = typeSelected;
            }
        } else {
            selected = false;
        }
        long textDirty = dirtyFlags & 0xcL;
        // With tags disabled, the text becomes the label from Type.toString(Context) instead of
        // the tag name.
        if (textDirty != 0L) {
            if (!filterDynamicTags) {
                tagName = typeLabel;
            }
        } else {
            tagName = null;
        }
        if (textDirty != 0L) {
            TextViewBindings.setTextIfChanged(this.tagButton, tagName);
        }
        if (selectionDirty != 0L) {
            ViewExtensionsKt.setSelectedState(this.tagButton, selected, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, leaving only bit 0x8, which lies inside both the 0xf
            // selection mask and the 0xc text mask.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData typeLiveData = (LiveData) object;
            return onChangeType(fieldId);
        }
        LiveData tagNameLiveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (87 == variableId) {
            mType = variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (47 == variableId) {
            setTagNameLiveData((LiveData) variable);
        } else {
            if (37 != variableId) {
                return false;
            }
            setTypeLiveData((LiveData) variable);
        }
        return true;
    }

    /**
     * Marks the type LiveData dirty (0x2) for whole-value changes only.
     */
    public final boolean onChangeType(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final void setTypeLiveData(LiveData<Type> typeLiveData) {
        // The new LiveData is registered in slot 1 before it is stored, so later value changes
        // reach onFieldChange with localFieldId 1.
        updateLiveDataRegistration(1, typeLiveData);
        this.mTypeLiveData = typeLiveData;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Follows the same sequence as setTypeLiveData, using slot 0 and bit 0x1.
     */
    public final void setTagNameLiveData(LiveData<String> tagNameLiveData) {
        updateLiveDataRegistration(0, tagNameLiveData);
        this.mTagNameLiveData = tagNameLiveData;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(47);
        requestRebind();
    }
}
