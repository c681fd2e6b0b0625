/*
 * Binds a shop screen with four cards, each of which opens a different URL from FlavorConfig's
 * shop URLs through the holder fragment. Four ClickListener instances carry source ids 1 to 4, one
 * per card, and onClick picks the matching URL getter by that id. The fragment is read from the
 * inherited fourthView field at click time. Bit 0x1 marks a fragment change and 0x2 a full
 * refresh, and only the full refresh attaches the card listeners.
 */
package app.databinding;

import se.velrivik.pitch.utils.FlavorConfig;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.ui.fragment.shop.web.AarauShopWebHolderFragment;
import se.velrivik.pitch.utils.AppFlavor;

public final class ShopWebBinding3 extends FlexibleBinding implements ClickListener.ClickHandler {

    /**
     * The toolbar takes slot 5 and its title slot 6. Slots 0 to 4 are the root LinearLayout and
     * the four cards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public final CardView cardOne;

    public final CardView cardTwo;

    public final CardView cardThree;

    public final CardView cardFour;

    public final ClickListener listenerThree;

    public final ClickListener listenerFour;

    public final ClickListener listenerOne;

    public final ClickListener listenerTwo;

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
    }

    public ShopWebBinding3(final View root, final DataBindingComponent bindingComponent) {
        // Seven slots: root, four cards, toolbar and toolbar title.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ShopWebBinding3(final View root, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The parent receives the root LinearLayout, the toolbar and the title. The cards stay in
        // this class because only they get listeners.
        super(bindingComponent, root, (LinearLayout) bindings[0], (Toolbar) bindings[5], (TextView) bindings[6]);
        ((LinearLayout) leftView).setTag(null);
        cardOne = (CardView) bindings[1];
        cardOne.setTag(null);
        cardTwo = (CardView) bindings[2];
        cardTwo.setTag(null);
        cardThree = (CardView) bindings[3];
        cardThree.setTag(null);
        cardFour = (CardView) bindings[4];
        cardFour.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);

        // Each listener's id decides the branch in onClick: 1 is cardOne's listener, 2 cardTwo's,
        // 3 cardThree's and 4 cardFour's. The order of construction therefore has no effect.
        listenerThree = new ClickListener(this, 3);

        listenerFour = new ClickListener(this, 4);

        listenerOne = new ClickListener(this, 1);

        listenerTwo = new ClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches listeners. A fragment change (0x1) needs no view
        // update because onClick reads fourthView on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardOne.setOnClickListener(this.listenerOne);

            this.cardTwo.setOnClickListener(this.listenerTwo);

            this.cardThree.setOnClickListener(this.listenerThree);

            this.cardFour.setOnClickListener(this.listenerFour);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // With one variable using bit 0x1, the full-refresh bit is the next one up, 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety.
        // fragment
        final AarauShopWebHolderFragment fragment = (AarauShopWebHolderFragment) this.fourthView;
        // fragment != null
        final boolean fragmentJavaLangObjectNull = (fragment) != (null);

        // Ids outside 1 to 4 fall through with no action. In every case, a null fragment also
        // makes the click do nothing.
        switch(sourceId) {
            case 1: {
                if(fragmentJavaLangObjectNull) {
                    // The URL is fetched from FlavorConfig at click time, not cached when binding.
                    fragment.openUrl(FlavorConfig.INSTANCE.shopUrls().getCardOneUrl());
                }
                break;
            }
            case 2: {
                if(fragmentJavaLangObjectNull) {
                    fragment.openUrl(FlavorConfig.INSTANCE.shopUrls().getCardTwoUrl());
                }
                break;
            }
            case 3: {
                if(fragmentJavaLangObjectNull) {
                    fragment.openUrl(FlavorConfig.INSTANCE.shopUrls().getCardThreeUrl());
                }
                break;
            }
            case 4: {
                if(fragmentJavaLangObjectNull) {
                    fragment.openUrl(FlavorConfig.INSTANCE.shopUrls().getCardFourUrl());
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 61 stores the fragment in fourthView. Any other id returns false.
        if (61 == variableId) {
            this.fourthView = (AarauShopWebHolderFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
