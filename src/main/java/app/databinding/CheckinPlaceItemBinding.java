/*
 * Binds one check-in place row: the logo and name come from a CheckinPlace, and a tap anywhere on
 * the row goes to an item click listener. Setters and setVariable store a value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * object lock and writes only the changed values into the views. Bit 0x1 marks the click holder,
 * 0x2 the place, and 0x4 a full invalidation, which the constructor triggers so that the first
 * pass sets every view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ajansnaber.goztepe.R;

import app.callback.OnClickListener;
import app.chat.listeners.ItemClickListener;
import se.velrivik.pitch.model.entities.team.CheckinPlace;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CheckinPlaceItemBinding extends ValueBinding implements OnClickListener.Listener {

    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView nameView;
    /**
     * One click callback with source id 1 that calls back into onClick below, so each tap reads
     * the current holder and place instead of values captured at bind time.
     */
    public final OnClickListener mCallback1;
    public Object mClickHolder;
    public Object mPlace;

    public CheckinPlaceItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a three-slot array with the root layout, the logo and the name view,
        // and the private constructor unpacks the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CheckinPlaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        // Storing the binding in the root's dataBinding tag lets it be looked up again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A new click holder only sets bit 0x1, which executeBindings never tests; it still takes
        // effect because onClick reads the field on every tap.
        if (149 == variableId) {
            this.mClickHolder = (ItemClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(149);
            requestRebind();
        }
        else if (87 == variableId) {
            setPlace((CheckinPlace) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setPlace(@Nullable CheckinPlace Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ItemClickListener clickHolder = (ItemClickListener) mClickHolder;
        CheckinPlace place = (CheckinPlace) mPlace;
        if (clickHolder != null) {
            // A tap before any place is set passes a null place to the listener.
            clickHolder.onItemClick(place);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckinPlace place = (CheckinPlace) mPlace;
        // Mask 0x6 covers both a new place (0x2) and a full invalidation (0x4), so the first pass
        // also loads the logo and name.
        long placeDirty = dirtyFlags & 0x6L;
        int placeStringResId;
        int placeDrawableResId;
        if (placeDirty != 0 && place != null) {
            placeStringResId = place.getStringResId();
            placeDrawableResId = place.getDrawableResId();
        } else {
            // With no place, both resource ids fall back to 0, and 0 is still passed to loadImage
            // and setTextRes.
            placeStringResId = 0;
            placeDrawableResId = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if (placeDirty != 0) {
            ViewExtensionsKt.loadImage(this.logoView, placeDrawableResId, null, null);
            ViewExtensionsKt.setTextRes(this.nameView, placeStringResId);
        }
    }
}
