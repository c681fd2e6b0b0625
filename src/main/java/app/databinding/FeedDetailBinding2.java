package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.binding.ItemBinding;
import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.CountdownTextView;

/**
 * Base for the feed detail screen. The variable fields are filled by the generated subclass, and
 * the view fields are fixed at construction.
 */
public abstract class FeedDetailBinding2 extends ViewDataBinding {
    public Feed feed;
    public ItemBinding<Comment> comments;
    public ViewBinder<Feed> feedAction;
    public LongCharSequenceListener feedActionListener;
    public ViewBinder<Feed> secondaryFeedAction;
    public boolean hasTags;
    public LiveData<List<String>> tagsLiveData;
    public final MaterialButton actionButton;
    public final RecyclerView commentsList;
    public final MaterialCardView feedCard;
    /**
     * Binding of an included layout, not a plain view.
     */
    public final CountersBinding counters;
    public final View topDivider;
    public final View bottomDivider;
    public final AppCompatTextView titleView;
    public final MaterialCardView tagsCard;
    public final CountdownTextView countdownView;
    public final TextView dateView;
    public final MaterialButton secondaryButton;

    /**
     * Views are passed by position. The two MaterialCardView parameters and the two View
     * parameters share types, so swapping either pair still compiles but binds the wrong view.
     */
    public FeedDetailBinding2(Object obj, View view, MaterialButton actionButton, RecyclerView recyclerView, MaterialCardView materialCardView, CountersBinding counters, View view2, View view3, AppCompatTextView appCompatTextView, MaterialCardView materialCardView2, CountdownTextView countdownTextView, TextView textView, MaterialButton materialButton2) {
        // 6 is the number of observable field slots the subclass may register.
        super(obj, view, 6);
        this.actionButton = actionButton;
        this.commentsList = recyclerView;
        this.feedCard = materialCardView;
        this.counters = counters;
        this.topDivider = view2;
        this.bottomDivider = view3;
        this.titleView = appCompatTextView;
        this.tagsCard = materialCardView2;
        this.countdownView = countdownTextView;
        this.dateView = textView;
        this.secondaryButton = materialButton2;
    }
}
