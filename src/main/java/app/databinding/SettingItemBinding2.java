/*
 * Binds one settings row (icon, title, arrow, switch and divider) from a Setting and the row's
 * position in its section. The setters and two observed LiveData values, enabled and toggle value,
 * set dirty bits. executeBindings snapshots and clears the bits, derives visibility, alpha and
 * text, and applies only the parts whose bits are set. Taps on the row reach onClick through the
 * ClickListener, and onClick runs the Setting's own onClick function. Bits: 0x1 enabled, 0x2
 * toggle value, 0x4 setting, 0x8 sectionIndex, 0x10 sectionType, 0x20 full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding2.TextViewBindings;
import app.callbacks.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import se.velrivik.pitch.model.entities.Setting;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SettingItemBinding2 extends SettingItemBinding implements ClickListener.ClickHandler {
    /**
     * Gives slots to the two views that have no binding tag, the icon container at 7 and the
     * barrier at 8, which is why nine views are mapped.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * -1 sets every bit until invalidateAll() at the end of the constructor narrows it to 0x20.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootConstraint;
    public final FrameLayout rootFrame;
    public final ClickListener clickListener;

    static {
        viewIndexMap.put(R.id.flContainerSettingsIcon, 7);
        viewIndexMap.put(com.ajansnaber.goztepe.R.id.barrier, 8);
    }

    public SettingItemBinding2(View root, androidx.databinding.DataBindingComponent bindings) {
        this(root, bindings, ViewDataBinding.mapBindings(bindings, root, 9, null, viewIndexMap));
    }

    // Takes the views mapped once before the super constructor runs.
    private SettingItemBinding2(View root, androidx.databinding.DataBindingComponent bindings, Object[] views) {
        // Six of the nine views go to the parent; views 0 and 1 are kept in this class.
        super(bindings, root,
                (View) views[6],
                (FrameLayout) views[7],
                (AppCompatImageView) views[2],
                (ImageView) views[5],
                (TextView) views[3],
                (SwitchMaterial) views[4]);
        Barrier barrier = (Barrier) views[8];
        this.divider.setTag(null);
        this.icon.setTag(null);
        this.arrow.setTag(null);
        this.rootFrame = (FrameLayout) views[0];
        this.rootFrame.setTag(null);
        this.rootConstraint = (ConstraintLayout) views[1];
        this.rootConstraint.setTag(null);
        this.title.setTag(null);
        this.toggle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        // Called last, after clickListener is assigned, so the full pass can attach it.
        this.invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CharSequence titleInteger = null;
        LiveData<Boolean> setToggleLiveData = null;
        LiveData<Boolean> setEnableLiveData = null;
        float value1 = 0.0f;
        boolean setToggleGet = false;
        int setIconGet = 0;
        Setting setting = this.setting;
        int sectionIndex = this.sectionIndex;
        int sizeSuggestions = this.sectionType;
        boolean setToggleGone = false;
        boolean setTitleGone = false;
        boolean setArrowGone = false;
        int toggleInteger = 0;
        boolean setEnableGet = false;
        boolean titleInteger1InsId = false;
        boolean setToggleGet1 = false;
        CharSequence title1 = null;
        // 0x27 covers both LiveData bits, setting and the full pass, which are all the values read
        // from the Setting.
        if ((dirtyFlags & 0x27L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (setting != null) {
                    // isToggle drives both the arrow and the switch: true hides the arrow and
                    // shows the switch, false does the reverse.
                    setToggleGone = setting.isToggle();
                    toggleInteger = setting.getTitleResId();
                    setIconGet = setting.getIcon();
                }
                setArrowGone = !(setToggleGone);
                // A title resource id of 0 hides the title and leaves its text null; a non-zero id
                // sets the local bit 0x200 so the string is loaded later in this pass.
                setTitleGone = (toggleInteger) == (0);
                titleInteger1InsId = (toggleInteger) != (0);
                if ((dirtyFlags & 0x24L) != 0) {
                    if (titleInteger1InsId) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (setting != null) {
                    setEnableLiveData = setting.isEnabled();
                }
                // Slot 0 is the enabled LiveData, matching case 0 in onFieldChange.
                this.updateLiveDataRegistration(0, setEnableLiveData);
                setEnableGet = ViewDataBinding.safeUnbox(setEnableLiveData != null ? setEnableLiveData.getValue() : null);
                if ((dirtyFlags & 0x25L) != 0) {
                    if (setEnableGet) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Disabled rows dim to half opacity; a null LiveData value unboxes to false,
                // giving 0.5.
                value1 = setEnableGet ? 1.0f : 0.5f;
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (setting != null) {
                    setToggleLiveData = setting.getToggleValue();
                }
                // Slot 1 is the toggle LiveData, matching case 1 in onFieldChange.
                this.updateLiveDataRegistration(1, setToggleLiveData);
                setToggleGet = ViewDataBinding.safeUnbox(setToggleLiveData != null ? setToggleLiveData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // True only for the last row of a section. For example, sectionIndex 2 with
            // sectionType 3 gives 2 == 3 - 1.
            setToggleGet1 = (sectionIndex) == ((sizeSuggestions) - 1);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Loaded only for a non-zero id, since 0 names no resource.
            titleInteger = getRoot().getContext().getText(toggleInteger);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            title1 = titleInteger1InsId ? titleInteger : null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewExtensionsKt.setVisibilityAnimated(this.divider, setToggleGet1, false);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // View.setAlpha exists only from API 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.icon.setAlpha(value1);
                this.arrow.setAlpha(value1);
                this.title.setAlpha(value1);
                this.toggle.setAlpha(value1);
            }
            ViewExtensionsKt.setEnabledState(this.rootConstraint, setEnableGet);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewExtensionsKt.setImageDrawableOrColor(this.icon, setIconGet);
            ViewExtensionsKt.setGoneState(this.arrow, setToggleGone);
            ViewExtensionsKt.setGoneState(this.title, setTitleGone);
            TextViewBindings.setTextIfChanged(this.title, title1);
            ViewExtensionsKt.setGoneState(this.toggle, setArrowGone);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // clickListener never changes, so it is attached only on the full pass.
            rootConstraint.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Compares first, so an equal value leaves the switch untouched.
            if (this.toggle.isChecked() != setToggleGet) {
                this.toggle.setChecked(setToggleGet);
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnabledChanged(((LiveData<Boolean>) object), fieldId);
            case 1:
                return onToggleValueChanged(fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(LiveData<Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        Setting setting = this.setting;
        // Does nothing when setting is null or its onClick function is null.
        boolean setEnable = (setting != null) && (true);
        if (setEnable) {
            Function1<Setting, Unit> onClick = setting.getOnClick();
            boolean onClickNotNull = (onClick != null);
            if (onClickNotNull) {
                onClick.invoke(setting);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 87:
                setSetting((Setting) variable);
                break;
            case 194:
                // Stores sectionIndex directly with bit 0x8; unboxing a null Integer here throws
                // NullPointerException.
                this.sectionIndex = (Integer) variable;
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                notifyPropertyChanged(194);
                requestRebind();
                break;
            case 90:
                // setPosition stores into sectionType with bit 0x10, and the last-row test uses it
                // as the section size.
                setPosition((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public final void setSetting(Setting setting) {
        this.setting = setting;
        synchronized (this) {
            // Bit 0x4 re-reads every Setting value and re-registers both LiveData observers.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    public final boolean onToggleValueChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final void setPosition(int position) {
        this.sectionType = position;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }
}
