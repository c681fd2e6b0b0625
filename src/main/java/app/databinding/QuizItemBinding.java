/*
 * Binds one quiz card in a list: title, participant count, score, background image, premium badge,
 * play and results buttons, plus two ad containers and two included banner layouts whose
 * visibility depends on the item's position. Each setter stores a variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits and
 * recomputes only the views whose mask overlaps them. The 0x400 bit set by invalidateAll is in
 * every mask, so the constructor's call forces one full pass, which also attaches click callbacks
 * and starts the ad loads. Button clicks come back through onClick, which reads the quiz and
 * listeners at click time.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;
import app.config.AppSettings;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.social.Question;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.model.entities.social.QuizScore;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.ViewExtensionsKt;

/**
 * Variable fields such as quiz, adPosition and the banner LiveData, and the shared views, live in
 * QuizAdsBinding and are filled through super.
 */
public final class QuizItemBinding extends QuizAdsBinding implements ClickCallback.Listener {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ImageView ivBackground;
    /**
     * Pending-work bits: 0x1 primary banner data, 0x2 top banner data, 0x4 and 0x8 from local
     * fields 2 and 3, 0x10 quiz, 0x20 premium listener, 0x40 quiz-click listener, 0x80 banner item
     * listener, 0x100 results listener, 0x200 position, 0x400 full invalidate. Higher bits are set
     * only inside executeBindings to record which branch a value took.
     */
    public long mDirtyFlags;
    public final AppCompatTextView tvBetterThan;
    public final FrameLayout topAdContainer;
    public final View viewShade;
    public final AppCompatTextView tvScoreLabel;
    public final AppCompatTextView tvScore;
    public final AppCompatTextView tvBetterThanLabel;
    public final ClickCallback resultsClickCallback;
    public final ClickCallback playClickCallback;

