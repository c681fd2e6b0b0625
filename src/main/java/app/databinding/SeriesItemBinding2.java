/*
 * Binds a series list item: thumbnail, title, episodes text and a badge, plus a click on the whole
 * row. setVariable stores the Series (bit 0x1) or the item click listener (bit 0x2) and requests a
 * rebind; invalidateAll sets 0x4. executeBindings reads the Series only when 0x1 or 0x4 is set,
 * and attaches the row's click callback only on 0x4. A click goes through the ClickCallback to
 * onClick, which hands the current Series to the current listener.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ajansnaber.goztepe.R;

import app.binding2.TextViewBindings;
import callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.entities.series.Series;
import se.velrivik.pitch.ui.custom.RoundedImageView;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class SeriesItemBinding2 extends FlexibleBinding implements ClickCallback.Listener {

    // pending change bits; -1 marks everything as changed
    public long dirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;
    /**
     * Visible only when the series reports isNew; a null series hides it too.
     */
    public final AppCompatTextView newBadge;
    public final AppCompatTextView episodesCountText;
    // listeners
    public final ClickCallback clickListener;
    // The variables: the Series (87) and its click listener (149).
    public Object series;
    /**
     * Holds the ItemClickListener set through setListener; onClick reads it when a click happens.
     */
    public Object rootView;

    public SeriesItemBinding2(View root, DataBindingComponent bindingComponent) {
        // All 5 views carry binding tags, so no id map is passed.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SeriesItemBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // 0 means no observable fields; the image at slot 1 and the text at slot 3 go to the base
        // class and are used later as leftView and rightView.
        super((Object) bindingComponent, root, 0, (View) (RoundedImageView) bindings[1], (View) (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newBadge = (AppCompatTextView) bindings[2];
        this.newBadge.setTag(null);
        this.episodesCountText = (AppCompatTextView) bindings[4];
        this.episodesCountText.setTag(null);
        ((RoundedImageView) this.leftView).setTag(null);
        ((AppCompatTextView) this.rightView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source id 1; onClick ignores the id because the row has a single clickable view.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // 87 stores the Series, 149 goes through setListener, and any other id returns false.
        if (87 == variableId) {
            this.series = (Series) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(87);
            super.requestRebind();
        }
        else {
            if (149 != variableId) {
                return false;
            }
            setListener((ItemClickListener) variable);
        }
        return true;
    }

    public final void setListener(ItemClickListener<Series> listener) {
        // Bit 0x2 causes no view refresh, because onClick reads this field at click time.
        this.rootView = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both view masks, 0x4 and 0x5, so a full invalidate binds the click
            // callback and all Series content.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never occur.
        return false;
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Both values are read at click time. If the series is null the listener still receives
        // null; with no listener, the click does nothing.
        ItemClickListener listener = (ItemClickListener) this.rootView;
        Series extraField = (Series) this.series;
        if (listener != null) {
            listener.onItemClick(extraField);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Series extraField = (Series) this.series;
        // These defaults reach the views only under mask 0x5, and in that case they have just been
        // recomputed.
        int newBadgeVisibility = View.VISIBLE;
        String extraFieldEpisodesText = null;
        String extraFieldThumbnailUrl = null;
        String extraFieldTitle = null;
        long extraFieldDirty = dirtyFlags & 0x5L;
        if (extraFieldDirty != 0) {
            boolean extraFieldIsNew;
            // A null Series leaves the texts and the URL null and isNew false, which clears the
            // views and hides the badge.
            if (extraField != null) {
                // read extraField.getEpisodesText(context)
                extraFieldEpisodesText = extraField.getEpisodesText(getRoot().getContext());
                // read extraField.title
                extraFieldTitle = extraField.getTitle();
                // read extraField.thumbnailUrl
                extraFieldThumbnailUrl = extraField.getThumbnailUrl();
                // read extraField.isNew
                extraFieldIsNew = extraField.isNew();
            } else {
                extraFieldIsNew = false;
            }
            if (extraFieldDirty != 0) {
                if (extraFieldIsNew) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read extraField.isNew ? View.VISIBLE : View.GONE
            if (!extraFieldIsNew) {
                // Example: isNew true keeps VISIBLE; isNew false or a null series gives GONE.
                newBadgeVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.newBadge.setVisibility(newBadgeVisibility);
            TextViewBindings.setTextIfChanged(this.episodesCountText, extraFieldEpisodesText);
            RoundedImageView thumbnailView = (RoundedImageView) this.leftView;
            // The same ic_club_logo drawable is loaded twice and passed for both drawable
            // arguments of loadImage.
            ViewExtensionsKt.loadImage(thumbnailView, extraFieldThumbnailUrl,
                    AppCompatResources.getDrawable(thumbnailView.getContext(), R.drawable.ic_club_logo),
                    AppCompatResources.getDrawable(((RoundedImageView) this.leftView).getContext(), R.drawable.ic_club_logo));
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.rightView, extraFieldTitle);
        }
    }
}
