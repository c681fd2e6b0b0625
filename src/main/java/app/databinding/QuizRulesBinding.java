/*
 * Binds the quiz rules screen: a close image view, a start button, an ad banner loaded into a
 * frame, and an included item banner fed from the view model's ad LiveData. Variable 61 stores the
 * QuizRulesFragment and marks flag 0x4, a change of the ad LiveData marks 0x2, and invalidateAll
 * marks 0x8 and also invalidates the included banner. executeBindings takes and clears the flags
 * under the lock, rebinds only the parts whose mask matches, then runs the included binding.
 * Clicks go through two ClickCallback instances whose ids, 1 for close and 2 for start, select the
 * branch in onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ItemClickListener;
import app.config.AppSettings;
import app.quiz.ui.ActionQuizFragmentToQuizContentFragment;
import app.quiz.ui.QuizViewModel;
import app.callback.ClickCallback;
import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.social.Quiz;
import se.velrivik.pitch.ui.fragment.social.QuizRulesFragment;
import se.velrivik.pitch.utils.AppFlavor;
import se.velrivik.pitch.utils.CommonUtilsKt;

public final class QuizRulesBinding extends CommonViewsBinding implements ClickCallback.Listener {

    public static final IncludedLayouts INCLUDES;
    static {
        // Seven slots; the root in slot 0 includes the item_banner layout, whose binding lands in
        // slot 4 and becomes the AdBannerBinding2 held as fourthView.
        INCLUDES = new IncludedLayouts(7);
        INCLUDES.setIncludes(0,
            new String[] {"item_banner"},
            new int[] {4},
            new int[] {R.layout.item_banner});
    }
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // The rules holder and how-it-works views have no binding tags and are found by id in
        // slots 6 and 5.
        VIEW_IDS.put(R.id.holder_rules, 6);
        VIEW_IDS.put(R.id.how_it_works, 5);
    }

    @NonNull
    public final FrameLayout container2;
    @NonNull
    public final MaterialButton container3;
    @NonNull
    public final ClickCallback startQuizListener;
    @NonNull
    public final ClickCallback closeListener;

    public long mDirtyFlags = -1L;

    public QuizRulesBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private QuizRulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                    Object[] bindings) {
        // The 2 matches the two local field ids handled in onFieldChange: 0 for the item banner
        // and 1 for the ad LiveData.
        super(bindingComponent, root, 2, (LinearLayout) bindings[6], (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[1], (AdBannerBinding2) bindings[4]);
        ((View) this.thirdView).setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.container2 = (FrameLayout) bindings[2];
        this.container2.setTag(null);
        this.container3 = (MaterialButton) bindings[3];
        this.container3.setTag(null);
        // Registers the included banner as a child binding so it is driven from this one.
        setContainedBinding((AdBannerBinding2) this.fourthView);
        setRootTag(root);
        startQuizListener = new ClickCallback(this, 2);
        closeListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        ((AdBannerBinding2) this.fourthView).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included banner counts too, so the screen is reported dirty until
        // both bindings have run.
        if (((AdBannerBinding2) this.fourthView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            // Only flag 0x4 is set; the banner handler, view model and ad are read from this
            // fragment during the next pass.
            this.tagHolder = (QuizRulesFragment) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        // The owner is forwarded to the included banner so its LiveData observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        ((AdBannerBinding2) this.fourthView).setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true asks for a rebind; only a field id of 0 does so, by setting flag
                // 0x1 or 0x2.
                return onChangeItemBanner((AdBannerBinding2) object, fieldId);
            case 1 :
                return onChangeQuizAdBanner(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of every property
    private boolean onChangeItemBanner(AdBannerBinding2 itemBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuizAdBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps changes arriving during the pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuizRulesFragment holder = (QuizRulesFragment) this.tagHolder;
        boolean f_showBanners = false;
        java.lang.String adQuizExplanationBannerId = null;
        ItemClickListener holderBannerHandler;
        AdBanner viewModelQuizAdBannerValue;
        boolean viewModelQuizAdBannerNull;

        // Mask 0xe covers the ad LiveData, holder and full-refresh bits. Inside it the handler is
        // read only under mask 0xc, so a pass caused by the LiveData alone leaves it null, and the
        // 0xc block below then skips setBanners.
        if ((dirtyFlags & 0xeL) != 0) {
            // read holder.bannerHandler
            holderBannerHandler = (dirtyFlags & 0xcL) != 0 && holder != null ? holder.getBannerClickListener() : null;

            QuizViewModel viewModel;
            if (holder != null) {
                // read holder.viewModel
                viewModel = holder.getViewModel();
            } else {
                viewModel = null;
            }

            LiveData<AdBanner> viewModelQuizAdBanner;
            if (viewModel != null) {
                // read holder.viewModel.quizAdBanner
                viewModelQuizAdBanner = viewModel.getAdBanner();
            } else {
                viewModelQuizAdBanner = null;
            }

            // Re-registering on each pass moves observation to the current LiveData, or drops it
            // when the view model or its LiveData is null; a later value then arrives through
            // onFieldChange as flag 0x2.
            updateLiveDataRegistration(1, viewModelQuizAdBanner);

            // The value is null both when the LiveData is missing and when it holds nothing;
            // either way the included banner is made gone below.
            if (viewModelQuizAdBanner != null) {
                // read holder.viewModel.quizAdBanner.getValue()
                viewModelQuizAdBannerValue = viewModelQuizAdBanner.getValue();
            } else {
                viewModelQuizAdBannerValue = null;
            }

            // read holder.viewModel.quizAdBanner.getValue() == null
            viewModelQuizAdBannerNull = (viewModelQuizAdBannerValue) == (null);
        } else {
            viewModelQuizAdBannerValue = null;
            holderBannerHandler = null;
            viewModelQuizAdBannerNull = false;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Feature and ad settings are read only on a full refresh, so later changes to them
            // appear only after invalidateAll.
            AppFlavor flavor = AppFlavor.INSTANCE;
            AppSettings.FeatureSettings f = flavor.getFeatureSettings();
            AppSettings.AdSettings ad = flavor.getDefaultInstance().getAdSettings();

            if (f != null) {
                // read f.showGoogleAdsManagerBanners
                f_showBanners = f.showGoogleAdsManagerBanners;
            }

            // Without ad settings the banner id stays null, and null is passed to loadBannerAd.
            if (ad != null) {
                // read ad.quizExplanationBannerId
                adQuizExplanationBannerId = ad.quizExplanationBannerId;
            }

            // the banner container is gone while the banners are off
            f_showBanners = !f_showBanners;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            ((View) this.thirdView).setOnClickListener(closeListener);
            se.velrivik.pitch.utils.ViewExtensionsKt.setGoneState(this.container2, f_showBanners);
            se.velrivik.pitch.utils.ViewExtensionsKt.loadBannerAd(this.container2, adQuizExplanationBannerId, AdSize.BANNER);
            this.container3.setOnClickListener(startQuizListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ((AdBannerBinding2) this.fourthView).setBanners(holderBannerHandler);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ((AdBannerBinding2) this.fourthView).setBanner(viewModelQuizAdBannerValue);
            se.velrivik.pitch.utils.ViewExtensionsKt.setGoneState(((AdBannerBinding2) this.fourthView).getRoot(), viewModelQuizAdBannerNull);
        }
        // Runs last so the included banner binds with the handler and banner just set on it.
        executeBindingsOn((AdBannerBinding2) this.fourthView);
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                QuizRulesFragment holder = (QuizRulesFragment) this.tagHolder;
                if (holder != null) {
                    // A null quiz means the data has not loaded yet, so the tap is ignored.
                    Quiz quiz = holder.getViewModel().getQuiz().getValue();
                    if (quiz != null) {
                        // Navigates to the quiz content screen carrying the loaded quiz.
                        CommonUtilsKt.navigateWithDirections(androidx.navigation.fragment.NavHostFragment.findNavController(holder),
                                new ActionQuizFragmentToQuizContentFragment(quiz));
                    } else {
                        return;
                    }
                }
                break;
            }
            case 1: {
                // The close callback moves up in the fragment's navigation graph; with no fragment
                // set, both clicks do nothing.
                QuizRulesFragment holder = (QuizRulesFragment) this.tagHolder;
                if (holder != null) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(holder).navigateUp();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemBanner
        flag 1 (0x2L): viewModel.quizAdBanner
        flag 2 (0x4L): holder
        flag 3 (0x8L): null
    flag mapping end*/
}
