/*
 * Binds a match card layout to a Match and several other inputs, turning the match state into
 * text, images, visibility flags and transition names. Setters and LiveData change callbacks set
 * bits in dirtyFlags under the object lock and then request a rebind. executeBindings takes a
 * snapshot of those bits, clears them, and updates only the groups of views whose bit mask
 * matches. Five click listeners, on the card, both logos and both team names, all forward the
 * clicked view and the current match to matchFeed through onClick.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import app.binding2.TextViewBindings;
import ads.WebViewAdContent;
import app.callback.ClickListener;
import se.velrivik.pitch.utils.AppFlavor;
import app.chat.listeners.ViewBinder;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.googleads.webview.AdWebView;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.team.Match;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.ui.custom.CountdownTextView;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.team.TeamsFragment;
import app.config.AppSettings;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;
import app.helper.Navigation;

public final class MatchCardBinding2 extends TeamMatchBinding implements ClickListener.ClickHandler {

    /**
     * Maps three layout view ids to binding slots 25 to 27, which mapBindings fills for views it
     * finds by id. The array passed to mapBindings has 28 slots, numbered 0 to 27.
     */
    public static final SparseIntArray sViewsWithIds;
    // Bit set of bindings that still have to be executed
    public long dirtyFlags;
    /**
     * Each of the five click listeners is built with this object as its handler and its own id
     * from 1 to 5, and onClick switches on that id.
     */
    public final ClickListener homeNameClickListener;
    public final ClickListener homeBadgeClickListener;
    public final ClickListener awayNameClickListener;
    public final ClickListener awayBadgeClickListener;
    public final ClickListener cardClickListener;
    /**
     * These views are reached only through this class and are taken from fixed slots of the
     * mapBindings array in the constructor. The number in a field name does not match its slot;
     * for example, mboundView1 comes from slot 10.
     */
    public final CountdownTextView mboundView1;
    public final TextView mboundView10;
    public final AppCompatImageView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final TextView mboundView18;
    public final ForegroundImageView mboundView19;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final AppCompatImageView mboundView5;
    public final TextView mboundView6;
    /**
     * Aliases set in the constructor to the same view objects as inherited fields; for example,
     * matchHomeName is the inherited scoreText. Writing through either name changes one and the
     * same view.
     */
    public final ConstraintLayout constraintLayout;
    public final TextView matchDate;
    public final MaterialCardView centerInfo;
    public final AppCompatImageView matchHomeLogo;
    public final TextView matchHomeName;
    public final AppCompatImageView matchLogo;
    public final TextView matchScore;
    public final AdWebView webview;
    public final TextView matchDetails;
    /**
     * Cast from the inherited venueText, so the cast throws ClassCastException if the layout puts
     * another view type in that slot. This view receives the comments count and the hide-comments
     * visibility.
     */
    public final se.velrivik.pitch.ui.custom.RoundCornersButton weekDay;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.dimen_ratio_space, 25);
        sparseIntArray.put(R.id.state, 26);
        sparseIntArray.put(com.ajansnaber.goztepe.R.id.barrier, 27);
    }

    /**
     * mapBindings walks the root view hierarchy into a 28-slot array, using sViewsWithIds for
     * views found by id. The private constructor then unpacks that array into fields.
     */
    public MatchCardBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }

    private MatchCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0, 1, 3, 4, 5, 7, 8, 12, 13, 23 and 24 go to the parent class's fields; the
        // remaining slots are picked up below.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (MaterialCardView) bindings[0], (TextView) bindings[4], (MaterialCardView) bindings[8], (AppCompatImageView) bindings[7], (TextView) bindings[13], (AppCompatImageView) bindings[12], (TextView) bindings[23], (AdWebView) bindings[24], (TextView) bindings[3], (TextView) bindings[5]);
        this.constraintLayout = this.root;
        this.matchDate = this.titleText;
        this.centerInfo = this.secondCard;
        this.matchHomeLogo = this.logo;
        this.matchHomeName = this.scoreText;
        this.matchLogo = this.awayLogo;
        this.matchScore = this.timeText;
        this.webview = this.adWebView;
        this.matchDetails = this.statusText;
        this.weekDay = (se.velrivik.pitch.ui.custom.RoundCornersButton) this.venueText;
        // Sets every bit for now. invalidateAll at the end of the constructor replaces this with
        // the single full-refresh bit 0x100.
        this.dirtyFlags = -1L;
        // mapBindings has already located these views, so the marker tag is cleared from each one.
        this.constraintLayout.setTag(null);
        this.card.setTag(null);
        this.matchDate.setTag(null);
        this.mboundView1 = (CountdownTextView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatImageView) bindings[14];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[15];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[16];
        this.mboundView13.setTag(null);
        this.mboundView16 = (TextView) bindings[17];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[18];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[19];
        this.mboundView18.setTag(null);
        this.mboundView19 = (ForegroundImageView) bindings[2];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[20];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[21];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[22];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatImageView) bindings[6];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[9];
        this.mboundView6.setTag(null);
        this.centerInfo.setTag(null);
        this.matchHomeLogo.setTag(null);
        this.matchHomeName.setTag(null);
        this.matchLogo.setTag(null);
        this.matchScore.setTag(null);
        this.webview.setTag(null);
        this.matchDetails.setTag(null);
        this.weekDay.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the data binding library
        // can look the binding up again from the view.
        root.setTag(R.id.dataBinding, this);

        // onClick handles ids 1 to 5 identically, so which view owns which id only decides the
        // switch case taken.
        this.cardClickListener = new ClickListener(this, 1);
        this.homeBadgeClickListener = new ClickListener(this, 2);
        this.awayNameClickListener = new ClickListener(this, 5);
        this.awayBadgeClickListener = new ClickListener(this, 3);
        this.homeNameClickListener = new ClickListener(this, 4);

        // Requests a rebind with the full-refresh bit set, so the first executeBindings pass fills
        // every view.
        invalidateAll();
    }

    // Executes the pending bindings selected by the dirty flags
    @Override
    protected final void executeBindings() {
        // Low bits record input changes: 0x1 is the match time LiveData, 0x2 the comments count
        // LiveData, 0x4 resultLiveData, 0x8 match, 0x10 placeholder, 0x20 teamListener, 0x40
        // matchFeed, 0x80 progress and 0x100 a full refresh. Higher bits are set only in the local
        // copy during this pass. They record which side of a condition was taken, and later steps
        // test them to decide whether a dependent value must be fetched.
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read once into locals, so the whole pass works from one set of inputs even if
        // a setter runs meanwhile.
        Match match = this.match;
        Drawable placeholder = this.placeholder;
        TeamsFragment.TeamsPagerAdapter.TeamsBranch teamsBranch = this.teamListener;
        LiveData<WebViewAdContent.WebViewAd> resultLiveData = this.resultLiveData;
        float progress = this.progress;
        String tournamentName;
        String matchTimeText;
        Date kickoffAt;
        int awayBadgeMissing;
        String constraintLayoutName;
        boolean notKickoffFlag;
        boolean notBefore;
        int tournamentNameMissing;
        boolean cancelled;
        boolean before;
        String awayTeamBadgeUrl;
        long commentsCountValue;
        String homeTeamName;
        String centerInfoName;
        String awayTeamName;
        String contentCardName;
        boolean home;
        boolean notAfter;
        int homeBadgeMissing;
        String stadiumBackgroundUrl;
        MatchStatus matchStatus;
        int notLive;
        boolean after;
        String displayScore;
        boolean notCancelled;
        String badgeUrl;
        String penaltyText;
        boolean kickoffFlag;
        // 0x12b covers full refresh, match, teamListener and both match LiveData bits. All
        // match-derived values are computed inside this block; otherwise every local takes its
        // empty default.
        if ((0x12bL & dirtyFlags) != 0L) {
            long matchBits = dirtyFlags & 0x108L;
            if (matchBits != 0L) {
                Team homeTeam;
                Score score;
                long id;
                // A null match yields false, null or zero for every value, so the card is bound
                // with empty values rather than failing.
                if (match != null) {
                    after = match.isAfter();
                    homeTeam = match.getHomeTeam();
                    kickoffAt = match.getKickoffAt();
                    awayTeamBadgeUrl = match.getAwayTeamBadgeUrl();
                    tournamentName = match.getTournamentName();
                    displayScore = match.getDisplayScore(getRoot().getContext());
                    homeTeamName = match.getHomeTeamName();
                    before = match.isBefore();
                    matchStatus = match.getMatchStatus();
                    awayTeamName = match.getAwayTeamName();
                    cancelled = match.isCancelled();
                    id = match.getId();
                    score = match.getScore();
                } else {
                    after = false;
                    homeTeam = null;
                    kickoffAt = null;
                    awayTeamBadgeUrl = null;
                    tournamentName = null;
                    displayScore = null;
                    homeTeamName = null;
                    before = false;
                    cancelled = false;
                    score = null;
                    id = 0L;
                    matchStatus = null;
                    awayTeamName = null;
                }
                if (matchBits != 0L) {
                    // Records whether the match is after: 0x400000 when true, 0x200000 when false.
                    // 0x400000 later gates the penalty-shootout check on the status detail.
                    dirtyFlags |= after ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    if (before) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                notAfter = !after;
                // kickoffFlag starts as the result of KickoffTime.isUnknown for the kickoff date.
                // Later it is forced true whenever the match is not before, so read each use by
                // that rule rather than by its name.
                kickoffFlag = se.velrivik.pitch.utils.KickoffTime.isUnknown(kickoffAt);
                if (awayTeamBadgeUrl == null) {
                    awayBadgeMissing = 1;
                } else {
                    awayBadgeMissing = 0;
                }
                if (tournamentName == null) {
                    tournamentNameMissing = 1;
                } else {
                    tournamentNameMissing = 0;
                }
                notBefore = !before;
                // notLive is 1 for every status other than LIVE, including the null status of a
                // null match.
                if (matchStatus != MatchStatus.LIVE) {
                    notLive = 1;
                } else {
                    notLive = 0;
                }
                notCancelled = !cancelled;
                // Transition names are built via Navigation.concat from a fixed prefix and the
                // match id, tying each card's views to its match. They are applied only on API 21
                // and above.
                constraintLayoutName = Navigation.concat("constraint_layout#", id);
                contentCardName = Navigation.concat("contentCard#", id);
                centerInfoName = Navigation.concat("centerInfo#", id);
                if ((dirtyFlags & 0x108L) != 0L) {
                    long updated;
                    long extra;
                    // When not after, this sets 0x1000000 and 0x40000000. When after, it sets
                    // 0x800000, which gates the extra-time check, and 0x20000000, which gates the
                    // penalty-shootout check.
                    if (notAfter) {
                        updated = dirtyFlags | 0x1000000L;
                        extra = 1073741824L;
                    } else {
                        updated = dirtyFlags | 0x800000L;
                        extra = 536870912L;
                    }
                    dirtyFlags = updated | extra;
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    // A missing away badge sets 0x100000000, which makes the later step fetch the
                    // away team logo URL as a fallback.
                    if (awayBadgeMissing != 0) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    // A null tournament name sets 0x10000 and is treated as empty. A non-null name
                    // sets 0x8000, so its trimmed text is checked later.
                    if (tournamentNameMissing != 0) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    long updated;
                    long extra;
                    if (notBefore) {
                        updated = dirtyFlags | 0x100000L;
                        extra = 67108864L;
                    } else {
                        updated = dirtyFlags | 0x80000L;
                        extra = 33554432L;
                    }
                    dirtyFlags = updated | extra;
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    long updated;
                    long extra;
                    // A live match sets 0x2000 and 0x20000, and only then are the halftime checks
                    // on the status detail made. Any other status sets 0x4000 and 0x40000 instead.
                    if (notLive != 0) {
                        updated = dirtyFlags | 0x4000L;
                        extra = 262144L;
                    } else {
                        updated = dirtyFlags | 0x2000L;
                        extra = 131072L;
                    }
                    dirtyFlags = updated | extra;
                }
                // The home badge URL is null when the home team or its badge is missing, and that
                // triggers the home logo fallback below.
                if (homeTeam != null) {
                    badgeUrl = homeTeam.getBadgeUrl();
                } else {
                    badgeUrl = null;
                }
                int awayTeamPenalty;
                int homeTeamPenalty;
                // Without a score both penalty counts are 0, so the penalty text is still
                // formatted, with zeros.
                if (score != null) {
                    awayTeamPenalty = score.getAwayTeamPenalty();
                    homeTeamPenalty = score.getHomeTeamPenalty();
                } else {
                    awayTeamPenalty = 0;
                    homeTeamPenalty = 0;
                }
                notKickoffFlag = !kickoffFlag;
                if (badgeUrl == null) {
                    homeBadgeMissing = 1;
                } else {
                    homeBadgeMissing = 0;
                }
                // Formats match_state_penalty with the home count first and the away count second.
                // The text is set on every match refresh, and its view's flag is
                // notPenaltyShootout.
                penaltyText = this.mboundView13.getResources()
                        .getString(R.string.match_state_penalty,
                        Integer.valueOf(homeTeamPenalty), Integer.valueOf(awayTeamPenalty));
                if ((dirtyFlags & 0x108L) != 0L) {
                    if (notKickoffFlag) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x108L) != 0L) {
                    // A missing home badge sets 0x400, which lets the later step fetch the home
                    // team logo URL as a fallback.
                    dirtyFlags |= homeBadgeMissing != 0 ? 1024L : 512L;
                }
            } else {
                // Reached when teamListener or a LiveData bit is set but neither the match bit nor
                // the full-refresh bit is. The match-derived values keep their empty defaults, and
                // only the sections below read what they need.
                penaltyText = null;
                kickoffAt = null;
                awayTeamBadgeUrl = null;
                tournamentName = null;
                before = false;
                homeBadgeMissing = 0;
                notLive = 0;
                centerInfoName = null;
                matchStatus = null;
                badgeUrl = null;
                displayScore = null;
                homeTeamName = null;
                awayTeamName = null;
                constraintLayoutName = null;
                contentCardName = null;
                awayBadgeMissing = 0;
                cancelled = false;
                tournamentNameMissing = 0;
                notBefore = false;
                notKickoffFlag = false;
                notCancelled = false;
                after = false;
                notAfter = false;
                kickoffFlag = false;
            }
            // The stadium URL and the home flag are needed when match, teamListener or full
            // refresh is dirty, because the placeholder drawable depends on both teamListener and
            // home.
            if ((dirtyFlags & 0x128L) != 0L && match != null) {
                stadiumBackgroundUrl = match.getStadiumBackgroundUrl();
                home = match.getHome();
            } else {
                stadiumBackgroundUrl = null;
                home = false;
            }
            if ((dirtyFlags & 0x109L) != 0L) {
                LiveData<String> matchTime;
                if (match != null) {
                    matchTime = match.getMatchTime();
                } else {
                    matchTime = null;
                }
                // Registers observation of the match's current time LiveData under local id 0, so
                // a later value change reaches onFieldChange and sets bit 0x1.
                updateLiveDataRegistration(0, matchTime);
                if (matchTime != null) {
                    matchTimeText = matchTime.getValue();
                } else {
                    matchTimeText = null;
                }
            } else {
                matchTimeText = null;
            }
            if ((dirtyFlags & 0x10aL) != 0L) {
                LiveData commentsCount;
                if (match != null) {
                    commentsCount = match.getCommentsCount();
                } else {
                    commentsCount = null;
                }
                // Registered under local id 1, whose changes arrive through onMatchTimeChanged as
                // bit 0x2. safeUnbox turns a null count into 0.
                updateLiveDataRegistration(1, commentsCount);
                commentsCountValue = ViewDataBinding.safeUnbox(commentsCount != null ? (Long) commentsCount.getValue() : null);
            } else {
                commentsCountValue = 0L;
            }
        } else {
            matchTimeText = null;
            badgeUrl = null;
            kickoffAt = null;
            awayTeamBadgeUrl = null;
            tournamentName = null;
            constraintLayoutName = null;
            stadiumBackgroundUrl = null;
            commentsCountValue = 0L;
            awayBadgeMissing = 0;
            before = false;
            cancelled = false;
            tournamentNameMissing = 0;
            notBefore = false;
            notKickoffFlag = false;
            after = false;
            homeBadgeMissing = 0;
            notAfter = false;
            kickoffFlag = false;
            penaltyText = null;
            homeTeamName = null;
            matchStatus = null;
            notCancelled = false;
            notLive = 0;
            displayScore = null;
            centerInfoName = null;
            awayTeamName = null;
            contentCardName = null;
            home = false;
        }
        // GONE is kept in a local because several later visibility choices pick between it and
        // VISIBLE.
        int goneVisibility = View.GONE;
        long rootBits = dirtyFlags & 0x100L;
        int flagVisibility;
        if (rootBits != 0L) {
            // Read only on full refresh. When the hide-comments flag is on, mboundView5 and
            // weekDay are set GONE; otherwise they are set VISIBLE.
            boolean flagEnabled = FeatureFlagsKt.isHideCommentsEnabled();
            if (rootBits != 0L) {
                dirtyFlags |= flagEnabled ? 17592186044416L : 8796093022208L;
            }
            flagVisibility = flagEnabled ? View.GONE : View.VISIBLE;
        } else {
            flagVisibility = View.VISIBLE;
        }
        Drawable stadiumPlaceholderDrawable;
        // The stadium placeholder comes from teamListener and depends on the home flag. With no
        // teamListener it is null, so the image load gets no placeholder.
        if ((dirtyFlags & 0x128L) != 0L && teamsBranch != null) {
            stadiumPlaceholderDrawable = teamsBranch.getStadiumPlaceholderDrawable(home, getRoot().getContext());
        } else {
            stadiumPlaceholderDrawable = null;
        }
        long adConfigBits = dirtyFlags & 0x10cL;
        boolean showAdBanners;
        if (adConfigBits != 0L) {
            // A null feature settings object disables ad banners. Banners allowed sets 0x10000000,
            // which enables the live check below; otherwise 0x8000000 is set.
            AppSettings.FeatureSettings adsConfig = AppFlavor.INSTANCE.getFeatureSettings();
            if (adsConfig != null) {
                showAdBanners = adsConfig.showWebViewBanners;
            } else {
                showAdBanners = false;
            }
            if (adConfigBits != 0L) {
                if (showAdBanners) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            showAdBanners = false;
        }
        String awayTeamLogoUrl;
        boolean notExtraTime;
        boolean live;
        String homeTeamLogoUrl;
        boolean halftimePause;
        boolean notHalftimePause;
        MatchStatus.Detail detail;
        boolean notPenaltyShootout;
        // Entered when any branch bit that needs extra match data is set: away badge missing, ads
        // allowed, after, live, or home badge missing.
        if ((dirtyFlags & 0x130c22400L) != 0L) {
            if ((dirtyFlags & 0x100000000L) != 0L && match != null) {
                awayTeamLogoUrl = match.getAwayTeamLogoUrl();
            } else {
                awayTeamLogoUrl = null;
            }
            long liveBits = dirtyFlags & 0x10000000L;
            // isLive is read only when banners are allowed. A live match sets 0x400000000000 and a
            // non-live one sets 0x200000000000; the latter later makes isBefore be read again for
            // the ad decision.
            if (liveBits != 0L) {
                if (match != null) {
                    live = match.isLive();
                } else {
                    live = false;
                }
                if (liveBits != 0L) {
                    if (live) {
                        dirtyFlags |= 0x400000000000L;
                    } else {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
            } else {
                live = false;
            }
            if ((dirtyFlags & 0x400L) != 0L && match != null) {
                homeTeamLogoUrl = match.getHomeTeamLogoUrl();
            } else {
                homeTeamLogoUrl = null;
            }
            // The status detail is read once, when the match is live or after, and compared with
            // HALFTIME_PAUSE, PENALTY_SHOOTOUT and EXTRA_TIME. Each comparison runs only when its
            // gating bit is set; otherwise its result stays false.
            if ((dirtyFlags & 0x20c22000L) != 0L) {
                detail = match != null ? match.getStatusDetail() : null;
                if ((dirtyFlags & 0x2000L) != 0L && detail != MatchStatus.Detail.HALFTIME_PAUSE) {
                    notHalftimePause = true;
                } else {
                    notHalftimePause = false;
                }
                if ((dirtyFlags & 0x20400000L) != 0L && detail != MatchStatus.Detail.PENALTY_SHOOTOUT) {
                    notPenaltyShootout = true;
                } else {
                    notPenaltyShootout = false;
                }
                if ((dirtyFlags & 0x800000L) != 0L && detail != MatchStatus.Detail.EXTRA_TIME) {
                    notExtraTime = true;
                } else {
                    notExtraTime = false;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    halftimePause = detail == MatchStatus.Detail.HALFTIME_PAUSE;
                } else {
                    halftimePause = false;
                }
            } else {
                detail = null;
                halftimePause = false;
                notExtraTime = false;
                notHalftimePause = false;
                notPenaltyShootout = false;
            }
        } else {
            halftimePause = false;
            detail = null;
            notExtraTime = false;
            live = false;
            homeTeamLogoUrl = null;
            awayTeamLogoUrl = null;
            notHalftimePause = false;
            notPenaltyShootout = false;
        }
        // notBeforeOrNoFlag is true unless the match is before and isUnknown returned true for the
        // kickoff. kickoffFlag becomes true whenever the match is not before. Example: a before
        // match with isUnknown false gives notBeforeOrNoFlag true and kickoffFlag false.
        long beforeBits = dirtyFlags & 0x108L;
        boolean notBeforeOrNoFlag;
        if (beforeBits != 0L) {
            if (notBefore) {
                notBeforeOrNoFlag = true;
            } else {
                notBeforeOrNoFlag = notKickoffFlag;
            }
            if (notBefore) {
                kickoffFlag = true;
            }
            if (beforeBits != 0L) {
                dirtyFlags |= notBeforeOrNoFlag ? 4096L : 2048L;
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                dirtyFlags |= kickoffFlag ? 1125899906842624L : 562949953421312L;
            }
        } else {
            kickoffFlag = false;
            notBeforeOrNoFlag = false;
        }
        boolean empty;
        // A non-null tournament name counts as empty when it is only whitespace. Example: "  "
        // trims to "", so empty is true and the match's competition is shown instead.
        if ((dirtyFlags & 0x8000L) != 0L) {
            String trimmed;
            if (tournamentName != null) {
                trimmed = tournamentName.trim();
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                empty = trimmed.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        // beforeNoFlag is true only for status BEFORE when isUnknown returned false, and it drives
        // matchDate.
        boolean beforeNoFlag = (dirtyFlags & 0x1000000000L) != 0L && matchStatus == MatchStatus.BEFORE;
        long logoBits = dirtyFlags & 0x108L;
        boolean afterNoShootout;
        boolean notLiveOrHalftime;
        boolean notAfterOrNotExtraTime;
        // Merges the flags into per-view values. The home and away logo URLs fall back from badge
        // to team logo, and the live, halftime, shootout and extra-time flags combine with the
        // before and after state.
        if (logoBits != 0L) {
            if (homeBadgeMissing != 0) {
                // badgeUrl is null here, so the home team logo URL read under bit 0x400 takes its
                // place. That URL may also be null.
                badgeUrl = homeTeamLogoUrl;
            }
            if (notLive != 0) {
                // For any non-live status the halftime flag is forced true. The result is
                // notHalftimePause = not live, or the detail is not HALFTIME_PAUSE.
                notHalftimePause = true;
            }
            if (tournamentNameMissing != 0) {
                empty = true;
            }
            // True when not live, or when live and at halftime. Both mboundView11 and mboundView12
            // receive it.
            notLiveOrHalftime = notLive != 0 ? true : halftimePause;
            if (after) {
                // Captured before notPenaltyShootout is forced true below, so it means the match
                // is after and not in a penalty shootout.
                afterNoShootout = notPenaltyShootout;
            } else {
                afterNoShootout = false;
            }
            // Example: a finished match in EXTRA_TIME gives notAfter false and notExtraTime false,
            // so mboundView18 gets false. Any match that is not after gets true.
            notAfterOrNotExtraTime = notAfter ? true : notExtraTime;
            if (notAfter) {
                notPenaltyShootout = true;
            }
            if (awayBadgeMissing == 0) {
                // A present away badge wins. Otherwise the away team logo URL fetched under
                // 0x100000000 is kept.
                awayTeamLogoUrl = awayTeamBadgeUrl;
            }
            if (!notKickoffFlag) {
                beforeNoFlag = false;
            }
            if (logoBits != 0L) {
                // An empty tournament name sets 0x4000000000, which makes the competition be read
                // from the match below.
                if (empty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                // afterNoShootout sets 0x10000000000, so the extra-time test is repeated below
                // with the status detail.
                dirtyFlags |= afterNoShootout ? 1099511627776L : 549755813888L;
            }
        } else {
            beforeNoFlag = false;
            awayTeamLogoUrl = null;
            afterNoShootout = false;
            empty = false;
            badgeUrl = null;
            notLiveOrHalftime = false;
            notPenaltyShootout = false;
            notAfterOrNotExtraTime = false;
            notHalftimePause = false;
        }
        long countdownBits = dirtyFlags & 0x108L;
        boolean hideCountdown;
        boolean hideDateText;
        if (countdownBits != 0L) {
            // The countdown flag is true when notBeforeOrNoFlag holds or the match is cancelled.
            // mboundView10's flag is the widened kickoffFlag combined with not cancelled.
            hideCountdown = notBeforeOrNoFlag ? true : cancelled;
            hideDateText = kickoffFlag ? notCancelled : false;
        } else {
            hideCountdown = false;
            hideDateText = false;
        }
        // Only when ads are allowed and the match is not live is isBefore read again. With a null
        // match the earlier before value stays.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (match != null) {
                before = match.isBefore();
            }
            if (countdownBits != 0L) {
                if (before) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        // The competition is read from the match only when the tournament name is empty. Otherwise
        // the line after next replaces it with the tournament name.
        String competition = (dirtyFlags & 0x4000000000L) != 0L && match != null ? match.getCompetition() : null;
        // Repeats the extra-time test for a match that is after and not in a shootout, because the
        // earlier test ran only under bit 0x800000. Example: detail EXTRA_TIME makes notExtraTime
        // false.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (match != null) {
                detail = match.getStatusDetail();
            }
            if (detail != MatchStatus.Detail.EXTRA_TIME) {
                notExtraTime = true;
            } else {
                notExtraTime = false;
            }
        }
        long competitionBits = dirtyFlags & 0x108L;
        boolean hideExtraInfo;
        if (competitionBits != 0L) {
            if (!empty) {
                competition = tournamentName;
            }
            // hideExtraInfo is false only for a match that is after, not in a penalty shootout and
            // not in extra time. Every other case gives true for mboundView16.
            hideExtraInfo = !(!afterNoShootout ? false : notExtraTime);
        } else {
            hideExtraInfo = false;
            competition = null;
        }
        boolean showAd;
        // With banners allowed, an ad is shown for a live match or one that is before. The banner
        // setting then forces this to false when banners are off.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (live) {
                showAd = true;
            } else {
                showAd = before;
            }
        } else {
            showAd = false;
        }
        int adVisibility;
        if ((dirtyFlags & 0x10cL) != 0L) {
            if (!showAdBanners) {
                showAd = false;
            }
            if (competitionBits != 0L) {
                // These bits record the ad decision. 0x1000000000000 is what lets the ad content
                // be read from resultLiveData below.
                dirtyFlags |= showAd ? 4398046511104L : 2199023255552L;
            }
            if ((dirtyFlags & 0x10cL) != 0L) {
                dirtyFlags |= showAd ? 281474976710656L : 140737488355328L;
            }
            if ((dirtyFlags & 0x108L) != 0L) {
                // 0 is View.VISIBLE. When only resultLiveData changed, VISIBLE is chosen but not
                // applied, because the webview visibility is set only under match or full refresh.
                adVisibility = showAd ? 0 : goneVisibility;
            } else {
                adVisibility = View.VISIBLE;
            }
        } else {
            showAd = false;
            adVisibility = View.VISIBLE;
        }
        long scoreBits = dirtyFlags & 0x108L;
        boolean beforeOrCancelled;
        if (scoreBits != 0L) {
            // mboundView6, which shows the display score, gets true for a match that is before or
            // cancelled.
            beforeOrCancelled = before ? true : cancelled;
        } else {
            beforeOrCancelled = false;
        }
        WebViewAdContent.WebViewAd adContent;
        // Ad content is taken from resultLiveData only when an ad is to be shown. Otherwise null
        // is passed to loadWebContent.
        if ((dirtyFlags & 0x1000000000000L) != 0L && resultLiveData != null) {
            adContent = resultLiveData.getValue();
        } else {
            adContent = null;
        }
        long adBits = dirtyFlags & 0x10cL;
        if (adBits == 0L || !showAd) {
            adContent = null;
        }
        // All match-driven view updates run together under match or full refresh. A change to only
        // a LiveData or another setter input skips this block.
        if (scoreBits != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.constraintLayout.setTransitionName(constraintLayoutName);
                this.card.setTransitionName(contentCardName);
                this.centerInfo.setTransitionName(centerInfoName);
            }
            // matchDate gets the tournament name and then the kickoff date in d MMM form, in that
            // order, so both calls write to the same view.
            ViewExtensionsKt.setGoneState(this.matchDate, beforeNoFlag);
            TextViewBindings.setText(this.matchDate, tournamentName);
            ViewExtensionsKt.setFormattedDate(this.matchDate, kickoffAt, null, null, "d MMM");
            ViewExtensionsKt.setGoneState(this.mboundView1, hideCountdown);
            // The countdown receives the kickoff date with an H:mm:ss pattern, right after its
            // flag from hideCountdown.
            se.velrivik.pitch.ui.custom.CountdownTextView.setCountdown(this.mboundView1, kickoffAt, "H:mm:ss");
            ViewExtensionsKt.setGoneState(this.mboundView10, hideDateText);
            ViewExtensionsKt.setFormattedDate(this.mboundView10, kickoffAt, null, null, "d MMM");
            ViewExtensionsKt.setGoneState(this.mboundView11, notLiveOrHalftime);
            ViewExtensionsKt.setGoneState(this.mboundView12, notLiveOrHalftime);
            ViewExtensionsKt.setGoneState(this.mboundView13, notPenaltyShootout);
            TextViewBindings.setText(this.mboundView13, penaltyText);
            ViewExtensionsKt.setGoneState(this.mboundView16, hideExtraInfo);
            ViewExtensionsKt.setGoneState(this.mboundView17, notHalftimePause);
            ViewExtensionsKt.setGoneState(this.mboundView18, notAfterOrNotExtraTime);
            ViewExtensionsKt.setGoneState(this.mboundView2, notBeforeOrNoFlag);
            ViewExtensionsKt.setGoneState(this.mboundView3, kickoffFlag);
            ViewExtensionsKt.setFormattedDate(this.mboundView3, kickoffAt, null, null, "HH:mm");
            ViewExtensionsKt.setGoneState(this.mboundView4, notCancelled);
            ViewExtensionsKt.setGoneState(this.mboundView6, beforeOrCancelled);
            TextViewBindings.setText(this.mboundView6, displayScore);
            AppCompatImageView homeLogo = this.matchHomeLogo;
            // The home logo loads badgeUrl, which is the badge or the fallback logo, with the team
            // placeholder drawable passed in two argument positions.
            ViewExtensionsKt.loadImageWithOptions(homeLogo, badgeUrl,
                    AppCompatResources.getDrawable(homeLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    AppCompatResources.getDrawable(this.matchHomeLogo.getContext(), R.drawable.ic_team_logo_placeholder), null, null,
                    null, null);
            TextViewBindings.setText(this.matchHomeName, homeTeamName);
            AppCompatImageView awayLogo = this.matchLogo;
            ViewExtensionsKt.loadImageWithOptions(awayLogo, awayTeamLogoUrl,
                    AppCompatResources.getDrawable(awayLogo.getContext(), R.drawable.ic_team_logo_placeholder),
                    AppCompatResources.getDrawable(this.matchLogo.getContext(), R.drawable.ic_team_logo_placeholder), null, null,
                    null, null);
            // matchScore shows the away team name and matchHomeName the home team name. Both also
            // carry the name click listeners.
            TextViewBindings.setText(this.matchScore, awayTeamName);
            this.webview.setVisibility(adVisibility);
            TextViewBindings.setText(this.matchDetails, competition);
        }
        // The click listeners, the hide-comments visibility and the webview background depend on
        // no variable, so they are set only on full refresh.
        if ((dirtyFlags & 0x100L) != 0L) {
            this.card.setOnClickListener(this.cardClickListener);
            this.mboundView5.setVisibility(flagVisibility);
            this.matchHomeLogo.setOnClickListener(this.homeBadgeClickListener);
            this.matchHomeName.setOnClickListener(this.homeNameClickListener);
            this.matchLogo.setOnClickListener(this.awayBadgeClickListener);
            this.matchScore.setOnClickListener(this.awayNameClickListener);
            ViewExtensionsKt.setTransparentBackground(this.webview);
            this.weekDay.setVisibility(flagVisibility);
        }
        // The card corner radius follows progress. The 0x180 mask also includes full refresh.
        if ((0x180L & dirtyFlags) != 0L) {
            this.card.setRadius(progress);
        }
        if ((dirtyFlags & 0x109L) != 0L) {
            TextViewBindings.setText(this.mboundView12, matchTimeText);
        }
        // Guarded to API 23 and above; on lower versions the placeholder foreground is not
        // applied.
        if ((0x110L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 23) {
            this.mboundView19.setForeground(placeholder);
        }
        if ((dirtyFlags & 0x128L) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(this.mboundView19, stadiumBackgroundUrl, stadiumPlaceholderDrawable,
                    stadiumPlaceholderDrawable, null, null, null, null);
        }
        // Runs when resultLiveData, match or full refresh changed. A null adContent is passed
        // whenever no ad is to be shown.
        if (adBits != 0L) {
            ViewExtensionsKt.loadWebContent(this.webview, adContent);
        }
        if ((dirtyFlags & 0x10aL) != 0L) {
            // The comments count updates for its own LiveData bit, for match, or for full refresh;
            // a null count arrives as 0.
            ViewExtensionsKt.setCountText(this.weekDay, commentsCountValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces all bits with 0x100, which every section of executeBindings includes in its
        // mask, then schedules the pass.
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 is the match time
        // LiveData, 1 the comments count LiveData and 2 resultLiveData. Field id 0 is what a
        // LiveData value change reports; any other combination returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;

            case 1:
                return onMatchTimeChanged(fieldId);

            case 2:
                return onUiStateChanged(fieldId);

            default:
                return false;
        }
    }

    /**
     * Handles local id 1, the comments count LiveData, by setting bit 0x2.
     */
    public final boolean onMatchTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles local id 2, resultLiveData, by setting bit 0x4 so the ad section runs again.
     */
    public final boolean onUiStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProgress(float Progress) {
        this.progress = Progress;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int i, View v) {
        // Every id runs the same steps: when matchFeed is set, it receives the clicked view and
        // the current match, which may be null. With no matchFeed the click does nothing.
        switch (i) {
            case 1:
                Match match = this.match;
                ViewBinder<Match> binder = this.matchFeed;
                if (binder != null) {
                    binder.bind(v, match);
                    return;
                }
                return;
            case 2:
                Match match2 = this.match;
                ViewBinder<Match> binder2 = this.matchFeed;
                if (binder2 != null) {
                    binder2.bind(v, match2);
                    return;
                }
                return;
            case 3:
                Match match3 = this.match;
                ViewBinder<Match> binder3 = this.matchFeed;
                if (binder3 != null) {
                    binder3.bind(v, match3);
                    return;
                }
                return;
            case 4:
                Match match4 = this.match;
                ViewBinder<Match> binder4 = this.matchFeed;
                if (binder4 != null) {
                    binder4.bind(v, match4);
                    return;
                }
                return;
            case 5:
                Match match5 = this.match;
                ViewBinder<Match> binder5 = this.matchFeed;
                if (binder5 != null) {
                    binder5.bind(v, match5);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (87 == variableId) {
            setMatch((Match) value);
        } else if (60 == variableId) {
            setPlaceholder((Drawable) value);
        } else if (230 == variableId) {
            setTeamListener((TeamsFragment.TeamsPagerAdapter.TeamsBranch) value);
        } else if (154 == variableId) {
            setMatchFeed((ViewBinder<Match>) value);
        } else if (242 == variableId) {
            setResultLiveData((LiveData) value);
        } else if (19 != variableId) {
            return false;
        } else {
            setProgress(((Float) value).floatValue());
        }
        return true;
    }

    @Override
    public final void setMatch(Match Match) {
        this.match = Match;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(87);
        requestRebind();
    }

    @Override
    public final void setPlaceholder(Drawable Drawable) {
        this.placeholder = Drawable;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setTeamListener(TeamsFragment.TeamsPagerAdapter.TeamsBranch TeamsBranch) {
        this.teamListener = TeamsBranch;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(230);
        requestRebind();
    }

    @Override
    public final void setMatchFeed(ViewBinder<Match> matchFeed) {
        this.matchFeed = matchFeed;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }

    @Override
    public final void setResultLiveData(LiveData<WebViewAdContent.WebViewAd> ResultLiveData) {
        // Registers the new LiveData under local id 2 before storing it, so its later value
        // changes reach onUiStateChanged and set bit 0x4 again.
        updateLiveDataRegistration(2, ResultLiveData);
        this.resultLiveData = ResultLiveData;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(242);
        requestRebind();
    }
}