    static {
        // Both item_banner includes sit under the root (slot 0) and are placed in binding slots 15
        // and 16 of the 22-slot array.
        String[] includeNames = {"item_banner", "item_banner"};
        IncludedLayouts includedLayouts = new IncludedLayouts(22);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, includeNames, new int[]{15, 16}, new int[]{R.layout.item_banner, R.layout.item_banner});
        // Views that carry an id but no binding tag are mapped to slots 17 to 21 so mapBindings
        // can still return them.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_badge, 17);
        sparseIntArray.put(R.id.barrier_top_shade, 18);
        sparseIntArray.put(R.id.iv_quiz_image, 19);
        sparseIntArray.put(R.id.barrier_buttons, 20);
        sparseIntArray.put(R.id.separator, 21);
    }

    /**
     * mapBindings walks the inflated view tree once and returns the 22-slot array the private
     * constructor unpacks.
     */
    public QuizItemBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private QuizItemBinding(View view, DataBindingComponent bindingComponent, Object[] objArr) {
        // Slots 0 to 14 are tagged views, 15 and 16 the included banner bindings, and 17 to 21 the
        // untagged views; shared views go to QuizAdsBinding through super, the rest are stored in
        // this class below.
        super(bindingComponent, view, (MaterialButton) objArr[11], (MaterialButton) objArr[12], (View) objArr[21], (AdBannerBinding2) objArr[15], (FrameLayout) objArr[14], (AdBannerBinding2) objArr[16], (MaterialButton) objArr[3], (TextView) objArr[4], (TextView) objArr[5], (LinearLayout) objArr[6]);
        // -1 marks every bit; invalidateAll at the end then replaces it with 0x400.
        this.mDirtyFlags = -1;
        // Clearing each tag removes the marker mapBindings used to find the view, so it does not
        // stay on the view afterwards.
        this.btnResults.setTag(null);
        this.btnPlay.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.ivBackground = imageView;
        imageView.setTag(null);
        AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[10];
        this.tvBetterThan = appCompatTextView;
        appCompatTextView.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[13];
        this.topAdContainer = frameLayout;
        frameLayout.setTag(null);
        View shade = (View) objArr[2];
        this.viewShade = shade;
        shade.setTag(null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) objArr[7];
        this.tvScoreLabel = appCompatTextView2;
        appCompatTextView2.setTag(null);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) objArr[8];
        this.tvScore = appCompatTextView3;
        appCompatTextView3.setTag(null);
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) objArr[9];
        this.tvBetterThanLabel = appCompatTextView4;
        appCompatTextView4.setTag(null);
        // Registering each included binding as contained routes its rebind requests through this
        // binding.
        ViewDataBinding viewDataBinding = this.topBannerLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        this.primaryAdContainer.setTag(null);
        ViewDataBinding viewDataBinding2 = this.primaryBannerLayout;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        this.btnPremium.setTag(null);
        this.tvParticipants.setTag(null);
        this.tvTitle.setTag(null);
        this.layoutResults.setTag(null);
        // Storing the binding on the root view lets it be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        // 1 and 2 are the source ids that onClick switches on: 1 for the results button, 2 for the
        // play button.
        this.resultsClickCallback = new ClickCallback(this, 1);
        this.playClickCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Quiz quiz = this.quiz;
        LiveData<AdBanner> primaryData = this.primaryBannerData;
        LiveData<AdBanner> topData = this.topAdBannerData;
        ItemClickListener<AdBanner> bannerClickListener = this.adBannerItem;
        Integer position = this.adPosition;
        // 0x410 is the quiz bit plus the full-invalidate bit. Only then are quiz-derived texts,
        // colors and visibilities computed; otherwise the locals get defaults that are never
        // applied, because the same mask gates the view updates below.
        long quizFlags = dirtyFlags & 0x410L;
        String betterThanText;
        int scoreLabelColor;
        String backgroundImage;
        int betterThanColor;
        String title;
        boolean noBackground;
        boolean notAnswered;
        int playColor;
        boolean notPremium;
        boolean noBetterThen;
        String scoreText;
        boolean answered;
        String participantsText;
        int betterThanLabelColor;
        if (quizFlags != 0L) {
            boolean premium;
            Integer participants;
            QuizScore score;
            // A null quiz yields null texts and false flags, so the background, premium badge and
            // results views are hidden and the play button is shown.
            if (quiz != null) {
                premium = quiz.getPremium();
                backgroundImage = quiz.getBackgroundImage();
                answered = quiz.isAnswered();
                title = quiz.getTitle();
                participants = quiz.getParticipants();
                score = quiz.getScore();
            } else {
                score = null;
                premium = false;
                backgroundImage = null;
                answered = false;
                title = null;
                participants = null;
            }
            notPremium = !premium;
            // TextUtils.isEmpty is true for both null and "", so either counts as no background
            // image.
            noBackground = TextUtils.isEmpty(backgroundImage);
            notAnswered = !answered;
            participantsText = String.format(this.tvParticipants.getResources().getString(R.string.quiz_participants),
                    participants);
            if (quizFlags != 0L) {
                long colorFlags;
                long extraFlag;
                if (noBackground) {
                    colorFlags = dirtyFlags | 0x1000L | 0x10000L | 0x1000000L;
                    extraFlag = 67108864L;
                } else {
                    colorFlags = dirtyFlags | 0x800L | 0x8000L | 0x800000L;
                    extraFlag = 33554432L;
                }
                dirtyFlags = colorFlags | extraFlag;
            }
            Double betterThen;
            int totalAnswers;
            int correctAnswers;
            int percentageBetterThan;
            if (score != null) {
                betterThen = score.getBetterThen();
                totalAnswers = score.getTotalAnswers();
                correctAnswers = score.getCorrectAnswers();
                percentageBetterThan = score.getPercentageBetterThan();
            } else {
                percentageBetterThan = 0;
                betterThen = null;
                totalAnswers = 0;
                correctAnswers = 0;
            }
            AppCompatTextView scoreLabel = this.tvScoreLabel;
            // Without a background image the card is plain and the score label, better-than texts
            // and play button are black; over an image they are white.
            scoreLabelColor = noBackground ? getColorFromResource(scoreLabel, R.color.black) : getColorFromResource(scoreLabel, R.color.white);
            AppCompatTextView betterThanView = this.tvBetterThan;
            betterThanColor = noBackground ? getColorFromResource(betterThanView, R.color.black) : getColorFromResource(betterThanView, R.color.white);
            if (noBackground) {
                betterThanLabelColor = getColorFromResource(this.tvBetterThanLabel, R.color.black);
            } else {
                betterThanLabelColor = getColorFromResource(this.tvBetterThanLabel, R.color.white);
            }
            playColor = noBackground ? getColorFromResource(this.btnPlay, R.color.black) : getColorFromResource(this.btnPlay, R.color.white);
            // Visibility of the better-than row follows getBetterThen() being null, while the
            // number shown comes from getPercentageBetterThan().
            noBetterThen = betterThen == null;
            Object[] args = new Object[2];
            args[0] = correctAnswers;
            args[1] = totalAnswers;
            // Example: 7 correct of 10 gives "7/10"; a null score gives "0/0".
            scoreText = String.format("%d/%d", args);
            betterThanText = String.format(this.tvBetterThan.getResources().getString(R.string.quiz_better_than_card),
                    Integer.valueOf(percentageBetterThan));
        } else {
            betterThanText = null;
            playColor = 0;
            scoreText = null;
            answered = false;
            betterThanLabelColor = 0;
            scoreLabelColor = 0;
            noBetterThen = false;
            noBackground = false;
            notAnswered = false;
            betterThanColor = 0;
            participantsText = null;
            notPremium = false;
            backgroundImage = null;
            title = null;
        }
        // 0x600 is the position bit plus full invalidate, so the ad feature switch is re-read only
        // then. A null FeatureSettings counts as ads hidden.
        long adFlags = dirtyFlags & 0x600L;
        boolean adsHidden;
        if (adFlags != 0L) {
            AppSettings.FeatureSettings features = AppFlavor.INSTANCE.getFeatureSettings();
            adsHidden = !(features != null ? features.showGoogleAdsManagerBanners : false);
            if (adFlags != 0L) {
                long visibilityFlags;
                long extraFlag;
                // The ads-shown branch sets 0x80000 and 0x200000, two of the bits the 0x2a2000
                // test below uses to decide that the position must be evaluated.
                if (adsHidden) {
                    visibilityFlags = dirtyFlags | 0x100000L;
                    extraFlag = 4194304L;
                } else {
                    visibilityFlags = dirtyFlags | 0x80000L;
                    extraFlag = 2097152L;
                }
                dirtyFlags = visibilityFlags | extraFlag;
            }
        } else {
            adsHidden = false;
        }
        // 0x601 adds the primary LiveData bit. getValue reads the current value, so a null
        // LiveData and a LiveData without a value both count as missing.
        long primaryDataFlags = dirtyFlags & 0x601L;
        boolean primaryMissing;
        AdBanner primaryBanner;
        if (primaryDataFlags != 0L) {
            if (primaryData != null) {
                primaryBanner = primaryData.getValue();
            } else {
                primaryBanner = null;
            }
            primaryMissing = primaryBanner == null;
            if (primaryDataFlags != 0L) {
                // A present banner sets 0x20000, which later makes the every-third check run for
                // the primary banner.
                dirtyFlags |= primaryMissing ? 262144L : 131072L;
            }
        } else {
            primaryBanner = null;
            primaryMissing = false;
        }
        // Same as the primary case with the top LiveData bit 0x2; a present banner sets 0x2000,
        // which later makes the position-0 check run.
        long topDataFlags = dirtyFlags & 0x602L;
        boolean topMissing;
        AdBanner topBanner;
        if (topDataFlags != 0L) {
            if (topData != null) {
                topBanner = topData.getValue();
            } else {
                topBanner = null;
            }
            topMissing = topBanner == null;
            if (topDataFlags != 0L) {
                dirtyFlags |= topMissing ? 16384L : 8192L;
            }
        } else {
            topBanner = null;
            topMissing = false;
        }
        // 0x480 is the banner item listener bit plus full invalidate.
        long bannerListenerFlags = dirtyFlags & 0x480L;
        long initFlags = dirtyFlags & 0x400L;
        AppSettings.AdSettings adSettings;
        String inlineBannerId;
        String topBannerId;
        // Banner unit ids are read only on a full pass; a null AdSettings leaves both ids null,
        // and they are passed on that way to loadBannerAd.
        if (initFlags != 0L && (adSettings = AppFlavor.INSTANCE.getAdSettings()) != null) {
            inlineBannerId = adSettings.quizInlineBannerId;
            topBannerId = adSettings.quizTopBannerId;
        } else {
            topBannerId = null;
            inlineBannerId = null;
        }
        // The top banners show only at position 0, the primary ones on every third position.
        boolean notFirst;
        boolean alwaysGone;
        boolean notEveryThird;
        // 0x2a2000 is the union of the present or shown bits set above (top banner 0x2000, primary
        // banner 0x20000, ads shown 0x80000 and 0x200000); with none of them set, every slot is
        // hidden whatever the position.
        if ((dirtyFlags & 0x2a2000L) != 0L) {
            // safeUnbox turns a null position into 0, which counts as the first item.
            int itemPosition = ViewDataBinding.safeUnbox(position);
            // 0x82000 means the top banner is present or ads are shown; notFirst is then true for
            // any position other than 0.
            if ((dirtyFlags & 0x82000L) != 0L && itemPosition != 0) {
                notFirst = true;
            } else {
                notFirst = false;
            }
            // This constant is the primary ad container's hidden state when ads are switched off.
            alwaysGone = true;
            // The position is shifted by one before the modulo. Position 2 gives 3 % 3 == 0, so
            // the primary slots show; positions 0, 1, 3 and 4 hide them. The visible positions are
            // 2, 5, 8 and so on.
            if ((dirtyFlags & 0x220000L) != 0L) {
                itemPosition++;
                if (itemPosition % 3 != 0) {
                    notEveryThird = true;
                } else {
                    notEveryThird = false;
                }
            } else {
                notEveryThird = false;
            }
        } else {
            alwaysGone = true;
            notEveryThird = false;
            notFirst = false;
        }
        long topVisibilityFlags = dirtyFlags & 0x602L;
        boolean topBannerGone;
        if (topVisibilityFlags != 0L) {
            // The top banner layout is gone when its LiveData has no value or the item is not at
            // position 0.
            topBannerGone = topMissing ? true : notFirst;
        } else {
            topBannerGone = false;
        }
        long primaryVisibilityFlags = dirtyFlags & 0x601L;
        // The primary banner layout is gone when its LiveData has no value or the position fails
        // the every-third rule.
        boolean primaryBannerGone = primaryVisibilityFlags != 0L ? primaryMissing ? true : notEveryThird : false;
        long adVisibilityFlags = dirtyFlags & 0x600L;
        boolean topAdGone;
        boolean primaryAdGone;
        if (adVisibilityFlags != 0L) {
            // With ads hidden both containers are gone; otherwise the top container shows only at
            // position 0 and the primary one follows the every-third rule.
            topAdGone = adsHidden ? true : notFirst;
            primaryAdGone = !adsHidden ? notEveryThird : alwaysGone;
        } else {
            primaryAdGone = false;
            topAdGone = false;
        }
        // The view updates use the same 0x410 mask as the computation, so they only ever apply
        // values computed in this pass.
        if ((dirtyFlags & 0x410L) != 0L) {
            ViewExtensionsKt.setGoneState(this.btnResults, notAnswered);
            ViewExtensionsKt.setGoneState(this.btnPlay, answered);
            this.btnPlay.setTextColor(playColor);
            this.btnPlay.setIconTint(ColorStateList.valueOf(playColor));
            ViewExtensionsKt.setGoneState(this.ivBackground, noBackground);
            ViewExtensionsKt.loadImageWithOptions(this.ivBackground, backgroundImage, null, null, null, null, null, null);
            ViewExtensionsKt.setGoneState(this.tvBetterThan, noBetterThen);
            TextViewBindings.setTextIfChanged(this.tvBetterThan, betterThanText);
            this.tvBetterThan.setTextColor(betterThanColor);
            ViewExtensionsKt.setGoneState(this.viewShade, noBackground);
            this.tvScoreLabel.setTextColor(scoreLabelColor);
            TextViewBindings.setTextIfChanged(this.tvScore, scoreText);
            ViewExtensionsKt.setGoneState(this.tvBetterThanLabel, noBetterThen);
            this.tvBetterThanLabel.setTextColor(betterThanLabelColor);
            ViewExtensionsKt.setGoneState(this.btnPremium, notPremium);
            TextViewBindings.setTextIfChanged(this.tvParticipants, participantsText);
            TextViewBindings.setTextIfChanged(this.tvTitle, title);
            ViewExtensionsKt.setGoneState(this.layoutResults, notAnswered);
        }
        // Only on a full pass are the click callbacks attached and the ads loaded: a standard
        // banner in the top container and a medium rectangle in the primary one. Later quiz or
        // position changes do not reload them.
        if (initFlags != 0L) {
            this.btnResults.setOnClickListener(this.resultsClickCallback);
            this.btnPlay.setOnClickListener(this.playClickCallback);
            ViewExtensionsKt.loadBannerAd(this.topAdContainer, topBannerId, AdSize.BANNER);
            ViewExtensionsKt.loadBannerAd(this.primaryAdContainer, inlineBannerId, AdSize.MEDIUM_RECTANGLE);
        }
        if (adVisibilityFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.topAdContainer, topAdGone);
            ViewExtensionsKt.setGoneState(this.primaryAdContainer, primaryAdGone);
        }
        // Both included banner layouts share the same item click listener.
        if (bannerListenerFlags != 0L) {
            this.topBannerLayout.setBanners(bannerClickListener);
            this.primaryBannerLayout.setBanners(bannerClickListener);
        }
        // 0x402 is the top data bit plus full invalidate; 0x401 below does the same for the
        // primary banner.
        if ((dirtyFlags & 0x402L) != 0L) {
            this.topBannerLayout.setBanner(topBanner);
        }
        if (topVisibilityFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.topBannerLayout.getRoot(), topBannerGone);
        }
        if ((dirtyFlags & 0x401L) != 0L) {
            this.primaryBannerLayout.setBanner(primaryBanner);
        }
        if (primaryVisibilityFlags != 0L) {
            ViewExtensionsKt.setGoneState(this.primaryBannerLayout.getRoot(), primaryBannerGone);
        }
        // The child bindings run their pending work now, after their variables were set above, so
        // the banners update in this same pass.
        executeBindingsOn(this.topBannerLayout);
        executeBindingsOn(this.primaryBannerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding stays pending while it or either included banner binding still has dirty
        // bits.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBannerLayout.hasPendingBindings()) {
            return true;
        }
        if (this.primaryBannerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only 0x400 is set, and every mask in executeBindings includes it, so the next pass
            // recomputes all views and re-attaches listeners and ad loads.
            this.mDirtyFlags = 1024;
        }
        // The children are invalidated too, so their own full pass runs when executeBindingsOn
        // reaches them.
        this.topBannerLayout.invalidateAll();
        this.primaryBannerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object obj, int x) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 0 is the primary
        // banner LiveData and 1 the top one, while 2 and 3 set bits 0x4 and 0x8. Returning true
        // makes the framework schedule a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeBindingThird(x);
                }
                return onChangeSecondBanner(x);
            }
            return onChangeFirstBanner(x);
        } else if (x != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The same owner is passed down, so the included banner bindings observe their LiveData on
        // the same lifecycle.
        super.setLifecycleOwner(owner);
        this.topBannerLayout.setLifecycleOwner(owner);
        this.primaryBannerLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source 1 (results) passes the quiz to the listener stored by setQuizOnClick, and source
        // 2 (play) goes through the premium check below. Any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                Question question = this.quiz;
                ClickListener clickListener = this.adSlot;
                ItemClickListener itemClickListener = this.topAdBanner;
                if (question != null) {
                    // A free quiz opens straight away through the setQuizClickCallback listener. A
                    // premium quiz opens only if the current user can access premium content;
                    // otherwise the setPremiumClickListener listener is called.
                    if (!question.getPremium()) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(question);
                        }
                    } else {
                        LiveData currentUser = CurrentUser.currentUserFlow;
                        if (currentUser != null) {
                            User user = (User) currentUser.getValue();
                            // With no current user value the play click does nothing.
                            if (user != null) {
                                if (user.getCanAccessPremiumContent()) {
                                    if (itemClickListener != null) {
                                        itemClickListener.onItemClick(question);
                                    }
                                } else if (clickListener != null) {
                                    clickListener.onClick();
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ItemClickListener itemClickListener = this.bottomAdBanner;
            Quiz quiz = this.quiz;
            if (itemClickListener != null) {
                itemClickListener.onItemClick(quiz);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Maps each variable id to its setter; the quiz case is inlined and marks bit 0x10. An
        // unknown id returns false, telling the caller the variable does not belong to this
        // layout.
        if (87 == variableId) {
            this.quiz = (Quiz) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            notifyPropertyChanged(87);
            requestRebind();
        } else if (210 == variableId) {
            setPrimaryBannerData((LiveData) variable);
        } else if (57 == variableId) {
            setSecondaryBannerData((LiveData) variable);
        } else if (175 == variableId) {
            setPremiumClickListener((ClickListener) variable);
        } else if (159 == variableId) {
            setQuizClickCallback((ItemClickListener) variable);
        } else if (122 == variableId) {
            setBannerItemCallback((ItemClickListener) variable);
        } else if (172 == variableId) {
            setQuizOnClick((ItemClickListener) variable);
        } else if (194 != variableId) {
            return false;
        } else {
            setParticipants((Integer) variable);
        }
        return true;
    }

    /**
     * Reached for local field 1, the LiveData registered by setSecondaryBannerData; a whole-object
     * change sets the top banner bit 0x2.
     */
    public final boolean onChangeFirstBanner(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Reached for local field 2; a whole-object change sets bit 0x4.
     */
    public final boolean onChangeSecondBanner(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Reached for local field 3; a whole-object change sets bit 0x8.
     */
    public final boolean onChangeBindingThird(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final void setSecondaryBannerData(LiveData<AdBanner> liveData) {
        // Registering under local field 1 swaps the observer to the new LiveData, so its value
        // changes arrive at onFieldChange. Bit 0x2 is also set here, so the new LiveData's current
        // value is read on the next pass.
        updateLiveDataRegistration(1, liveData);
        this.topAdBannerData = liveData;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }

    public final void setBannerItemCallback(ItemClickListener<AdBanner> adBannerItemClickListener) {
        this.adBannerItem = adBannerItemClickListener;
        synchronized (this) {
            // Bit 0x80 makes the next pass re-attach this listener to both banner layouts.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    public final void setQuizClickCallback(ItemClickListener quizClickCallback) {
        // This listener is read only in onClick at click time; bit 0x40 is in no mask of
        // executeBindings, so the rebind changes no view.
        this.topAdBanner = quizClickCallback;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(159);
        requestRebind();
    }

    public final void setQuizOnClick(ItemClickListener quizOnClick) {
        // The results click reads this listener at click time; bit 0x100 is in no mask of
        // executeBindings.
        this.bottomAdBanner = quizOnClick;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(172);
        requestRebind();
    }

    public final void setPremiumClickListener(ClickListener premiumClickListener) {
        // Read in onClick when a premium quiz is tapped by a user without premium access; bit 0x20
        // is in no mask of executeBindings.
        this.adSlot = premiumClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(175);
        requestRebind();
    }

    public final void setParticipants(Integer participants) {
        // Holds the item's list position; bit 0x200 recomputes ad and banner visibility. Example:
        // 0 shows the top slots and hides the primary ones; 5 hides the top slots and, since 6 % 3
        // == 0, shows the primary ones if a banner is present or ads are on.
        this.adPosition = participants;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(194);
        requestRebind();
    }

    public final void setPrimaryBannerData(LiveData<AdBanner> primaryBannerData) {
        // Registered as local field 0, so value changes reach onFieldChange and set bit 0x1, the
        // same bit set here to read the new LiveData on the next pass.
        updateLiveDataRegistration(0, primaryBannerData);
        this.primaryBannerData = primaryBannerData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(210);
        requestRebind();
    }
}
