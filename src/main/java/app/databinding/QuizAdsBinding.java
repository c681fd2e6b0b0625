package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import app.chat.listeners.ClickListener;
import app.chat.listeners.ItemClickListener;

import se.velrivik.pitch.model.entities.response.AdBanner;
import se.velrivik.pitch.model.entities.social.Quiz;

/**
 * Base for the quiz layout with two included ad banners. Subclasses bind the quiz, ad data and
 * click listeners held in the fields below.
 */
public abstract class QuizAdsBinding extends ViewDataBinding {

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final View divider;

    public final AdBannerBinding2 topAdInclude;

    public final FrameLayout adContainer;

    public final AdBannerBinding2 bottomAdInclude;

    public final MaterialButton actionButton;

    public final TextView titleText;

    public final TextView subtitleText;

    public final LinearLayout optionsContainer;

    public LiveData<AdBanner> bottomAdBannerData;

    public LiveData<AdBanner> topAdBannerData;

    public ItemClickListener bottomAdBanner;

    public ItemClickListener topAdBanner;

    public Integer adPosition;

    public ClickListener adSlot;

    public ItemClickListener<AdBanner> adBannerItem;

    public Quiz quiz;

    public QuizAdsBinding(Object _bindingComponent, View _root, MaterialButton materialButton, MaterialButton materialButton2, View view, AdBannerBinding2 adBannerBinding2, FrameLayout frameLayout, AdBannerBinding2 adBannerBinding22, MaterialButton materialButton3, TextView textView, TextView textView2, LinearLayout linearLayout) {
        // Reserves four observable slots, so subclasses can register observables only at indices 0
        // to 3.
        super(_bindingComponent, _root, 4);
        this.leftButton = materialButton;
        this.rightButton = materialButton2;
        this.divider = view;
        this.topAdInclude = adBannerBinding2;
        this.adContainer = frameLayout;
        this.bottomAdInclude = adBannerBinding22;
        this.actionButton = materialButton3;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.optionsContainer = linearLayout;
    }
}
