/*
 * Binds a match's comment card: the comment list, an empty-state text, a view-all button showing
 * the count, a comment input and an included title layout, all refreshed from a match, several
 * LiveData sources and callbacks. Setters and LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the flags under the lock, recomputes only
 * the values whose bits are set, pushes them into the views and then runs the included binding.
 * Button clicks and editor actions come back through onClick and onEditorAction, which forward
 * them to the callbacks held in the variable fields.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import ads.WebViewAdContent;
import app.binding.ItemBinding;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.callback.ActionClickListener;
import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import app.config.AppSettings;
import app.match.MatchLiveDataSource;
import app.helper.Navigation;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchCommentsBinding extends TeamsBinding2 implements ClickCallback.ClickHandler, ActionClickListener.Listener {
    /**
     * Ten binding slots: indices 0 to 7 are the tagged views, 8 is the included title layout and 9
     * is the barrier found by its id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    public final ClickCallback clickListener;
    public final ConstraintLayout constraintRoot;
    public final ActionClickListener textListener;
    public final RecyclerView commentsList;
    public final TextView textNoComments;
    public final MaterialButton viewAllButton;
    public Match mMatch;
    public TeamsFragment.TeamsPagerAdapter.TeamsBranch mTeamsCallback;
    public MatchLiveDataSource mPredictionModel;
    public ItemBinding<Comment> mCommentsList;
    public LiveData<WebViewAdContent.WebViewAd> mCommentsSource;
    public ViewBinder<Match> mMatchSelector;
    public LongCharSequenceListener mCommentActionListener;
    public final TextView mboundView3;
    public long mDirtyFlags;

    static {
        // The included item_fixture_card_title layout sits inside the view at binding index 1, and
        // its binding is stored at index 8.
        String[] layouts = {"item_fixture_card_title"};
        INCLUDES.setIncludes(1, layouts, new int[]{8}, new int[]{R.layout.item_fixture_card_title});
        sViewsWithIds = new SparseIntArray();
        // The barrier has an id but no binding expression, so mapBindings finds it by id and puts
        // it at index 9.
        sViewsWithIds.put(com.ajansnaber.goztepe.R.id.barrier, 9);
    }

    public MatchCommentsBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    /**
     * Receives the array from mapBindings and hands the list, include, input, empty text and
     * button to the base class, then exposes them under this class's own field names.
     */
    private MatchCommentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[6], (TeamMatchBinding) bindings[8], (AppCompatEditText) bindings[7], (TextView) bindings[4], (MaterialButton) bindings[5]);
        this.commentsList = this.recyclerView;
        this.textNoComments = this.emptyText;
        this.viewAllButton = this.sendButton;
        // Every bit is set until invalidateAll below replaces the flags with the full-rebind bit.
        this.mDirtyFlags = -1;
        Barrier barrier = (Barrier) bindings[9];
        // Clearing the tags removes the binding markers that mapBindings read, so the views end up
        // with no tag.
        this.commentsList.setTag(null);
        if (this.inputBar != null) {
            setContainedBinding(this.inputBar);
        }
        this.inputText.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[2];
        this.constraintRoot.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textNoComments.setTag(null);
        this.viewAllButton.setTag(null);
        // Stores this binding on the root, so a lookup from the root view returns it.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 are the callback ids passed back as the int argument of onClick and
        // onEditorAction.
        this.clickListener = new ClickCallback(this, 1);
        this.textListener = new ActionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x4000 (16384) is part of every mask tested in executeBindings, so the next pass
            // recomputes and rewrites every view. The include is invalidated too, so it rebinds in
            // the same pass.
            this.mDirtyFlags = 16384;
        }
        this.inputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work is pending while this binding has dirty bits or the included binding reports
        // pending work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.inputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long j;
        // Taking and clearing the flags under the lock means changes that arrive during this pass
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Dirty bits: 1 comment count, 2 include, 4 shop state, 8 latest comments, 16 current
        // user, 32 comments source, 64 prediction data, 128 match, 512 teams callback, 1024
        // prediction model, 2048 list item binding, 4096 comment listener, 8192 match selector,
        // and 0x4000 for everything.
        Match match = this.mMatch;
        TeamsFragment.TeamsPagerAdapter.TeamsBranch teamsBranch = this.mTeamsCallback;
        MatchLiveDataSource matchLiveDataSource = this.mPredictionModel;
        ItemBinding<Comment> itemBinding = this.mCommentsList;
        LiveData<WebViewAdContent.WebViewAd> commentsSource = this.mCommentsSource;
        ViewBinder<Match> viewBinder = this.mMatchSelector;
        Boolean noValue = null;
        boolean hasComments;
        boolean isEmpty;
        List comments;
        String transitionName;
        boolean fewComments;
        String viewAllText;
        // 0x4089 covers the match (0x80), its comment count (0x1) and its latest comments (0x8),
        // plus the full-rebind bit.
        if ((j & 0x4089L) != 0) {
            if ((j & 0x4081L) != 0) {
                LiveData commentsCount = match != null ? match.getCommentsCount() : null;
                // Observing the count in slot 0 means a later value change calls onFieldChange and
                // sets bit 1.
                updateLiveDataRegistration(0, commentsCount);
                Long count = commentsCount != null ? (Long) commentsCount.getValue() : null;
                // For a count of 5 the label is the view_all string followed by " (5)". A null
                // count is formatted as " (null)".
                viewAllText = String.format("%s (%d)", this.viewAllButton.getResources().getString(R.string.view_all), count);
                // safeUnbox turns a null count into 0, so fewComments is true for a null, 0 or 1
                // count and false from 2 upward.
                if (ViewDataBinding.safeUnbox(count) < 2L) {
                    fewComments = true;
                } else {
                    fewComments = false;
                }
            } else {
                viewAllText = null;
                fewComments = false;
            }
            if ((j & 0x4088L) != 0) {
                LiveData latestComments = match != null ? match.getLatestComments() : null;
                updateLiveDataRegistration(3, latestComments);
                comments = latestComments != null ? (List) latestComments.getValue() : null;
                // A null list is treated as not empty: isEmpty is false and hasComments is true,
                // the same as for a list with items.
                if (comments != null) {
                    isEmpty = comments.isEmpty();
                } else {
                    isEmpty = false;
                }
                hasComments = !isEmpty;
            } else {
                isEmpty = false;
                hasComments = false;
                comments = null;
            }
            if ((j & 0x4080L) != 0) {
                // With no match the id falls back to 0L, so the name is built from the prefix and
                // 0.
                transitionName = Navigation.concat("et_comment#", match != null ? match.getId() : 0L);
            } else {
                transitionName = null;
            }
        } else {
            fewComments = false;
            transitionName = null;
            viewAllText = null;
            comments = null;
            isEmpty = false;
            hasComments = false;
        }
        long shopStateDirty = j & 0x4004L;
        int inputVisibility;
        // Slot 2 follows the shop-state flow. A null flow or a null value unboxes to false, which
        // makes the input GONE, while true makes it VISIBLE.
        if (shopStateDirty != 0) {
            LiveData shopState = CurrentUser.shopStateFlow;
            updateLiveDataRegistration(2, shopState);
            boolean visibilityState = ViewDataBinding.safeUnbox(shopState != null ? (Boolean) shopState.getValue() : null);
            if (shopStateDirty != 0) {
                j |= visibilityState ? 1048576L : 524288L;
            }
            if (!visibilityState) {
                inputVisibility = View.GONE;
            } else {
                inputVisibility = View.VISIBLE;
            }
        } else {
            inputVisibility = View.VISIBLE;
        }
        // 0x44c0 covers the prediction data (0x40), the match (0x80) and the prediction model
        // (0x400). In the local copy, bit 0x8000 is then set when a model exists, so the
        // prediction value is read below, and 0x10000 is set when it does not.
        long predictionDirty = j & 0x44c0L;
        boolean noPredictionModel;
        if (predictionDirty != 0) {
            noPredictionModel = matchLiveDataSource == null;
            if (predictionDirty != 0) {
                if (noPredictionModel) {
                    j |= 0x10000L;
                } else {
                    j |= 0x8000L;
                }
            }
        } else {
            noPredictionModel = false;
        }
        String commentPlaceholder;
        // The empty-state text is the no_comments_yet_username string formatted with the current
        // user's first name, which is null when there is no user.
        if ((j & 0x4010L) != 0) {
            LiveData currentUserFlow = CurrentUser.currentUserFlow;
            updateLiveDataRegistration(4, currentUserFlow);
            User currentUser = currentUserFlow != null ? (User) currentUserFlow.getValue() : null;
            String firstName = currentUser != null ? currentUser.getFirstName() : null;
            commentPlaceholder = this.textNoComments.getResources().getString(R.string.no_comments_yet_username, firstName);
        } else {
            commentPlaceholder = null;
        }
        if ((j & 0x4020L) != 0 && commentsSource != null) {
            WebViewAdContent.WebViewAd ad = commentsSource.getValue();
        }
        float cornerRadius = 0.0f;
        long initialBinding = j & 0x4000L;
        // Only a full rebind reads the card style: a rounded style takes the card_corner_radius
        // dimension, while any other style, or none, leaves the radius at 0.
        if (initialBinding != 0) {
            AppSettings.CardStyle cardStyle = AppFlavor.INSTANCE.getCardStyle();
            boolean rounded;
            if (cardStyle != null) {
                rounded = cardStyle.isRounded();
            } else {
                rounded = false;
            }
            if (initialBinding != 0) {
                j |= rounded ? 262144L : 131072L;
            }
            if (rounded) {
                cornerRadius = getRoot().getResources().getDimension(R.dimen.card_corner_radius);
            }
        }
        boolean hideConstraintRoot;
        if ((j & 0x8000L) != 0) {
            // Slot 6 observes the match-specific LiveData from the model. Its value unboxes null
            // to false, so the constraint root is hidden unless the value is true.
            LiveData predictionData = matchLiveDataSource != null ? matchLiveDataSource.matchLiveData(match) : null;
            updateLiveDataRegistration(6, predictionData);
            hideConstraintRoot = !ViewDataBinding.safeUnbox(predictionData != null ? (Boolean) predictionData.getValue() : noValue);
        } else {
            hideConstraintRoot = false;
        }
        long constraintRootDirty = j & 0x44c0L;
        // A missing model always hides the constraint root. When none of the prediction bits is
        // set, the flag is reset and the view is not touched below.
        if (constraintRootDirty != 0) {
            if (noPredictionModel) {
                hideConstraintRoot = true;
            }
        } else {
            hideConstraintRoot = false;
        }
        if ((j & 0x4800L) != 0) {
            // The item binding is applied only for bit 0x800 or a full rebind.
            ViewExtensionsKt.setItemBinding(this.commentsList, itemBinding);
        }
        if ((j & 0x4000L) != 0) {
            // One-time wiring on a full rebind: list layout options, the corner radius and
            // placeholder for the include, and the editor and click listeners whose ids route back
            // to this class.
            this.commentsList.setHasFixedSize(false);
            this.inputBar.setProgress(cornerRadius);
            this.inputBar.setPlaceholder(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_match_stadium_foreground));
            ViewExtensionsKt.setClearOnEditorAction(this.inputText);
            ViewExtensionsKt.setEditorActionListener(this.inputText, this.textListener);
            this.viewAllButton.setOnClickListener(this.clickListener);
        }
        if ((j & 0x4088L) != 0) {
            // The list, the view at index 3 and the empty text are updated together, so their
            // visibility agrees with the same snapshot of comments.
            ViewExtensionsKt.setListItems(this.commentsList, comments);
            ViewExtensionsKt.setGoneState(this.mboundView3, isEmpty);
            ViewExtensionsKt.setGoneState(this.textNoComments, hasComments);
        }
        if ((j & 0x4080L) != 0) {
            this.inputBar.setMatch(match);
            // Transition names exist only from API 21, so older devices skip the call.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.inputText.setTransitionName(transitionName);
            }
        }
        // 0x6000 is the match selector bit 0x2000 plus the full-rebind bit.
        if ((j & 0x6000L) != 0) {
            this.inputBar.setMatchFeed(viewBinder);
        }
        if ((j & 0x4200L) != 0) {
            this.inputBar.setTeamListener(teamsBranch);
        }
        if ((j & 0x4020L) != 0) {
            this.inputBar.setResultLiveData(commentsSource);
        }
        if ((j & 0x4004L) != 0) {
            this.inputText.setVisibility(inputVisibility);
        }
        if (constraintRootDirty != 0) {
            ViewExtensionsKt.setGoneState(this.constraintRoot, hideConstraintRoot);
        }
        if ((j & 0x4010L) != 0) {
            TextViewBindings.setTextIfChanged(this.textNoComments, commentPlaceholder);
        }
        if ((j & 0x4081L) != 0) {
            TextViewBindings.setTextIfChanged(this.viewAllButton, viewAllText);
            ViewExtensionsKt.setVisibilityAnimated(this.viewAllButton, fewComments, false);
        }
        // Runs the included binding last, so the values set on it above are applied in this same
        // pass.
        executeBindingsOn(this.inputBar);
    }

    /**
     * A change in slot 6 marks bit 64 so the prediction value is read again. Here and in the
     * handlers below, only fieldId 0, a change of the whole value, counts.
     */
    public final boolean onChangeMatchPrediction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeInputBar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeShopStateFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCurrentUserFlow(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeLatestComments(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeCommentsSource(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                androidx.lifecycle.MutableLiveData commentsCount = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                TeamMatchBinding includedBinding = (TeamMatchBinding) object;
                return onChangeInputBar(fieldId);
            }
            case 2: {
                LiveData shopState = (LiveData) object;
                return onChangeShopStateFlow(fieldId);
            }
            case 3: {
                androidx.lifecycle.MutableLiveData latestComments = (androidx.lifecycle.MutableLiveData) object;
                return onChangeLatestComments(fieldId);
            }
            case 4: {
                LiveData currentUser = (LiveData) object;
                return onChangeCurrentUserFlow(fieldId);
            }
            case 5: {
                LiveData source = (LiveData) object;
                return onChangeCommentsSource(fieldId);
            }
            case 6: {
                LiveData predictionData = (LiveData) object;
                return onChangeMatchPrediction(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Each setter stores its value, sets its own dirty bit under the lock, notifies observers of
     * the variable id and asks for a rebind. The view work itself waits for executeBindings.
     */
    public final void setPredictionModel(MatchLiveDataSource matchLiveDataSource) {
        this.mPredictionModel = matchLiveDataSource;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    public final void setMatchSelector(ViewBinder<Match> viewBinder) {
        this.mMatchSelector = viewBinder;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    public final void setTeamsCallback(TeamsFragment.TeamsPagerAdapter.TeamsBranch TeamsCallback) {
        this.mTeamsCallback = TeamsCallback;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(230);
        requestRebind();
    }

    public final void setCommentsList(ItemBinding<Comment> ItemBinding) {
        this.mCommentsList = ItemBinding;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * No mask in executeBindings includes bit 4096, because the listener is read when an editor
     * action arrives, not at bind time.
     */
    public final void setCommentActionListener(LongCharSequenceListener longCharSequenceListener) {
        this.mCommentActionListener = longCharSequenceListener;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(169);
        requestRebind();
    }

    public final void setCommentsSource(LiveData<WebViewAdContent.WebViewAd> liveData) {
        // Registering in slot 5 first means a later value change of this LiveData also sets bit 32
        // through onFieldChange.
        updateLiveDataRegistration(5, liveData);
        this.mCommentsSource = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observation follows the same lifecycle.
        this.inputBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // The match is stored inline with bit 128. Id 60 is cast and accepted without storing
        // anything, and only ids not listed here return false.
        if (87 == variableId) {
            this.mMatch = (Match) obj;
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (60 == variableId) {
            Drawable drawable = (Drawable) obj;
        } else if (230 == variableId) {
            setTeamsCallback((TeamsFragment.TeamsPagerAdapter.TeamsBranch) obj);
        } else if (33 == variableId) {
            setPredictionModel((MatchLiveDataSource) obj);
        } else if (30 == variableId) {
            setCommentsList((ItemBinding) obj);
        } else if (242 == variableId) {
            setCommentsSource((LiveData) obj);
        } else if (169 == variableId) {
            setCommentActionListener((LongCharSequenceListener) obj);
        } else if (154 != variableId) {
            return false;
        } else {
            setMatchSelector((ViewBinder) obj);
        }
        return true;
    }

    @Override
    public final void onClick(int i, View view) {
        // Reached from the view-all button through callback id 1. The selector receives the
        // clicked view and the current match, which can be null.
        Match match = this.mMatch;
        ViewBinder<Match> viewBinder = this.mMatchSelector;
        boolean hasViewBinder = viewBinder != null;
        if (hasViewBinder) {
            viewBinder.bind(view, match);
        }
    }

    @Override
    public final void onEditorAction(int i, CharSequence charSequence) {
        Match match = this.mMatch;
        LongCharSequenceListener commentActionListener = this.mCommentActionListener;
        boolean hasCommentActionListener = commentActionListener != null;
        boolean hasMatch = match != null;
        // Text is forwarded, keyed by the match id, only when both a listener and a match are
        // present; otherwise the editor action does nothing here.
        if (hasCommentActionListener && hasMatch) {
            commentActionListener.onLongCharSequence(match.getId(), charSequence);
        }
    }
}
