/*
 * Binds a Match, a FeedFragment and a ViewBinder click handler onto a match card: team badges,
 * stadium background, tournament and date labels, unread count, match-time and kickoff views, a
 * timer-labelled button and an optional web-view ad. Setters and LiveData change callbacks OR bits
 * into mDirtyFlags under the object lock and then request a rebind. executeBindings later takes
 * and clears those bits, derives extra condition bits from the match status and the feature
 * settings, and writes only the views whose inputs are flagged. Three LiveData sources are
 * observed through registration slots: 0 for match time, 1 for the timer label and 2 for the
 * fragment's ad state. Clicks on four views all forward to the ViewBinder together with the
 * current match.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import ads.WebViewAdContent.WebViewAd;
import app.binding2.TextViewBindings;
import app.chat.listeners.ViewBinder;
import app.config.AppSettings;
import app.match.FeedViewModel;
import app.callback.ClickListener;
import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.FeedFragment;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment.TeamsPagerAdapter.TeamsBranch;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class MatchCardBinding extends FixtureEventBinding implements ClickListener.ClickHandler {
    /**
     * Maps layout view IDs that have no binding expression to slots 16 to 19 of the array built by
     * mapBindings, so the superclass receives the barriers and the space by index.
     */
    public static final SparseIntArray viewIdMap;
    // Dirty bits: 0x1 match time, 0x2 timer label, 0x4 ad content, 0x8 fragment,
    // 0x10 match, 0x20 click handler, 0x40 initial bind; higher bits are derived conditions.
    public long mDirtyFlags;
    /**
     * Each of these views is taken from the mapBindings array at the index given by its name
     * suffix, for example mboundView13 comes from bindings[13].
     */
    public final MaterialCardView mboundView0;
    public final ForegroundImageView mboundView1;
    public final AppCompatTextView mboundView13;
    public final AppCompatTextView mboundView14;
    public final AppCompatTextView mboundView2;
    public final AppCompatTextView mboundView3;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * The int given to each ClickListener in the constructor (1 to 4) is the id that onClick
     * switches on.
     */
    public final ClickListener mCallback14;
    public final ClickListener mCallback15;
    public final ClickListener mCallback16;
    public final ClickListener mCallback17;
    /**
     * These four alias views that are also passed to the superclass (indexes 15, 4, 6 and 9). They
     * receive the ad content, the home badge, the away badge and a visibility read from the
     * boolean settings.
     */
    public final AdWebView playerNumber;
    public final AppCompatImageView jerseyImage;
    public final AppCompatImageView mPlayerImageView;
    public final AppCompatTextView playerInfo;
    /**
     * itemOne is the match (bit 0x10, via setMatch), itemTwo the click handler (bit 0x20) and
     * itemThree the host fragment (variable 61, bit 0x8).
     */
    public Match itemOne;
    public ViewBinder itemTwo;
    public FeedFragment itemThree;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.barrierTop, 16);
        viewIdMap.put(R.id.barrierBottom, 17);
        viewIdMap.put(R.id.space, 18);
        viewIdMap.put(com.ajansnaber.goztepe.R.id.barrier, 19);
    }

    public MatchCardBinding(View view, DataBindingComponent mDataBindingComponent) {
        // Requests an array of 20 view slots. Indexes 16 to 19 are filled through viewIdMap, and
        // the rest hold views that take bound values.
        this(view, mDataBindingComponent, ViewDataBinding.mapBindings(mDataBindingComponent, view, 20, null, viewIdMap));
    }

    private MatchCardBinding(View view, DataBindingComponent mDataBindingComponent, Object[] bindings) {
        super(mDataBindingComponent, view, (Barrier) bindings[19], (Barrier) bindings[17], (Barrier) bindings[16], (MaterialCardView) bindings[12], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11], (AdWebView) bindings[15], (Space) bindings[18], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[6], (MaterialButton) bindings[5], (AppCompatTextView) bindings[9]);
        this.playerNumber = (AdWebView) bindings[15];
        this.jerseyImage = (AppCompatImageView) bindings[4];
        this.mPlayerImageView = (AppCompatImageView) bindings[6];
        this.playerInfo = (AppCompatTextView) bindings[9];
        // All bits stay set only until invalidateAll at the end of the constructor replaces them
        // with the initial-bind bit 0x40.
        this.mDirtyFlags = -1L;
        ((MaterialCardView) this.recycler).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ForegroundImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.playerNumber.setTag(null);
        this.jerseyImage.setTag(null);
        this.mPlayerImageView.setTag(null);
        this.primaryButton.setTag(null);
        this.playerInfo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids map to views in the initial-bind block of executeBindings: 1 is the root card, 2 is
        // primaryButton, 3 is firstLabel and 4 is the recycler card.
        this.mCallback16 = new ClickListener(this, 2);
        this.mCallback14 = new ClickListener(this, 1);
        this.mCallback17 = new ClickListener(this, 3);
        this.mCallback15 = new ClickListener(this, 4);
        // Schedules the first pass with bit 0x40. That bit is the only one that installs the click
        // listeners and reads the player-info setting.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so bits set by another thread during this pass
        // start a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedFragment feedFragment = this.itemThree;
        Match match = this.itemOne;
        String parsedMatchDate;
        boolean notBefore;
        int resultVisibility;
        int unreadCountVisibility;
        Date kickoffAt;
        String awayTeamBadgeUrl;
        String stadiumBackgroundUrl;
        String tournamentName;
        boolean notLive;
        String unreadCountText;
        String timerLabelValue;
        String homeTeamBadgeUrl;
        Drawable stadiumPlaceholderDrawable;
        String matchTimeValue;
        // 83 is 0x40|0x10|0x2|0x1 (initial bind, match, timer label, match time). The
        // match-derived values below are computed only when one of these bits is set.
        if ((dirtyFlags & 83) != 0) {
            // 80 is 0x40|0x10, meaning initial bind or a new match. Only then are the match fields
            // and status read.
            long matchFlags = dirtyFlags & 80;
            if (matchFlags != 0) {
                boolean home;
                Integer unreadCount;
                MatchStatus matchStatus;
                if (match != null) {
                    homeTeamBadgeUrl = match.getHomeTeamBadgeUrl();
                    home = match.getHome();
                    kickoffAt = match.getKickoffAt();
                    unreadCount = match.getUnreadCount();
                    parsedMatchDate = match.getParsedMatchDate(getRoot().getContext());
                    tournamentName = match.getTournamentName();
                    awayTeamBadgeUrl = match.getAwayTeamBadgeUrl();
                    matchStatus = match.getMatchStatus();
                    stadiumBackgroundUrl = match.getStadiumBackgroundUrl();
                } else {
                    homeTeamBadgeUrl = null;
                    home = false;
                    parsedMatchDate = null;
                    matchStatus = null;
                    kickoffAt = null;
                    unreadCount = null;
                    tournamentName = null;
                    awayTeamBadgeUrl = null;
                    stadiumBackgroundUrl = null;
                }
                // The placeholder depends only on the home flag, so a null match (home false)
                // still gets the drawable for home == false.
                stadiumPlaceholderDrawable = TeamsBranch.FOOTBALL.getStadiumPlaceholderDrawable(home, getRoot().getContext());
                // A null unread count unboxes to 0, which gives hidden unread views and the text
                // "0".
                int unreadCountValue = ViewDataBinding.safeUnbox(unreadCount);
                // A null status counts as neither BEFORE nor LIVE, so both flags are true.
                notBefore = matchStatus != MatchStatus.BEFORE;
                notLive = matchStatus != MatchStatus.LIVE;
                if (matchFlags != 0) {
                    if (notBefore) {
                        // Records the branch in spare high bits so later blocks know which rule
                        // applies: 0x100 and 0x40000 when the status is not BEFORE, 0x80 and
                        // 0x20000 when it is.
                        dirtyFlags |= 256 | 262144;
                    } else {
                        dirtyFlags |= 128 | 131072;
                    }
                }
                if ((dirtyFlags & 80) != 0) {
                    if (notLive) {
                        // 0x10000 and 0x100000 mark a status that is not LIVE, while 0x8000 and
                        // 0x80000 mark a live one. The live pair gates the halftime check further
                        // down.
                        dirtyFlags |= 65536 | 1048576;
                    } else {
                        dirtyFlags |= 32768 | 524288;
                    }
                }
                boolean result;
                if (matchStatus != null) {
                    result = matchStatus.isResult();
                } else {
                    result = false;
                }
                if ((dirtyFlags & 80) != 0) {
                    dirtyFlags |= result ? 1024 : 512;
                }
                boolean hasUnread = unreadCountValue > 0;
                unreadCountText = String.valueOf(unreadCountValue);
                // The unread views (the recycler card, mboundView13 and mboundView14) start GONE
                // and become VISIBLE only for a count above zero; for example, a count of 3 gives
                // VISIBLE and the text "3".
                unreadCountVisibility = View.GONE;
                // secondLabel, which shows the parsed date, is visible only for a status whose
                // isResult() is true.
                resultVisibility = result ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 80) != 0) {
                    dirtyFlags |= hasUnread ? 16384 : 8192;
                }
                if (hasUnread) {
                    unreadCountVisibility = View.VISIBLE;
                }
            } else {
                homeTeamBadgeUrl = null;
                stadiumPlaceholderDrawable = null;
                unreadCountText = null;
                notBefore = false;
                notLive = false;
                resultVisibility = View.VISIBLE;
                parsedMatchDate = null;
                unreadCountVisibility = View.VISIBLE;
                kickoffAt = null;
                tournamentName = null;
                awayTeamBadgeUrl = null;
                stadiumBackgroundUrl = null;
            }
            // 81 adds the match-time bit. Registering slot 0 again on each pass makes this binding
            // observe whichever LiveData the current match returns.
            if ((dirtyFlags & 81) != 0) {
                LiveData<String> matchTime;
                if (match != null) {
                    matchTime = match.getMatchTime();
                } else {
                    matchTime = null;
                }
                updateLiveDataRegistration(0, matchTime);
                if (matchTime != null) {
                    matchTimeValue = matchTime.getValue();
                } else {
                    matchTimeValue = null;
                }
            } else {
                matchTimeValue = null;
            }
            // Slot 1 tracks the timer-label LiveData, which the match builds from the root view's
            // context.
            if ((dirtyFlags & 82) != 0) {
                LiveData<String> timerLabel;
                if (match != null) {
                    timerLabel = match.getTimerLabel(getRoot().getContext());
                } else {
                    timerLabel = null;
                }
                updateLiveDataRegistration(1, timerLabel);
                if (timerLabel != null) {
                    timerLabelValue = timerLabel.getValue();
                } else {
                    timerLabelValue = null;
                }
            } else {
                timerLabelValue = null;
            }
        } else {
            unreadCountVisibility = View.VISIBLE;
            timerLabelValue = null;
            homeTeamBadgeUrl = null;
            notLive = false;
            stadiumBackgroundUrl = null;
            notBefore = false;
            stadiumPlaceholderDrawable = null;
            resultVisibility = View.VISIBLE;
            parsedMatchDate = null;
            tournamentName = null;
            unreadCountText = null;
            kickoffAt = null;
            matchTimeValue = null;
            awayTeamBadgeUrl = null;
        }
        // 92 is 0x40|0x10|0x8|0x4 (initial bind, match, fragment or ad-state change). Any of these
        // re-evaluates whether card ads are allowed; missing feature settings count as disabled.
        long settingsFlags = dirtyFlags & 92;
        boolean matchCardAdsEnabled;
        if (settingsFlags != 0) {
            AppSettings.FeatureSettings featureSettings = AppFlavor.INSTANCE.getFeatureSettings();
            if (featureSettings != null) {
                matchCardAdsEnabled = featureSettings.showWebViewBanners;
            } else {
                matchCardAdsEnabled = false;
            }
            if (settingsFlags != 0) {
                if (matchCardAdsEnabled) {
                    // 0x400000 means ads are enabled and 0x200000 means disabled. The live check
                    // and the ad decision below depend on this bit.
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
        } else {
            matchCardAdsEnabled = false;
        }
        AppSettings.BooleanSettings booleanSettings;
        boolean playerInfoVisible;
        // Player-info visibility is read only on the initial bind. Later changes to the boolean
        // settings reach the view only after another invalidateAll.
        if ((dirtyFlags & 64) != 0 && (booleanSettings = AppFlavor.INSTANCE.getBooleanSettings()) != null) {
            playerInfoVisible = booleanSettings.isEnabled();
        } else {
            playerInfoVisible = false;
        }
        boolean mboundView7Visible;
        boolean mboundView8Visible;
        // 131200 is 0x20000|0x80, the BEFORE-status bits. Before kickoff, mboundView8 shows when
        // the kickoff time is unknown and mboundView7 shows when it is known.
        if ((dirtyFlags & 131200) != 0) {
            mboundView8Visible = se.velrivik.pitch.utils.KickoffTime.isUnknown(kickoffAt);
            mboundView7Visible = (dirtyFlags & 131072) != 0 ? !mboundView8Visible : false;
        } else {
            mboundView7Visible = false;
            mboundView8Visible = false;
        }
        boolean live;
        boolean mboundView2Visible;
        boolean mboundView3Visible;
        // 4751360 combines the ads-enabled bit with the two live-status bits. match.isLive() is
        // read only when ads are enabled, because it feeds only the ad decision.
        if ((dirtyFlags & 4751360) != 0) {
            long liveFlags = dirtyFlags & 4194304;
            if (liveFlags != 0) {
                if (match != null) {
                    live = match.isLive();
                } else {
                    live = false;
                }
                if (liveFlags != 0) {
                    if (live) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
            } else {
                live = false;
            }
            if ((dirtyFlags & 557056) != 0) {
                MatchStatus.Detail statusDetail;
                if (match != null) {
                    statusDetail = match.getStatusDetail();
                } else {
                    statusDetail = null;
                }
                // For a live status, mboundView2 (the match-time text) shows only at
                // HALFTIME_PAUSE and mboundView3 shows at every other detail, so exactly one of
                // them is visible.
                mboundView2Visible = (dirtyFlags & 32768) != 0 && statusDetail == MatchStatus.Detail.HALFTIME_PAUSE;
                if ((dirtyFlags & 524288) != 0) {
                    mboundView3Visible = statusDetail != MatchStatus.Detail.HALFTIME_PAUSE;
                } else {
                    mboundView3Visible = false;
                }
            } else {
                mboundView3Visible = false;
                mboundView2Visible = false;
            }
        } else {
            mboundView3Visible = false;
            mboundView2Visible = false;
            live = false;
        }
        // Outside those states the views are forced on: a status other than BEFORE shows both
        // kickoff views, and a status other than LIVE shows both clock views. For example, BEFORE
        // with a known kickoff shows mboundView7 only, while a null status shows all four.
        if ((dirtyFlags & 80) != 0) {
            if (notBefore) {
                mboundView8Visible = true;
            }
            if (notLive) {
                mboundView2Visible = true;
            }
            if (notBefore) {
                mboundView7Visible = true;
            }
            if (notLive) {
                mboundView3Visible = true;
            }
        } else {
            mboundView3Visible = false;
            mboundView8Visible = false;
            mboundView7Visible = false;
            mboundView2Visible = false;
        }
        // Ad decision: with ads enabled, a live match shows the ad and otherwise match.isBefore()
        // decides; with ads disabled or a null match the result is false. For example, ads on, a
        // match that is not live and isBefore() true give an ad.
        boolean showAd = (dirtyFlags & 8388608) != 0 && match != null ? match.isBefore() : false;
        if ((dirtyFlags & 4194304) != 0) {
            if (live) {
                showAd = true;
            }
        } else {
            showAd = false;
        }
        long adFlags = dirtyFlags & 92;
        if (adFlags != 0) {
            if (!matchCardAdsEnabled) {
                showAd = false;
            }
            if (adFlags != 0) {
                if (showAd) {
                    // 0x1000 means the ad is shown and its LiveData must be read; 0x800 means it
                    // is hidden.
                    dirtyFlags |= 4096;
                } else {
                    dirtyFlags |= 2048;
                }
            }
        } else {
            showAd = false;
        }
        WebViewAd webViewAd;
        // The ad comes from the fragment's view-model secondary ad state and is observed in slot
        // 2, so a new value reaches onChangeFragmentLiveData.
        if ((dirtyFlags & 4096) != 0) {
            FeedViewModel viewModel;
            if (feedFragment != null) {
                viewModel = feedFragment.getViewModel();
            } else {
                viewModel = null;
            }
            LiveData webViewAdData;
            if (viewModel != null) {
                webViewAdData = viewModel.getSecondaryAdState();
            } else {
                webViewAdData = null;
            }
            updateLiveDataRegistration(2, webViewAdData);
            if (webViewAdData != null) {
                webViewAd = (WebViewAd) webViewAdData.getValue();
            } else {
                webViewAd = null;
            }
        } else {
            webViewAd = null;
        }
        long adBindFlags = dirtyFlags & 92;
        // When ad inputs changed but the ad is hidden, loadWebContent below receives null. When no
        // ad input changed, the web view is not touched.
        if (adBindFlags == 0 || !showAd) {
            webViewAd = null;
        }
        // Initial bind only: wires the four click callbacks, gives the ad web view a transparent
        // background and applies the player-info setting.
        if ((dirtyFlags & 64) != 0) {
            ((MaterialCardView) this.recycler).setOnClickListener(this.mCallback15);
            this.firstLabel.setOnClickListener(this.mCallback17);
            this.mboundView0.setOnClickListener(this.mCallback14);
            ViewExtensionsKt.setTransparentBackground(this.playerNumber);
            this.primaryButton.setOnClickListener(this.mCallback16);
            ViewExtensionsKt.setVisible(this.playerInfo, playerInfoVisible);
        }
        // Match-driven writes. The stadium placeholder is passed for two of the image options, and
        // mboundView8 formats kickoffAt with the pattern HH:mm.
        if ((dirtyFlags & 80) != 0) {
            ((MaterialCardView) this.recycler).setVisibility(unreadCountVisibility);
            TextViewBindings.setText(this.firstLabel, tournamentName);
            this.secondLabel.setVisibility(resultVisibility);
            TextViewBindings.setText(this.secondLabel, parsedMatchDate);
            ViewExtensionsKt.loadImageWithOptions(this.mboundView1, stadiumBackgroundUrl, stadiumPlaceholderDrawable, stadiumPlaceholderDrawable, null, null, null, null);
            this.mboundView13.setVisibility(unreadCountVisibility);
            this.mboundView14.setVisibility(unreadCountVisibility);
            TextViewBindings.setText(this.mboundView14, unreadCountText);
            ViewExtensionsKt.setVisible(this.mboundView2, mboundView2Visible);
            ViewExtensionsKt.setVisible(this.mboundView3, mboundView3Visible);
            ViewExtensionsKt.setVisible(this.mboundView7, mboundView7Visible);
            ViewExtensionsKt.setVisible(this.mboundView8, mboundView8Visible);
            ViewExtensionsKt.setFormattedDate(this.mboundView8, kickoffAt, null, null, "HH:mm");
            ViewExtensionsKt.loadImage(this.jerseyImage, homeTeamBadgeUrl, null, null);
            ViewExtensionsKt.loadImage(this.mPlayerImageView, awayTeamBadgeUrl, null, null);
        }
        // Match-time text goes to mboundView2 whenever the match or its match-time LiveData
        // changes.
        if ((dirtyFlags & 81) != 0) {
            TextViewBindings.setText(this.mboundView2, matchTimeValue);
        }
        if (adBindFlags != 0) {
            ViewExtensionsKt.loadWebContent(this.playerNumber, webViewAd);
        }
        // The timer-label text goes on primaryButton.
        if ((dirtyFlags & 82) != 0) {
            TextViewBindings.setText(this.primaryButton, timerLabelValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData fragmentLiveData = (androidx.lifecycle.MutableLiveData) obj;
                return onChangeFragmentLiveData(i2);
            }
            LiveData timerLabel = (LiveData) obj;
            return onChangeTimerLabel(i2);
        }
        LiveData matchTime = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override // callback.ClickListener.ClickHandler
    public final void onClick(int i, View view) {
        boolean canClick = false;
        boolean canClickLabel = false;
        boolean canClickButton = false;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        ViewBinder viewBinder = this.itemTwo;
                        Match match = this.itemOne;
                        if (viewBinder != null) {
                            canClick = true;
                        }
                        if (canClick) {
                            viewBinder.bind(view, match);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ViewBinder viewBinder2 = this.itemTwo;
                Match match2 = this.itemOne;
                if (viewBinder2 != null) {
                    canClickLabel = true;
                }
                if (canClickLabel) {
                    viewBinder2.bind(view, match2);
                    return;
                }
                return;
            }
            ViewBinder viewBinder3 = this.itemTwo;
            Match match3 = this.itemOne;
            if (viewBinder3 != null) {
                canClickButton = true;
            }
            if (canClickButton) {
                viewBinder3.bind(view, match3);
                return;
            }
            return;
        }
        ViewBinder viewBinder4 = this.itemTwo;
        Match match4 = this.itemOne;
        if (viewBinder4 != null) {
            canClick = true;
        }
        if (canClick) {
            viewBinder4.bind(view, match4);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        if (61 == i) {
            this.itemThree = (FeedFragment) obj;
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            notifyPropertyChanged(61);
            requestRebind();
        } else if (107 == i) {
            setMatch((Match) obj);
        } else if (151 != i) {
            return false;
        } else {
            setClickHandler((ViewBinder) obj);
        }
        return true;
    }

    /**
     * Called for slot 2, the fragment's ad state. Bit 0x4 reruns the ad decision and reloads the
     * web view.
     */
    public final boolean onChangeFragmentLiveData(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 1, the timer label. Bit 0x2 reruns only the timer-label read and the
     * primaryButton text.
     */
    public final boolean onChangeTimerLabel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 is included in every mask except the initial-bind-only one, so a new match
     * refreshes all match views and the ad decision.
     */
    public final void setMatch(Match match) {
        this.itemOne = match;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    /**
     * Clicks read itemTwo directly when they happen, so the new handler applies from the next
     * click onward.
     */
    public final void setClickHandler(ViewBinder<Match> viewBinder) {
        this.itemTwo = viewBinder;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
}
