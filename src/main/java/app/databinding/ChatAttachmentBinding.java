/*
 * Binds a chat attachment to a row: a thumbnail, a circular progress indicator, and three text
 * views held by the base class. The attachment arrives through setVariable. Three of its LiveData
 * values, size progress, progress and loading, are observed in registration slots 0, 1 and 2, and
 * onFieldChange turns their emissions into dirty bits. Every entry point only ORs bits into
 * dirtyFlags and requests a rebind. executeBindings later takes and clears the bits, recomputes
 * only what they touch and writes only the affected views. The bits are 0x1 size progress, 0x2
 * progress, 0x4 loading, 0x8 attachment and 0x10 full invalidate.
 */
package app.databinding;

import android.graphics.drawable.BitmapDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.ajansnaber.goztepe.R;

import java.util.Date;

import app.binding2.TextViewBindings;
import se.velrivik.pitch.model.entities.chat.Attachment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class ChatAttachmentBinding extends BaseBinding {

    /**
     * Maps ids of views that are located by id rather than by binding tag to their slot in the
     * bindings array: the image holder goes to slot 6 and the barrier to slot 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    // pending change bits; -1 marks everything as changed
    public long dirtyFlags = -1L;

    // views
    public final AppCompatImageView thumbnailView;
    /**
     * Fed by the attachment's progress and loading LiveData; its value and its visibility are
     * updated under separate masks, 0x1a and 0x1c.
     */
    public final CircularProgressIndicator progressIndicator;

    static {
        VIEW_IDS.put(R.id.image_holder, 6);
        VIEW_IDS.put(com.ajansnaber.goztepe.R.id.barrier_image, 7);
    }

    /**
     * Public entry point: collects the layout's 8 views into an array and hands it to the private
     * constructor.
     */
    public ChatAttachmentBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    /**
     * Slots 0 to 5 are tagged views, so their tags are cleared once captured; slots 3 to 5 go to
     * the base class as its text views, and slots 6 and 7 are the card and the barrier.
     */
    private ChatAttachmentBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The 3 lines up with the three LiveData registration slots, 0 to 2, used by
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 3, (Barrier) bindings[7], (MaterialCardView) bindings[6],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thumbnailView = (AppCompatImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[2];
        this.progressIndicator.setTag(null);
        ((AppCompatTextView) this.viewThree).setTag(null);
        ((AppCompatTextView) this.viewFour).setTag(null);
        ((AppCompatTextView) this.viewFive).setTag(null);
        // Stores the binding on the root view under the dataBinding id so it can be found from the
        // view later.
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-invalidate bit 0x10 and schedules the first bind,
        // so every view is written once.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the 0x10 left by invalidateAll, means executeBindings still has
        // work to do.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only variable id 87 is accepted and stored as the attachment; any other id returns false
        // so the caller knows this layout has no such variable.
        if (87 == variableId) {
            this.extraField = (Attachment) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(87);
            // Several changes made before the scheduled bind are merged into one pass, because
            // each one only ORs its bit.
            super.requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 0x10 lies inside every mask tested in executeBindings, so
            // this single bit refreshes all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids match the registration slots in executeBindings: 0 is size progress, 1 is
        // progress and 2 is loading; an unknown id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData loading = (LiveData) object;
                return onChangeLoading(fieldId);
            }
            androidx.lifecycle.MutableLiveData progress = (androidx.lifecycle.MutableLiveData) object;
            return onChangeProgress(fieldId);
        }
        // the size progress live data
        LiveData sizeProgress = (LiveData) object;
        // Only fieldId 0, the LiveData value itself, marks size progress dirty with 0x1; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Called for registration slot 2; bit 0x4 makes the next pass re-read the loading flag and
     * update only the indicator's visibility.
     */
    public final boolean onChangeLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Called for registration slot 1; bit 0x2 makes only the indicator's progress value be re-read
     * and set.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This holds the attachment stored by setVariable; it may be null, and then every derived
        // value falls back to null, 0 or false.
        Attachment attachment = (Attachment) this.extraField;
        String imageUrl;
        BitmapDrawable thumbnailDrawable;
        String sizeProgressAttachment;
        int progressAttachment;
        Date attachmentCreatedAt;
        String textAttachment;
        int sizeVisibility;
        int progressVisibility;
        // Example: a progress-only emission leaves 0x2. This test passes, masks 0x18, 0x19 and
        // 0x1c miss and 0x1a hits, so only setProgress runs at the end.
        if ((dirtyFlags & 0x1fL) != 0) {
            long attachmentDirty = dirtyFlags & 0x18L;
            if (attachmentDirty != 0) {
                String attachmentParsedSize;
                // A null attachment clears the image, size, date and text, so the views are reset
                // rather than keeping earlier content.
                if (attachment != null) {
                    // read attachment.imageUrl
                    imageUrl = attachment.getImageUrl();
                    // read attachment.parsedSize
                    attachmentParsedSize = attachment.getParsedSize();
                    // read attachment.createdAt
                    attachmentCreatedAt = attachment.getCreatedAt();
                    // read attachment.text
                    textAttachment = attachment.getText();
                    // The thumbnail drawable needs a Context, which is taken from the root view.
                    thumbnailDrawable = attachment.getThumbnailDrawable(getRoot().getContext());
                } else {
                    imageUrl = null;
                    attachmentParsedSize = null;
                    thumbnailDrawable = null;
                    attachmentCreatedAt = null;
                    textAttachment = null;
                }

                // read null == attachment.parsedSize
                boolean sizeMissing = (attachmentParsedSize) == (null);
                if (attachmentDirty != 0) {
                    if (sizeMissing) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                // read sizeMissing ? View.GONE : View.VISIBLE
                sizeVisibility = ((sizeMissing) ? (View.GONE) : (View.VISIBLE));
            } else {
                // These defaults are never applied, because the block that writes them is guarded
                // by the same 0x18 mask.
                imageUrl = null;
                sizeVisibility = View.VISIBLE;
                thumbnailDrawable = null;
                attachmentCreatedAt = null;
                textAttachment = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read attachment.getSizeProgress()
                LiveData<String> sizeProgress;
                if (attachment != null) {
                    // Re-read even when only the size LiveData fired (0x1), because the new value
                    // has to come from the current attachment's LiveData.
                    sizeProgress = attachment.getSizeProgress();
                } else {
                    sizeProgress = null;
                }
                // Points observation slot 0 at this LiveData, so its later emissions reach
                // onFieldChange with local id 0.
                updateLiveDataRegistration(0, sizeProgress);
                if (sizeProgress != null) {
                    sizeProgressAttachment = sizeProgress.getValue();
                } else {
                    sizeProgressAttachment = null;
                }
            } else {
                sizeProgressAttachment = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                // read attachment.getProgress()
                LiveData progress;
                if (attachment != null) {
                    progress = attachment.getProgress();
                } else {
                    progress = null;
                }
                updateLiveDataRegistration(1, progress);
                // safeUnbox turns a missing LiveData or a null value into 0.
                progressAttachment = ViewDataBinding.safeUnbox(progress != null ? (Integer) progress.getValue() : null);
            } else {
                progressAttachment = 0;
            }
            // Mask 0x1c covers a loading change, a new attachment or a full invalidate.
            long loadingDirty = dirtyFlags & 0x1cL;
            if (loadingDirty != 0) {
                // read attachment.isLoading()
                LiveData<Boolean> loading;
                if (attachment != null) {
                    loading = attachment.isLoading();
                } else {
                    loading = null;
                }
                updateLiveDataRegistration(2, loading);
                // A null LiveData or null value unboxes to false. For example, loading true gives
                // VISIBLE, while false or null gives GONE and hides the indicator.
                boolean progressAttachmentLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingDirty != 0) {
                    if (progressAttachmentLoading) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // read progressAttachmentLoading ? View.VISIBLE : View.GONE
                progressVisibility = ((progressAttachmentLoading) ? (View.VISIBLE) : (View.GONE));
            } else {
                progressVisibility = View.VISIBLE;
            }
        } else {
            // Reached only when no bit in 0x1f is set; every view block below is then skipped, so
            // these values are never written.
            progressAttachment = 0;
            imageUrl = null;
            progressVisibility = View.VISIBLE;
            thumbnailDrawable = null;
            sizeProgressAttachment = null;
            attachmentCreatedAt = null;
            textAttachment = null;
            sizeVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Both the URL and the attachment's own thumbnail drawable are passed on to the
            // loader.
            ViewExtensionsKt.loadGifOrImage(this.thumbnailView, imageUrl, thumbnailDrawable);
            // viewThree shows createdAt formatted with the two patterns given.
            ViewExtensionsKt.setFormattedDate((AppCompatTextView) this.viewThree, attachmentCreatedAt, "h:mm", "HH:mm", null);
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.viewFour, textAttachment);
            ((AppCompatTextView) this.viewFive).setVisibility(sizeVisibility);
        }
        // Progress has its own mask, so a progress-only emission does not touch the texts or the
        // thumbnail.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressIndicator.setProgress(progressAttachment);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.progressIndicator.setVisibility(progressVisibility);
        }
        // viewFive shows the size progress text. Its visibility was set above from parsedSize, so
        // a null parsedSize keeps it hidden even while this text changes.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindings.setTextIfChanged((AppCompatTextView) this.viewFive, sizeProgressAttachment);
        }
    }
}
