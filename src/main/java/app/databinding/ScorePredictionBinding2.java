/*
 * Binds a MiveTixPrediction, a BannerViewModel and two ClickListener actions to a score-prediction
 * card. Each setter marks its own dirty bit: prediction 2, view model 4, home action 8 and away
 * action 16. A change in the banner URL LiveData marks bit 1 through onFieldChange, and
 * invalidateAll sets bit 32. executeBindings snapshots and clears the bits, derives text and
 * visibility values, and updates only the view groups whose mask matches. Button clicks go through
 * two GeneratedClickListener instances to onClick, which calls the stored action for the source
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding2.TextViewBindings;
import app.callback.GeneratedClickListener;
import app.chat.listeners.ClickListener;

import com.ajansnaber.goztepe.R;
import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.model.entities.miveTix.MiveTixPrediction;
import se.velrivik.pitch.utils.ViewExtensionsKt;

import starting11.BannerViewModel;

public final class ScorePredictionBinding2 extends MiveTixItemBinding implements GeneratedClickListener.ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These four layout-only views carry ids instead of binding tags, so mapBindings puts them at
    // indices 14 to 17 of the 18-slot array.
    sViewsWithIds.put(R.id.barrier_score_top, 14);
    sViewsWithIds.put(R.id.tv_score_divider, 15);
    sViewsWithIds.put(R.id.barrier_score_bottom, 16);
    sViewsWithIds.put(R.id.barrier_score, 17);
  }
  // the base's views under the names this layout binds
  public final ImageView firstTeamLogoImage;
  public final ImageView bannerImage;
  public final ImageView secondTeamLogoImage;
  public final TextView sameResultText;
  public final TextView firstTeamScoreText;
  public final TextView revealedTitleText;
  public final TextView overallScoreText;
  public final TextView unansweredText;
  public final TextView secondTeamScoreText;
  public final TextView revealedCaptionText;
  public final TextView answeredText;
  // layout variables: the prediction, the banner view model and one action per button
  public MiveTixPrediction prediction;
  public BannerViewModel predictionInputHandler;
  public ClickListener firstTeamHandler;
  public ClickListener secondTeamHandler;

  // views
  public final MaterialButton homeButton;

  public final MaterialButton awayButton;
  // listeners
  public final GeneratedClickListener homeClick;

  public final GeneratedClickListener awayClick;

  public long dirtyFlags = -1L;

  public ScorePredictionBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private ScorePredictionBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Indices 1 to 12, except 8, go to the base in the order its constructor takes them; indices 8
    // and 13 are the two buttons kept here.
    super(bindingComponent, root, (ImageView) bindings[4], (ImageView) bindings[1], (ImageView) bindings[7],
        (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[11],
        (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[10], (TextView) bindings[3]);
    // The base holds the views in setTag order; this layout reads them under its own names.
    this.firstTeamLogoImage = firstLogo;
    this.bannerImage = secondLogo;
    this.secondTeamLogoImage = thirdLogo;
    this.sameResultText = firstName;
    this.firstTeamScoreText = secondName;
    this.revealedTitleText = firstScore;
    this.overallScoreText = secondScore;
    this.unansweredText = firstLabel;
    this.secondTeamScoreText = secondLabel;
    this.revealedCaptionText = resultLabel;
    this.answeredText = infoLabel;
    // type checks of the layout-only views
    Barrier scoreBarrier = (Barrier) bindings[17];
    Barrier bottomBarrier = (Barrier) bindings[16];
    Barrier topBarrier = (Barrier) bindings[14];
    TextView scoreDivider = (TextView) bindings[15];
    // Each tagged view's tag is cleared once data binding has located it, and the root is tagged
    // with this binding so it can be looked up from the view.
    this.firstTeamLogoImage.setTag(null);
    this.bannerImage.setTag(null);
    this.secondTeamLogoImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.homeButton = (MaterialButton) bindings[13];
    this.homeButton.setTag(null);
    this.awayButton = (MaterialButton) bindings[8];
    this.awayButton.setTag(null);
    this.sameResultText.setTag(null);
    this.firstTeamScoreText.setTag(null);
    this.revealedTitleText.setTag(null);
    this.overallScoreText.setTag(null);
    this.unansweredText.setTag(null);
    this.secondTeamScoreText.setTag(null);
    this.revealedCaptionText.setTag(null);
    this.answeredText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    homeClick = new GeneratedClickListener(this, 1);
    // homeClick carries source id 1 and awayClick id 2; onClick switches on that id.
    awayClick = new GeneratedClickListener(this, 2);
    // Sets bit 32 so the first executeBindings runs every branch, including the one that attaches
    // the two listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Ids other than 87, 185, 197 and 221 return false, telling the caller the variable is not
    // part of this layout.
    if (87 == variableId) {
      this.prediction = (MiveTixPrediction) variable;
      synchronized(this) {
        dirtyFlags |= 2L;
      }
      notifyPropertyChanged(87);
      requestRebind();
    }
    else if (185 == variableId) {
      setViewModel((BannerViewModel) variable);
    }
    else if (197 == variableId) {
      setHomeAction((ClickListener) variable);
    }
    else if (221 == variableId) {
      setAwayAction((ClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(BannerViewModel ViewModel) {
    this.predictionInputHandler = ViewModel;
    synchronized(this) {
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(185);
    requestRebind();
  }

  public void setHomeAction(ClickListener Action) {
    // The home action is stored in secondTeamHandler, which onClick calls for source id 1, the
    // homeClick listener.
    this.secondTeamHandler = Action;
    synchronized(this) {
      dirtyFlags |= 8L;
    }
    notifyPropertyChanged(197);
    requestRebind();
  }

  public void setAwayAction(ClickListener Action) {
    // The away action is stored in firstTeamHandler, which onClick calls for source id 2, the
    // awayClick listener.
    this.firstTeamHandler = Action;
    synchronized(this) {
      dirtyFlags |= 16L;
    }
    notifyPropertyChanged(221);
    requestRebind();
  }

  // Marks the bindings dirty when the observed banner url changes.
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Slot 0 is the banner URL LiveData registered in executeBindings; only its fieldId 0 change
    // sets bit 1.
    if (localFieldId != 0) {
      return false;
    }
    androidx.lifecycle.MutableLiveData bannerUrl = (androidx.lifecycle.MutableLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // The bits are read and cleared under the lock, so a change that arrives during this pass
      // sets fresh bits and schedules another pass.
      this.dirtyFlags = 0;
    }
    MiveTixPrediction prediction = this.prediction;
    BannerViewModel viewModel = this.predictionInputHandler;
    String firstTeamScoreDisplay;
    boolean answered;
    boolean revealed;
    String secondTeamLogo;
    Integer sameResultAs;
    String overallScoreString;
    boolean notAnswered;
    String sameResultString;
    String firstTeamLogo;
    boolean answeredForPrompt;
    String secondTeamScoreDisplay;
    boolean notRevealed;
    boolean notAnsweredForLabel;

    // Mask 34 means a new prediction or a full invalidation. With a null prediction every string
    // is null and every flag false, so setGoneState later receives true for homeButton and false
    // for awayButton, the same as for an unanswered prediction.
    if ((dirtyFlags & 34L) != 0) {
        Integer overallScore;
        if (prediction != null) {
            firstTeamScoreDisplay = prediction.getFirstTeamScoreDisplay();
            overallScore = prediction.getOverallScore();
            answered = prediction.isAnswered();
            firstTeamLogo = prediction.getFirstTeamLogo();
            revealed = prediction.isRevealed();
            secondTeamLogo = prediction.getSecondTeamLogo();
            answeredForPrompt = prediction.isAnswered();
            secondTeamScoreDisplay = prediction.getSecondTeamScoreDisplay();
            sameResultAs = prediction.getSameResultAs();
        }
        else {
            sameResultAs = null;
            firstTeamScoreDisplay = null;
            overallScore = null;
            answered = false;
            firstTeamLogo = null;
            revealed = false;
            secondTeamLogo = null;
            answeredForPrompt = false;
            secondTeamScoreDisplay = null;
        }
        if ((dirtyFlags & 34L) != 0) {
            dirtyFlags |= revealed ? 512L : 256L;
        }
        // A null overall score stays null rather than becoming the text "null".
        overallScoreString = overallScore != null ? overallScore.toString() : null;
        notAnswered = !answered;
        notRevealed = !revealed;
        notAnsweredForLabel = !answeredForPrompt;
        // sameResultAs fills the format argument of the voters_made_the_same_prediction string,
        // and getString is called even when it is null.
        sameResultString = this.sameResultText.getResources().getString(R.string.voters_made_the_same_prediction, sameResultAs);
    }
    else {
        sameResultAs = null;
        sameResultString = null;
        answeredForPrompt = false;
        firstTeamScoreDisplay = null;
        overallScoreString = null;
        notRevealed = false;
        secondTeamScoreDisplay = null;
        notAnswered = false;
        answered = false;
        revealed = false;
        secondTeamLogo = null;
        firstTeamLogo = null;
        notAnsweredForLabel = false;
    }
    String bannerUrl;
    boolean bannerUrlMissing;
    // Mask 37 means a banner URL change, a new view model or a full invalidation.
    if ((dirtyFlags & 37L) != 0) {
        LiveData bannerUrlData;
        if (viewModel != null) {
            // read predictionInputHandler.miveTixBannerUrl
            bannerUrlData = viewModel.getMiveTixBannerUrl();
        }
        else {
            bannerUrlData = null;
        }

        // Moves the slot 0 observer to the current view model's URL LiveData, so later URL changes
        // reach onFieldChange.
        this.updateLiveDataRegistration(0, bannerUrlData);

        if (bannerUrlData != null) {
            bannerUrl = (String) bannerUrlData.getValue();
        }
        else {
            bannerUrl = null;
        }
        // A null view model, a null LiveData or a null value each give bannerUrlMissing true.
        bannerUrlMissing = bannerUrl == null;
    }
    else {
        bannerUrl = null;
        bannerUrlMissing = false;
    }
    boolean revealedOrNotAnswered;
    // The same-result text is considered only for an answered, unrevealed prediction. If revealed
    // is true the value is true; otherwise it is !answered. For example, revealed false and
    // answered true gives false, which sets bit 64.
    if ((dirtyFlags & 34L) != 0) {
        // read prediction.revealed ? true : !prediction.answered
        if (revealed) {
            revealedOrNotAnswered = true;
        }
        else {
            revealedOrNotAnswered = notAnswered;
        }
        if ((dirtyFlags & 34L) != 0) {
            if (revealedOrNotAnswered) {
                dirtyFlags |= 128L;
            }
            else {
                dirtyFlags |= 64L;
            }
        }
    }
    else {
        revealedOrNotAnswered = false;
    }
    // With bit 64 set, the text is hidden only when sameResultAs is null, so a sameResultAs of 3
    // shows it; when revealedOrNotAnswered is true it is hidden.
    boolean hideSameResult = (dirtyFlags & 64L) != 0 && sameResultAs == null;
    if ((dirtyFlags & 34L) != 0) {
        if (revealedOrNotAnswered) {
            hideSameResult = true;
        }
    }
    else {
        hideSameResult = false;
    }
    if ((dirtyFlags & 34L) != 0) {
        ViewExtensionsKt.loadImageWithOptions(this.firstTeamLogoImage, firstTeamLogo, null, null, null, null, null, null);
        ViewExtensionsKt.loadImageWithOptions(this.secondTeamLogoImage, secondTeamLogo, null, null, null, null, null, null);
        // notAnswered and answered are opposites, so exactly one of the two buttons gets a true
        // gone flag.
        ViewExtensionsKt.setGoneState(this.homeButton, notAnswered);
        ViewExtensionsKt.setGoneState(this.awayButton, answered);
        TextViewBindings.setTextIfChanged(this.sameResultText, sameResultString);
        ViewExtensionsKt.setGoneState(this.sameResultText, hideSameResult);
        TextViewBindings.setTextIfChanged(this.firstTeamScoreText, firstTeamScoreDisplay);
        // The revealed title, overall score and revealed caption share notRevealed, while the
        // unanswered and answered texts take answeredForPrompt and its negation.
        ViewExtensionsKt.setGoneState(this.revealedTitleText, notRevealed);
        TextViewBindings.setTextIfChanged(this.overallScoreText, overallScoreString);
        ViewExtensionsKt.setGoneState(this.overallScoreText, notRevealed);
        ViewExtensionsKt.setGoneState(this.unansweredText, answeredForPrompt);
        TextViewBindings.setTextIfChanged(this.secondTeamScoreText, secondTeamScoreDisplay);
        ViewExtensionsKt.setGoneState(this.revealedCaptionText, notRevealed);
        ViewExtensionsKt.setGoneState(this.answeredText, notAnsweredForLabel);
    }
    if ((dirtyFlags & 37L) != 0) {
        // The banner image is reloaded, and its visibility call receives bannerUrlMissing,
        // whenever the URL, the view model or the full state changes.
        ViewExtensionsKt.loadImageWithOptions(this.bannerImage, bannerUrl, null, null, null, null, null, null);
        ViewExtensionsKt.setVisibilityAnimated(this.bannerImage, bannerUrlMissing, false);
    }
    // Listeners are attached only on a full invalidation: homeButton gets awayClick (id 2,
    // firstTeamHandler, set by setAwayAction), and awayButton gets homeClick (id 1,
    // secondTeamHandler, set by setHomeAction).
    if ((dirtyFlags & 32L) != 0) {

        this.homeButton.setOnClickListener(this.awayClick);
        this.awayButton.setOnClickListener(this.homeClick);
    }
  }

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // Handlers are read at click time, which is why no branch of executeBindings tests bits 8 or
    // 16; a null handler makes the click do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        ClickListener secondTeamHandler = this.secondTeamHandler;
        boolean secondTeamHandlerJavaLangObjectNull = false;



        secondTeamHandlerJavaLangObjectNull = (secondTeamHandler) != (null);
        if (secondTeamHandlerJavaLangObjectNull) {



          secondTeamHandler.onClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        ClickListener firstTeamHandler = this.firstTeamHandler;
        boolean firstTeamHandlerJavaLangObjectNull = false;



        firstTeamHandlerJavaLangObjectNull = (firstTeamHandler) != (null);
        if (firstTeamHandlerJavaLangObjectNull) {
            firstTeamHandler.onClick();
        }
        break;
        }
    }
  }
}
