/*
 * Binds one product history entry to a timeline row: title, date, author and HTML description, up
 * to four image thumbnails, a count text for further images, and a video list fed through an
 * adapter binding. setVariable and the setters store the entry, the click handler or the adapter
 * data in base fields and OR a bit into dirtyFlags before requesting a rebind. executeBindings
 * takes and clears those bits under the lock and refreshes only the views they cover. Six
 * ClickCallback objects route taps to onClick, which passes the current entry to the fragment's
 * selectHistory when a fragment is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;

import java.util.List;

import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.collectid.CollectIdProductHistoryFragment;
import se.velrivik.pitch.model.entities.collectid.CollectIdArtifact;
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistory;
import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class CollectIdHistoryItemBinding extends ItemBaseBinding implements ClickCallback.Listener {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * the timeline holder lands in slot 12 and is passed to the base as the FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.holder_timeline, 12);
    }

    // The views this binding reads, typed and named as it reads them; the shared base keeps them
    // under its address names, typed View.
    public final ImageView addressBarrier;
    public final ImageView bottomEdgeView;
    public final ImageView fullNameView;
    public final ImageView phoneView;
    public final RecyclerView emailView;
    public final TextView topEdgeView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final View dividerView;
    public final TextView extraImagesTextView;
    /**
     * Each callback carries a source id that onClick switches on: 1 to 4 for the thumbnails in
     * order, 5 for the divider and 6 for the extra-images text.
     */
    public final ClickCallback fourthImageClickListener;
    public final ClickCallback firstImageClickListener;
    public final ClickCallback dividerClickListener;
    public final ClickCallback extraImagesClickListener;
    public final ClickCallback secondImageClickListener;
    public final ClickCallback thirdImageClickListener;
    // 0x1: item, 0x2: click handler, 0x4: adapter data, 0x8: initial bind
    public long dirtyFlags = -1L;

    public CollectIdHistoryItemBinding(final View root, final DataBindingComponent bindingComponent) {
        // Scans the inflated tree into 13 slots: tagged views go to their binding indexes, and the
        // ids listed in sViewsWithIds go to their mapped slots.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private CollectIdHistoryItemBinding(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[12], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        // The four thumbnails (6 to 9), the video list (5), then the author (4), date (1),
        // description (3) and title (2) texts, in the order the base receives them.
        this.addressBarrier = (ImageView) bindings[6];
        this.bottomEdgeView = (ImageView) bindings[7];
        this.fullNameView = (ImageView) bindings[8];
        this.phoneView = (ImageView) bindings[9];
        this.emailView = (RecyclerView) bindings[5];
        this.topEdgeView = (TextView) bindings[4];
        this.firstTextView = (TextView) bindings[1];
        this.secondTextView = (TextView) bindings[3];
        this.thirdTextView = (TextView) bindings[2];
        // The binding tags mapBindings used to locate each bound view are no longer needed once
        // the views are held in fields, so they are cleared.
        this.addressBarrier.setTag(null);
        this.bottomEdgeView.setTag(null);
        this.fullNameView.setTag(null);
        this.phoneView.setTag(null);
        final ConstraintLayout tag = (ConstraintLayout) bindings[0];
        tag.setTag(null);
        this.dividerView = (View) bindings[10];
        this.dividerView.setTag(null);
        this.extraImagesTextView = (TextView) bindings[11];
        this.extraImagesTextView.setTag(null);
        this.emailView.setTag(null);
        this.topEdgeView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        // Tags the root under R.id.dataBinding so a lookup from the view returns this binding.
        root.setTag(R.id.dataBinding, this);
        this.fourthImageClickListener = new ClickCallback(this, 4);
        this.firstImageClickListener = new ClickCallback(this, 1);
        this.dividerClickListener = new ClickCallback(this, 5);
        this.extraImagesClickListener = new ClickCallback(this, 6);
        this.secondImageClickListener = new ClickCallback(this, 2);
        this.thirdImageClickListener = new ClickCallback(this, 3);
        // Schedules the first executeBindings, which attaches the click listeners and fills every
        // view.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x8 alone is enough, because every block in
            // executeBindings tests a mask that includes it.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 set at construction, means a bind is still owed.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        List<CollectIdProductHistoryMediaItem> imageList = null;
        String description = null;
        String dateFormatted = null;
        String authorName = null;
        String title = null;
        String extraImagesText = null;
        List<CollectIdProductHistoryMediaItem> videoList = null;
        int imageCount = 0;
        boolean noImages = false;
        boolean fewerThanTwoImages = false;
        boolean fewerThanThreeImages = false;
        boolean fewerThanFourImages = false;
        boolean fewerThanFiveImages = false;
        CollectIdProductHistoryMediaItem firstImage = null;
        CollectIdProductHistoryMediaItem secondImage = null;
        CollectIdProductHistoryMediaItem thirdImage = null;
        CollectIdProductHistoryMediaItem fourthImage = null;
        CollectIdArtifact firstImageArtifacts = null;
        CollectIdArtifact secondImageArtifacts = null;
        CollectIdArtifact thirdImageArtifacts = null;
        CollectIdArtifact fourthImageArtifacts = null;
        String firstImageUrl = null;
        String secondImageUrl = null;
        String thirdImageUrl = null;
        String fourthImageUrl = null;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this bind sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The entry and adapter data sit in base fields typed Object, hence the casts; either may
        // be null.
        final CollectIdProductHistory historyData = (CollectIdProductHistory) this.addressState;
        final ItemBinding<CollectIdProductHistoryMediaItem> adapterData = (ItemBinding<CollectIdProductHistoryMediaItem>) this.changeAddressHandler;
        // Mask 0x9 is the item bit or the initial bind; with a null entry every derived value
        // below keeps its default of null, 0 or false.
        if ((dirtyFlags & 0x9L) != 0L) {
            if (historyData != null) {
                description = historyData.getDescription();
                imageList = historyData.getImageList();
                dateFormatted = historyData.getDateFormatted();
                authorName = historyData.getAuthorName();
                title = historyData.getTitle();
                // Image slots 0 to 3 are fetched one by one; each result is null-checked before
                // its artifacts are read.
                firstImage = historyData.getImageOrNull(0);
                extraImagesText = historyData.getExtraImagesText();
                secondImage = historyData.getImageOrNull(1);
                thirdImage = historyData.getImageOrNull(2);
                videoList = historyData.getVideoList();
                fourthImage = historyData.getImageOrNull(3);
            }
            // With a null list imageCount stays 0 but noImages stays false, so the first thumbnail
            // receives a false gone state while the count-based flags below all come out true.
            if (imageList != null) {
                imageCount = imageList.size();
                noImages = imageList.isEmpty();
            }
            if (firstImage != null)
                firstImageArtifacts = firstImage.getArtifacts();
            if (secondImage != null)
                secondImageArtifacts = secondImage.getArtifacts();
            if (thirdImage != null)
                thirdImageArtifacts = thirdImage.getArtifacts();
            if (fourthImage != null)
                fourthImageArtifacts = fourthImage.getArtifacts();
            // Each flag decides one view's gone state. With 3 images, fewerThanTwo and
            // fewerThanThree are false and fewerThanFour and fewerThanFive are true, so thumbnails
            // one to three get a false gone state and the fourth, the divider and the extra-images
            // text get true. With 5 or more images every flag is false.
            fewerThanFourImages = imageCount < 4;
            fewerThanThreeImages = imageCount < 3;
            fewerThanTwoImages = imageCount < 2;
            fewerThanFiveImages = imageCount < 5;
            // Only the small artifact URL is used; a missing image or artifact leaves the URL
            // null, and that null is handed to the loader as it is.
            if (firstImageArtifacts != null)
                firstImageUrl = firstImageArtifacts.getSmall();
            if (secondImageArtifacts != null)
                secondImageUrl = secondImageArtifacts.getSmall();
            if (thirdImageArtifacts != null)
                thirdImageUrl = thirdImageArtifacts.getSmall();
            if (fourthImageArtifacts != null)
                fourthImageUrl = fourthImageArtifacts.getSmall();
        }
        // Listeners are attached on the initial bind only: the callbacks are fixed objects that
        // read the entry and click handler at tap time, so a new entry or handler needs no
        // rebinding of listeners.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.addressBarrier.setOnClickListener(this.firstImageClickListener);
            this.bottomEdgeView.setOnClickListener(this.secondImageClickListener);
            this.fullNameView.setOnClickListener(this.thirdImageClickListener);
            this.phoneView.setOnClickListener(this.fourthImageClickListener);
            this.dividerView.setOnClickListener(this.dividerClickListener);
            this.extraImagesTextView.setOnClickListener(this.extraImagesClickListener);
        }
        // Each thumbnail gets its gone state and image together in slot order; the divider and the
        // extra-images text share the fewerThanFive flag, so they show together only once a fifth
        // image exists.
        if ((dirtyFlags & 0x9L) != 0L) {
            ViewExtensionsKt.setGoneState(this.addressBarrier, noImages);
            ViewExtensionsKt.loadImageWithOptions(this.addressBarrier, firstImageUrl, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.bottomEdgeView, fewerThanTwoImages);
            ViewExtensionsKt.loadImageWithOptions(this.bottomEdgeView, secondImageUrl, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.fullNameView, fewerThanThreeImages);
            ViewExtensionsKt.loadImageWithOptions(this.fullNameView, thirdImageUrl, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.phoneView, fewerThanFourImages);
            ViewExtensionsKt.loadImageWithOptions(this.phoneView, fourthImageUrl, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.dividerView, fewerThanFiveImages);
            TextViewBindings.setTextIfChanged(this.extraImagesTextView, extraImagesText);
            ViewExtensionsKt.setGoneState(this.extraImagesTextView, fewerThanFiveImages);
            // The video list supplies the RecyclerView's items here, while its item binding is
            // applied separately under mask 0xC.
            ViewExtensionsKt.setListItems(this.emailView, videoList);
            TextViewBindings.setTextIfChanged(this.topEdgeView, authorName);
            TextViewBindings.setTextIfChanged(this.firstTextView, dateFormatted);
            // Only the description goes through setHtmlText; the other three texts use
            // setTextIfChanged.
            ViewExtensionsKt.setHtmlText(this.secondTextView, description, null);
            TextViewBindings.setTextIfChanged(this.thirdTextView, title);
        }
        // Mask 0xC is the adapter-data bit or the initial bind, so a new entry alone does not
        // reapply the item binding.
        if ((dirtyFlags & 0xCL) != 0L) {
            ViewExtensionsKt.setItemBinding(this.emailView, adapterData);
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 87 stores the history entry inline, and ids 61 and 262 go through their setters; any
        // other id returns false so the caller knows the variable does not belong to this layout.
        if (87 == variableId) {
            this.addressState = (CollectIdProductHistory) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(87);
            this.requestRebind();
        } else if (61 == variableId) {
            this.setClickHandler((CollectIdProductHistoryFragment) variable);
        } else if (262 == variableId) {
            this.setAdapterData((ItemBinding<CollectIdProductHistoryMediaItem>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the fragment as the click target. Bit 0x2 is not tested in executeBindings, so the
     * requested rebind changes no view; the handler is only read when a tap arrives.
     */
    public final void setClickHandler(final CollectIdProductHistoryFragment clickHandler) {
        this.itemClickListener = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    /**
     * Bit 0x4 makes the next executeBindings reapply this item binding to the video list.
     */
    public final void setAdapterData(final ItemBinding<CollectIdProductHistoryMediaItem> adapterData) {
        this.changeAddressHandler = adapterData;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(262);
        this.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        boolean clickHandlerJavaLangObjectNull;
        // Every source id runs the same steps: read the current entry and fragment at tap time,
        // and call selectHistory with the entry only when the fragment is set. A null entry is
        // passed through unchanged, and ids outside 1 to 6 do nothing.
        switch(sourceId) {
            case 1: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
            case 2: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
            case 3: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
            case 4: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
            case 5: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
            case 6: {
                // item
                final CollectIdProductHistory item = (CollectIdProductHistory) this.addressState;
                // clickHandler
                final CollectIdProductHistoryFragment clickHandler = (CollectIdProductHistoryFragment) this.itemClickListener;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler != null);
                // clickHandler.selectHistory(item)
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.selectHistory(item);
                }
                break;
            }
        }
    }
}
