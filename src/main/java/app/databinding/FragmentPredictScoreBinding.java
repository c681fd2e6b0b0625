/*
 * Binds the score-prediction screen to a PredictScoreFragment. It reads the fragment's prediction
 * view model (both score strings, the selected half and the confirm-enabled flag), its banner view
 * model (the banner URL) and its navigation args (the two team logo URLs), and writes them to the
 * score texts, selection state, save button, logos and banner. Each observed LiveData has a local
 * id 0 to 4, and a change to it sets bit 1, 2, 4, 8 or 0x10. Setting the fragment sets 0x20 and
 * invalidateAll sets 0x40. Taps reach onClick through four ClickCallbacks: close pops the back
 * stack, tapping a score selects its half, and confirm parses both scores and submits them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.binding2.TextViewBindings;
import app.binding2.ViewBindingAdapters;
import app.callback.ClickCallback;
import app.feed2.MiveTixRepository;
import app.prediction.PredictionViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.text.StringsKt;
import com.ajansnaber.goztepe.R;
import mivetix.PredictScoreFragmentArgs;
import starting11.BannerViewModel;

import se.velrivik.pitch.model.entities.miveTix.ConfirmScoreBody;
import se.velrivik.pitch.ui.fragment.miveTix.PredictScoreFragment;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public final class FragmentPredictScoreBinding extends PredictScoreBinding implements ClickCallback.Listener {
    public final ClickCallback closeClickListener;
    public final ClickCallback confirmClickListener;
    public final ClickCallback firstHalfClickListener;
    public final ImageView mboundView1;
    public final ImageView mboundView2;
    public final ClickCallback secondHalfClickListener;
    public long dirtyFlags;
    /**
     * Maps views that have no binding expressions to binding slots 8 to 11. Slots 8 (toolbar) and
     * 11 (score picker) are handed to the parent, and slots 9 and 10 are mapped but not kept.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        final SparseIntArray viewIdMap = VIEW_ID_MAP = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(com.ajansnaber.goztepe.R.id.bg_score, 9);
        viewIdMap.put(com.ajansnaber.goztepe.R.id.tv_score_divider, 10);
        viewIdMap.put(com.ajansnaber.goztepe.R.id.score_picker, 11);
    }

    public FragmentPredictScoreBinding(View root, DataBindingComponent bindingComponent) {
        // Twelve slots: 0 to 7 are tagged views and 8 to 11 come from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private FragmentPredictScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[7], (ImageView) bindings[3], (ImageView) bindings[4],
                (NumberPicker) bindings[11], (View) bindings[8], (TextView) bindings[5], (TextView) bindings[6]);
        // Every bit is set until the invalidateAll at the end of the constructor resets the flags
        // to 0x40.
        dirtyFlags = -1L;
        saveButton.setTag(null);
        homeLogo.setTag(null);
        awayLogo.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the close button that gets closeClickListener. Slot 2 is the banner image.
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag(null);
        homeScore.setTag(null);
        awayScore.setTag(null);
        root.setTag(com.ajansnaber.goztepe.R.id.dataBinding, this);
        // The ids 1 to 4 select the branch in onClick. The callbacks are created before
        // invalidateAll, so they exist when the first pass attaches them.
        secondHalfClickListener = new ClickCallback(this, 3);
        closeClickListener = new ClickCallback(this, 1);
        confirmClickListener = new ClickCallback(this, 4);
        firstHalfClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = dirtyFlags;
            dirtyFlags = 0L;
        }
        final PredictScoreFragment predictScoreFragment = fragment;
        String bannerUrl;
        boolean bannerMissing;
        String secondScore;
        boolean secondSelected;
        boolean firstSelected;
        boolean confirmEnabled;
        String firstScore;
        String secondTeamLogoUrl;
        String firstTeamLogoUrl;
        // 0x7f covers every input bit. A pass with no bits set leaves every value null or false,
        // and no view block below runs.
        if ((j & 0x7fL) != 0L) {
            if ((j & 0x70L) != 0L) {
                BannerViewModel bannerViewModel;
                if (predictScoreFragment != null) {
                    bannerViewModel = predictScoreFragment.getConfirmedViewModel();
                } else {
                    bannerViewModel = null;
                }
                LiveData bannerUrlData;
                if (bannerViewModel != null) {
                    bannerUrlData = bannerViewModel.getMiveTixBannerUrl();
                } else {
                    bannerUrlData = null;
                }
                // Local id 4: a banner URL change comes back through onChangeBannerUrl as bit
                // 0x10.
                updateLiveDataRegistration(4, bannerUrlData);
                if (bannerUrlData != null) {
                    bannerUrl = (String) bannerUrlData.getValue();
                } else {
                    bannerUrl = null;
                }
                // A null banner URL later sets the banner image to gone.
                bannerMissing = bannerUrl == null;
            } else {
                bannerUrl = null;
                bannerMissing = false;
            }
            // 0x6f is the four prediction LiveData bits plus fragment and invalidate. Inside, each
            // LiveData has its own mask, so a first-score change (bit 8) re-reads and rewrites
            // only the first score.
            if ((j & 0x6fL) != 0L) {
                PredictionViewModel predictionViewModel = null;
                if (predictScoreFragment != null) {
                    predictionViewModel = predictScoreFragment.getPredictionViewModel();
                }
                if ((j & 0x61L) != 0L) {
                    LiveData secondScoreData;
                    if (predictionViewModel != null) {
                        secondScoreData = predictionViewModel.secondScore;
                    } else {
                        secondScoreData = null;
                    }
                    // Local id 0, which onFieldChange turns into bit 1.
                    updateLiveDataRegistration(0, secondScoreData);
                    if (secondScoreData != null) {
                        secondScore = (String) secondScoreData.getValue();
                    } else {
                        secondScore = null;
                    }
                } else {
                    secondScore = null;
                }
                if ((j & 0x62L) != 0L) {
                    LiveData selectedHalfData;
                    if (predictionViewModel != null) {
                        selectedHalfData = predictionViewModel.selectedHalf;
                    } else {
                        selectedHalfData = null;
                    }
                    // Local id 1, which onChangeSelectedHalf turns into bit 2.
                    updateLiveDataRegistration(1, selectedHalfData);
                    PredictionViewModel.HalfType selectedHalf;
                    if (selectedHalfData != null) {
                        selectedHalf = (PredictionViewModel.HalfType) selectedHalfData.getValue();
                    } else {
                        selectedHalf = null;
                    }
                    // When no half is selected (null), neither score view is marked selected.
                    secondSelected = selectedHalf == PredictionViewModel.HalfType.SECOND;
                    firstSelected = selectedHalf == PredictionViewModel.HalfType.FIRST;
                } else {
                    secondSelected = false;
                    firstSelected = false;
                }
                if ((j & 0x64L) != 0L) {
                    LiveData confirmEnabledData;
                    if (predictionViewModel != null) {
                        confirmEnabledData = predictionViewModel.confirmEnabled;
                    } else {
                        confirmEnabledData = null;
                    }
                    updateLiveDataRegistration(2, confirmEnabledData);
                    // safeUnbox turns a missing value into false, so saving stays disabled until
                    // the LiveData holds true.
                    confirmEnabled = ViewDataBinding.safeUnbox(
                            confirmEnabledData != null ? (Boolean) confirmEnabledData.getValue() : null);
                } else {
                    confirmEnabled = false;
                }
                if ((j & 0x68L) != 0L) {
                    LiveData firstScoreData;
                    if (predictionViewModel != null) {
                        firstScoreData = predictionViewModel.firstScore;
                    } else {
                        firstScoreData = null;
                    }
                    // Local id 3, which onChangeFirstScore turns into bit 8.
                    updateLiveDataRegistration(3, firstScoreData);
                    if (firstScoreData != null) {
                        firstScore = (String) firstScoreData.getValue();
                    } else {
                        firstScore = null;
                    }
                } else {
                    firstScore = null;
                }
            } else {
                firstScore = null;
                secondScore = null;
                firstSelected = false;
                confirmEnabled = false;
                secondSelected = false;
            }
            // The args are re-read only when the fragment is set or everything is invalidated,
            // because no observed LiveData feeds them.
            if ((j & 0x60L) != 0L) {
                PredictScoreFragmentArgs args;
                if (predictScoreFragment != null) {
                    args = predictScoreFragment.getArgs();
                } else {
                    args = null;
                }
                if (args != null) {
                    secondTeamLogoUrl = args.getSecondTeamLogoUrl();
                    firstTeamLogoUrl = args.getFirstTeamLogoUrl();
                } else {
                    firstTeamLogoUrl = null;
                    secondTeamLogoUrl = null;
                }
            } else {
                firstTeamLogoUrl = null;
                secondTeamLogoUrl = null;
            }
        } else {
            bannerUrl = null;
            bannerMissing = false;
            firstScore = null;
            secondScore = null;
            firstSelected = false;
            confirmEnabled = false;
            secondSelected = false;
            secondTeamLogoUrl = null;
            firstTeamLogoUrl = null;
        }
        if ((j & 0x64L) != 0L) {
            saveButton.setEnabled(confirmEnabled);
            // Receives the enabled flag together with the click listener, so the click wiring
            // follows the same enabled state as the button.
            ViewBindingAdapters.setOnClick(saveButton, confirmClickListener, confirmEnabled);
        }
        if ((j & 0x60L) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(homeLogo, firstTeamLogoUrl, null, null, null, null, null, null);
            ViewExtensionsKt.loadImageWithOptions(awayLogo, secondTeamLogoUrl, null, null, null, null, null, null);
        }
        // 0x40 is only set by invalidateAll, so listeners are attached once
        if ((j & 0x40L) != 0L) {
            mboundView1.setOnClickListener(closeClickListener);
            homeScore.setOnClickListener(firstHalfClickListener);
            awayScore.setOnClickListener(secondHalfClickListener);
        }
        if ((j & 0x70L) != 0L) {
            ViewExtensionsKt.loadImageWithOptions(mboundView2, bannerUrl, null, null, null, null, null, null);
            // Removes the banner from layout whenever it has no URL.
            ViewExtensionsKt.setGoneState(mboundView2, bannerMissing);
        }
        if ((j & 0x68L) != 0L) {
            TextViewBindings.setText(homeScore, firstScore);
        }
        if ((j & 0x62L) != 0L) {
            // Example: if selectedHalf is FIRST, homeScore is selected and awayScore is not. If it
            // is SECOND, the reverse holds.
            ViewExtensionsKt.setSelectedState(homeScore, firstSelected, null, null);
            ViewExtensionsKt.setSelectedState(awayScore, secondSelected, null, null);
        }
        if ((j & 0x61L) != 0L) {
            TextViewBindings.setText(awayScore, secondScore);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // No included bindings exist, so only this binding's own bits count.
            return (this.dirtyFlags != 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local id to its bit: 0 sets 1, 1 sets 2, 2 sets 4, 3 sets 8 and 4 sets 0x10.
        // Only fieldId 0, meaning the whole value changed, marks the binding dirty.
        switch (localFieldId) {
            case 0: {
                MutableLiveData secondScoreData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x0001;
                        return true;
                    }
                }
                return false;
            }
            case 1: {
                MutableLiveData selectedHalfData = (MutableLiveData) object;
                return onChangeSelectedHalf(fieldId);
            }
            case 2: {
                LiveData confirmEnabledData = (LiveData) object;
                return onChangeConfirmEnabled(fieldId);
            }
            case 3: {
                MutableLiveData firstScoreData = (MutableLiveData) object;
                return onChangeFirstScore(fieldId);
            }
            case 4: {
                MutableLiveData bannerUrlData = (MutableLiveData) object;
                return onChangeBannerUrl(fieldId);
            }
            default:
                return false;
        }
    }

    // 1: close, 2: first score, 3: second score, 4: confirm
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                PredictScoreFragment predictScoreFragment = fragment;
                if (predictScoreFragment != null) {
                    NavHostFragment.findNavController(predictScoreFragment).popBackStack();
                }
                break;
            }
            case 2: {
                PredictScoreFragment predictScoreFragment = fragment;
                if (predictScoreFragment != null) {
                    predictScoreFragment.getPredictionViewModel().selectHalf(PredictionViewModel.HalfType.FIRST);
                }
                break;
            }
            case 3: {
                PredictScoreFragment predictScoreFragment = fragment;
                if (predictScoreFragment != null) {
                    predictScoreFragment.getPredictionViewModel().selectHalf(PredictionViewModel.HalfType.SECOND);
                }
                break;
            }
            case 4: {
                PredictScoreFragment predictScoreFragment = fragment;
                if (predictScoreFragment != null) {
                    PredictionViewModel predictionViewModel = predictScoreFragment.getPredictionViewModel();
                    PredictScoreFragmentArgs args = predictScoreFragment.getArgs();
                    // If either score is null or not an integer, the tap does nothing and no
                    // request is made. Example: "2" and "1" give firstScoreValue 2 and
                    // secondScoreValue 1.
                    String firstScoreText = predictionViewModel.firstScore.getValue();
                    if (firstScoreText != null) {
                        Integer firstScore = StringsKt.toIntOrNull(firstScoreText);
                        if (firstScore != null) {
                            int firstScoreValue = firstScore;
                            String secondScoreText = predictionViewModel.secondScore.getValue();
                            if (secondScoreText != null) {
                                Integer secondScore = StringsKt.toIntOrNull(secondScoreText);
                                if (secondScore != null) {
                                    int secondScoreValue = secondScore;
                                    MiveTixRepository repository = predictionViewModel.getRepository();
                                    // The body receives the second score as its first argument and
                                    // the first score as its second.
                                    ConfirmScoreBody body = new ConfirmScoreBody(secondScoreValue, firstScoreValue);
                                    // The confirmed prediction goes to onPrediction, a failure to message. The
                                    // subscription is handed to the view model under a fixed key, so its
                                    // lifetime follows the view model's.
                                    predictionViewModel.putDisposable("confirm_score_prediction",
                                            repository.getForzaApiV5().submitScorePrediction(args.getMatchId(), body)
                                                    .map(response -> response.toScorePrediction())
                                                    .doOnSuccess(predictionViewModel.onPrediction::postValue)
                                                    .doOnError(error -> predictionViewModel.message.postValue(Unit.INSTANCE))
                                                    .subscribe(result -> { }, throwable -> { }));
                                }
                            }
                        }
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        // Only id 61 (the fragment) is accepted. Bit 0x20 reaches every mask except the
        // banner-only and single-LiveData ones, so a new fragment re-reads all of its view models
        // and args.
        if (61 == i) {
            this.fragment = (PredictScoreFragment) object;
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Local id 2 sets bit 4, which refreshes the save button's enabled state and click wiring.
     */
    public final boolean onChangeConfirmEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0004;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3 sets bit 8, which rewrites homeScore's text.
     */
    public final boolean onChangeFirstScore(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0008;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1 sets bit 2, which updates the selected state of both score views.
     */
    public final boolean onChangeSelectedHalf(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0002;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4 sets bit 0x10, which reloads the banner image and its visibility.
     */
    public final boolean onChangeBannerUrl(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x0010;
                return true;
            }
        }
        return false;
    }
}
