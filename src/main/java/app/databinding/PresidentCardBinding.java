/*
 * Binds a card with a circular image and two text views to two LiveData strings and a plain
 * userName string. The setters register the LiveData objects in observer slots 0 and 1 and mark
 * dirty bits, and onFieldChange marks the same bits when an observed value changes.
 * executeBindings snapshots and clears the bits, then loads the image from firstText, shows
 * secondText in firstTextView (hiding it when null) and renders userName as HTML in
 * secondTextView.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class PresidentCardBinding extends UserHeaderBinding {

    /**
     * Bit 1 marks firstText, 2 secondText, 4 userName and 8 a full rebind.
     */
    public long dirtyFlags;

    public PresidentCardBinding(View root, DataBindingComponent bindingComponent) {
        // No id table is passed, so the four slots hold only tagged views: the root layout, the
        // image and the two text views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Views are mapped once and handed to the superclass constructor.
    private PresidentCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CircleImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        this.dirtyFlags = -1;
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFirstText(LiveData<String> firstText) {
        // Registering in slot 0 routes later value changes to onFieldChange with localFieldId 0;
        // passing a new LiveData replaces the earlier registration.
        updateLiveDataRegistration(0, firstText);
        this.firstText = firstText;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setSecondText(LiveData<String> secondText) {
        updateLiveDataRegistration(1, secondText);
        this.secondText = secondText;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setUserName(String userName) {
        this.userName = userName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(245);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setFirstText((LiveData) variable);
        } else if (34 == variableId) {
            setSecondText((LiveData) variable);
        } else if (245 == variableId) {
            setUserName((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-value change, marks a bit; other ids are ignored and return
        // false.
        if (localFieldId == 0) {
            LiveData firstText = (LiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        LiveData secondText = (LiveData) object;
        // Slot 1 belongs to secondText, so its change sets bit 2 through onSubtitleChanged.
        return onSubtitleChanged(fieldId);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags3;
        String firstTextDataValue;
        synchronized (this) {
            dirtyFlags3 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<String> firstText = this.firstText;
        LiveData<String> secondText = this.secondText;
        String userName2 = this.userName;
        boolean goneFirstTextText = false;
        String firstTextText = null;
        boolean goneSubtitle = false;
        // Mask 9 is bit 1 or the full-rebind bit 8, so the image is only reloaded when firstText
        // changed or everything is rebound.
        if ((dirtyFlags3 & 9) != 0 && firstText != null) {
            firstTextText = firstText.getValue();
        }
        if ((dirtyFlags3 & 10) != 0) {
            if (secondText != null) {
                firstTextDataValue = secondText.getValue();
            } else {
                firstTextDataValue = null;
            }
            // For example, if secondText emits null, onFieldChange sets bit 2, 2 & 10 is non-zero,
            // goneSubtitle becomes true and firstTextView is hidden with null text.
            goneSubtitle = firstTextDataValue == null;
            if ((dirtyFlags3 & 10) != 0) {
                dirtyFlags3 |= goneSubtitle ? 32 : 16;
            }
            if (goneSubtitle) {
                goneFirstTextText = true;
            }
        } else {
            firstTextDataValue = null;
        }
        if ((9 & dirtyFlags3) != 0) {
            // Passes a placeholder drawable while the image loads or when the value is null, with
            // the remaining options left null.
            ViewExtensionsKt.loadImageWithOptions(this.avatarView, firstTextText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.ic_placeholder_president), null, null, null, null, null);
        }
        if ((dirtyFlags3 & 10) != 0) {
            this.firstTextView.setVisibility(goneFirstTextText ? View.GONE : View.VISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, firstTextDataValue);
        }
        // Mask 12 is userName's bit 4 or the full-rebind bit 8.
        if ((dirtyFlags3 & 12) != 0) {
            ViewExtensionsKt.setHtmlText(this.secondTextView, userName2, null);
        }
    }

    public final boolean onSubtitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
