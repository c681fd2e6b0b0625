/*
 * Binds a Starting 11 comment card: a LiveData comment state shows or hides the root and three
 * sub-layouts, and a LiveData Spannable fills the score text. The app flavor's configuration sets
 * logo scale types and button visibility, a BannerViewModel feeds three logos, and three buttons
 * forward the current user rank to click listeners. The two LiveData values are registered as
 * local fields 0 and 1, and onFieldChange turns their updates into dirty bits 0x1 and 0x2. Setters
 * use 0x4 through 0x20, and invalidateAll sets 0x80, which drives the configuration reads and
 * listener wiring. executeBindings snapshots the bits and updates only the view groups whose mask
 * they hit.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ItemClickListener;
import app.config.AppSettings;
import app.config.ImageSource;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11CommentState;
import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank;
import se.velrivik.pitch.ui.custom.starting11.PartnerLogo;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import starting11.BannerViewModel;

public final class Starting11CommentBinding extends Starting11RankBinding implements ClickCallback.Listener {

    /**
     * Gives the six untagged logo and text views fixed slots 17 to 22 in the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iv_logo_score, 17);
        viewIdMap.put(R.id.tv_announced_score, 18);
        viewIdMap.put(R.id.iv_logo_predict, 19);
        viewIdMap.put(R.id.tv_predicted, 20);
        viewIdMap.put(R.id.iv_logo_lineup_ready, 21);
        viewIdMap.put(R.id.tv_lineup_ready, 22);
    }

    public final LinearLayoutCompat rootLayout;
    public final ConstraintLayout matchScoreLayout;
    public final ConstraintLayout lineupReadyLayout;
    public final ConstraintLayout predictLayout;
    public final ClickCallback shareClickCallback;
    public final ClickCallback followClickCallback;
    public final ClickCallback predictClickCallback;
    /** The listener that a click on predictButton hands the user rank to. */
    public ItemClickListener<Starting11UserRank> predictClickListener;
    /**
     * Bits: 0x1 comment state, 0x2 score text, 0x4 rank listener, 0x8 banner model, 0x10 predict
     * listener, 0x20 user rank, 0x80 full rebind.
     */
    public long dirtyFlags = -1L;

    public Starting11CommentBinding(View root, DataBindingComponent component) {
        // 23 slots: 0 to 16 hold tagged views and 17 to 22 hold the views from viewIdMap.
        this(root, component, ViewDataBinding.mapBindings(component, root, 23, null, viewIdMap));
    }

    private Starting11CommentBinding(View root, DataBindingComponent component, Object[] bindings) {
        // Hands the tagged views to the superclass fields, which the rest of this class reads by
        // their inherited names.
        super(component, root,
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[3],
                (PartnerLogo) bindings[15],
                (PartnerLogo) bindings[10],
                (PartnerLogo) bindings[4],
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[6],
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[2],
                (MaterialButton) bindings[8],
                (AppCompatTextView) bindings[5]);

        final AppCompatImageView lineupReadyLogo = (AppCompatImageView) bindings[21];
        final AppCompatImageView predictLogo = (AppCompatImageView) bindings[19];
        final AppCompatImageView scoreLogo = (AppCompatImageView) bindings[17];
        final AppCompatTextView announcedScoreText = (AppCompatTextView) bindings[18];
        final AppCompatTextView lineupReadyText = (AppCompatTextView) bindings[22];
        final AppCompatTextView predictedText = (AppCompatTextView) bindings[20];

        this.cardCircleLogo0.setTag(null);
        this.cardCircleLogo1.setTag(null);
        this.cardCircleLogo3.setTag(null);
        this.followLogo.setTag(null);
        this.shareLogo.setTag(null);
        this.cardLogo0.setTag(null);
        this.followButton.setTag(null);
        this.shareButton.setTag(null);
        this.predictButton.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.matchScoreLayout = (ConstraintLayout) bindings[1];
        this.matchScoreLayout.setTag(null);
        this.lineupReadyLayout = (ConstraintLayout) bindings[12];
        this.lineupReadyLayout.setTag(null);
        this.predictLayout = (ConstraintLayout) bindings[7];
        this.predictLayout.setTag(null);
        this.commentButton.setTag(null);
        this.likeButton.setTag(null);
        this.rankButton.setTag(null);
        this.scoreText.setTag(null);

        // Stores this binding on the root view under the dataBinding key.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.shareClickCallback = new ClickCallback(this, 2);
        this.followClickCallback = new ClickCallback(this, 3);
        this.predictClickCallback = new ClickCallback(this, 1);
        // Queues the first pass, which wires the three callbacks onto their buttons.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every configuration-dependent block tests, so the first pass also
            // applies scale types and button visibility.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the comment-state LiveData and 1 is the score-text LiveData, matching
        // the updateLiveDataRegistration slots; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData scoreTextData = (LiveData) object;
            return onScoreTextChanged(fieldId);
        }
        LiveData commentStateData = (LiveData) object;
        // Only fieldId 0, a change of the whole LiveData value, marks bit 0x1; other field ids
        // leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Every case reads the listener and userRank at click time and skips the call when the
        // listener is null; sources 3 and 2 both go to likeClickHandler, which
        // setRankClickListener sets.
        switch (sourceId) {
            case 3: {
                Starting11UserRank user = userRank;
                ItemClickListener<Starting11UserRank> handler = likeClickHandler;
                boolean canClick = handler != null;
                if (canClick) {
                    handler.onItemClick(user);
                }
                break;
            }

            case 2: {
                Starting11UserRank user = userRank;
                ItemClickListener<Starting11UserRank> handler = likeClickHandler;
                boolean canClick = handler != null;

                if (canClick) {
                    handler.onItemClick(user);
                }
                break;
            }

            case 1: {

                // predictClickListener comes from setPredictClickListener, variable 104.
                ItemClickListener<Starting11UserRank> handler = predictClickListener;
                Starting11UserRank userRank = this.userRank;

                boolean canClick = handler != null;

                if (canClick) {
                    handler.onItemClick(userRank);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long localFieldFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so an update arriving mid-pass sets
            // new bits for a later pass.
            localFieldFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        LiveData<Starting11CommentState> commentStateLiveDataValue = commentState;
        BannerViewModel commentModel = commentHandler;
        LiveData<Spannable> spannableTextLiveData = spannableText;

        boolean isLineupReady = false;
        boolean isSupportedMatch = false;
        boolean isFullScoreState = false;
        boolean isPredict = false;

        // Runs on a comment-state change or a full pass; a null LiveData or a null value leaves
        // all four visibility flags false.
        if ((localFieldFlags & 0x81L) != 0) {
            Starting11CommentState commentStateValue = null;
            if (commentStateLiveDataValue != null) {
                commentStateValue = commentStateLiveDataValue.getValue();
            }

            if (commentStateValue != null) {
                isPredict = commentStateValue.getShowPredict();
                isLineupReady = commentStateValue.getShowLineupReady();
                isFullScoreState = commentStateValue.getShowMatchScore();
                isSupportedMatch = commentStateValue.isSupportedMatch();
            }
        }

        int followedButtonVisibility = View.VISIBLE;
        boolean awayLeaderboardsEnabled = false;
        ImageSource commentItemImageScaleProperty = null;

        // After construction only invalidateAll sets 0x80, so the configuration is read only on a
        // full pass.
        if ((localFieldFlags & 0x80L) != 0) {

            AppFlavor.Starting11Configuration predictionSettings = AppFlavor.INSTANCE.getStarting11Configuration();
            AppFlavor.Starting11Configuration awayTeamLeaderboardsSettings = AppFlavor.INSTANCE.getStarting11Configuration();
            boolean leagueSettingsFlag = false;

            if (predictionSettings != null) {

                // A null configuration leaves the flag false and the scale type null.
                leagueSettingsFlag = predictionSettings.enableForNonPremiumUsers;
                commentItemImageScaleProperty = predictionSettings.commentItemScaleType;
            }

            if ((localFieldFlags & 0x80L) != 0) {
                localFieldFlags |= leagueSettingsFlag ? 0x200L : 0x100L;
            }

            if (awayTeamLeaderboardsSettings != null) {
                awayLeaderboardsEnabled = awayTeamLeaderboardsSettings.enableForNonPremiumUsers;
            }

            // Example: enableForNonPremiumUsers true gives View.GONE for the comment button, and
            // false gives View.VISIBLE.
            followedButtonVisibility = leagueSettingsFlag ? View.GONE : View.VISIBLE;
        }

        Spannable spannableValue = null;
        // Unwrapped on a score-text change or a full pass; a null LiveData gives null text.
        if ((localFieldFlags & 0x82L) != 0) {
            if (spannableTextLiveData != null) {
                spannableValue = spannableTextLiveData.getValue();
            }
        }

        if ((localFieldFlags & 0x80L) != 0) {
            ViewExtensionsKt.setScaleType(this.cardCircleLogo0, commentItemImageScaleProperty);
            ViewExtensionsKt.setScaleType(this.cardCircleLogo1, commentItemImageScaleProperty);
            ViewExtensionsKt.setScaleType(this.cardCircleLogo3, commentItemImageScaleProperty);

            this.followButton.setOnClickListener(this.followClickCallback);
            this.shareButton.setOnClickListener(this.shareClickCallback);
            this.predictButton.setOnClickListener(this.predictClickCallback);
            // The comment button gets the gone flag first and then the explicit visibility, so the
            // setVisibility call is the last one applied to it.
            ViewExtensionsKt.setGoneState(this.commentButton, awayLeaderboardsEnabled);
            this.commentButton.setVisibility(followedButtonVisibility);
            ViewExtensionsKt.setGoneState(this.likeButton, awayLeaderboardsEnabled);
            ViewExtensionsKt.setGoneState(this.rankButton, awayLeaderboardsEnabled);
        }

        // Bit 0x8 from setTeamColors, or a full pass, rebinds the three logos to the same model.
        if ((localFieldFlags & 0x88L) != 0) {
            ViewExtensionsKt.bindLogo(this.followLogo, commentModel);
            ViewExtensionsKt.bindLogo(this.shareLogo, commentModel);
            ViewExtensionsKt.bindLogo(this.cardLogo0, commentModel);
        }

        if ((localFieldFlags & 0x81L) != 0) {
            // The root layout follows isSupportedMatch, so an unsupported match or a missing state
            // passes false for it.
            ViewExtensionsKt.setVisible(this.rootLayout, isSupportedMatch);
            ViewExtensionsKt.setVisible(this.matchScoreLayout, isFullScoreState);
            ViewExtensionsKt.setVisible(this.lineupReadyLayout, isLineupReady);
            ViewExtensionsKt.setVisible(this.predictLayout, isPredict);
        }

        if ((localFieldFlags & 0x82L) != 0) {
            TextViewBindings.setTextIfChanged(this.scoreText, spannableValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Registers the new LiveData in slot 0 before storing it, so updates are observed from the
        // new object and onFieldChange can raise bit 0x1.
        if (31 == variableId) {
            LiveData commentStateData = (LiveData) value;
            updateLiveDataRegistration(0, commentStateData);
            this.commentState = commentStateData;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(31);
            requestRebind();
        } else if (196 == variableId) {
            // Ids 196, 185, 104, 229 and 260 go through their setters, and 97 is stored directly
            // below.
            setRankClickListener((ItemClickListener<Starting11UserRank>) value);
        } else if (185 == variableId) {
            setTeamColors((BannerViewModel) value);
        } else if (104 == variableId) {
            setPredictClickListener((ItemClickListener<Starting11UserRank>) value);
        } else if (229 == variableId) {
            setScoreText((LiveData<Spannable>) value);
        } else if (260 == variableId) {
            setUserRank((Starting11UserRank) value);
        } else {
            if (97 != variableId) {
                return false;
            }
            // Stored without a dirty bit, a notification or a rebind request.
            rankClickHandler = (ItemClickListener<Starting11UserRank>) value;
        }
        return true;
    }

    public final boolean onScoreTextChanged(int fieldId) {
        // Same rule as for the comment state: only fieldId 0 marks bit 0x2, and the true result is
        // returned while still holding the lock.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * No mask in executeBindings contains 0x10, so the queued pass changes no view; onClick reads
     * this field when the button is pressed.
     */
    public final void setPredictClickListener(ItemClickListener<Starting11UserRank> value) {
        this.predictClickListener = value;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    /**
     * Stores the model in commentHandler; bit 0x8 rebinds the three logos.
     */
    public final void setTeamColors(BannerViewModel value) {
        this.commentHandler = value;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(185);
        requestRebind();
    }

    /**
     * Stores into likeClickHandler, which onClick uses for the follow and share sources.
     */
    public final void setRankClickListener(ItemClickListener<Starting11UserRank> value) {
        this.likeClickHandler = value;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(196);
        requestRebind();
    }

    public final void setScoreText(LiveData<Spannable> value) {
        // The slot 1 registration comes first so that later value changes reach onFieldChange as
        // local field 1.
        updateLiveDataRegistration(1, value);
        this.spannableText = value;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(229);
        requestRebind();
    }

    /**
     * Bit 0x20 is also untested in executeBindings; onClick picks up the new rank on the next
     * press.
     */
    public final void setUserRank(Starting11UserRank value) {
        this.userRank = value;
        synchronized (this) {
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(260);
        requestRebind();
    }
}
