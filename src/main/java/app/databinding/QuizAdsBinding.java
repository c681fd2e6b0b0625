/*
 * Declares the views and bound variables of a quiz layout: play, results and premium buttons, a
 * title, a participant count and two ad banner areas. The class is abstract and only holds these
 * references; it sets no dirty bits and binds nothing itself.
 */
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

public abstract class QuizAdsBinding extends ViewDataBinding {

    public final MaterialButton btnResults;

    public final MaterialButton btnPlay;

    public final View divider;

    /**
     * Included layouts keep their own binding objects, so the banner views inside them are reached
     * through these fields rather than as plain views.
     */
    public final AdBannerBinding2 topBannerLayout;

    public final FrameLayout primaryAdContainer;

    public final AdBannerBinding2 primaryBannerLayout;

    public final MaterialButton btnPremium;

    public final TextView tvParticipants;

    public final TextView tvTitle;

    public final LinearLayout layoutResults;

    public LiveData<AdBanner> primaryBannerData;

    public LiveData<AdBanner> topAdBannerData;

    public ItemClickListener bottomAdBanner;

    public ItemClickListener topAdBanner;

    public Integer adPosition;

    public ClickListener adSlot;

    public ItemClickListener<AdBanner> adBannerItem;

    public Quiz quiz;

    public QuizAdsBinding(Object _bindingComponent, View _root, MaterialButton materialButton, MaterialButton materialButton2, View view, AdBannerBinding2 adBannerBinding2, FrameLayout frameLayout, AdBannerBinding2 adBannerBinding22, MaterialButton materialButton3, TextView textView, TextView textView2, LinearLayout linearLayout) {
        // The count passed here reserves four slots in ViewDataBinding for observed fields.
        super(_bindingComponent, _root, 4);
        this.btnResults = materialButton;
        this.btnPlay = materialButton2;
        this.divider = view;
        this.topBannerLayout = adBannerBinding2;
        this.primaryAdContainer = frameLayout;
        this.primaryBannerLayout = adBannerBinding22;
        this.btnPremium = materialButton3;
        this.tvParticipants = textView;
        this.tvTitle = textView2;
        this.layoutResults = linearLayout;
    }
}
