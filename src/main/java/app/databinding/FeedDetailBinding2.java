/*
 * Base for a feed detail binding. It keeps the variables a subclass binds: the feed, a comments
 * ItemBinding, two ViewBinder<Feed> callbacks, a LongCharSequenceListener, a comment flag and a
 * LiveData list of strings. It also holds final references to the layout's views, including an
 * included CountersBinding. The views are assigned once in the constructor and never reassigned.
 */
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

public abstract class FeedDetailBinding2 extends ViewDataBinding {
    public Feed mFeed;
    public ItemBinding<Comment> mComments;
    public ViewBinder<Feed> mFeedAction;
    public LongCharSequenceListener mFeedLiveData;
    public ViewBinder<Feed> mFeedSecondary;
    /**
     * A primitive boolean, so it reads false until a subclass sets it.
     */
    public boolean mCommentEnabled;
    public LiveData<List<String>> mTagsLiveData;
    public final MaterialButton icon;
    public final RecyclerView mContainer;
    public final MaterialCardView cardView;
    public final CountersBinding mCountersBinding;
    public final View separator;
    public final View bottomDivider;
    public final AppCompatTextView titleView;
    public final MaterialCardView rootCard;
    public final CountdownTextView timeView;
    public final TextView bodyText;
    public final MaterialButton mSecondaryButton;

    public FeedDetailBinding2(Object obj, View view, MaterialButton actionButton, RecyclerView recyclerView, MaterialCardView materialCardView, CountersBinding counters, View view2, View view3, AppCompatTextView appCompatTextView, MaterialCardView materialCardView2, CountdownTextView countdownTextView, TextView textView, MaterialButton materialButton2) {
        // Reserves 6 observable local-field slots for the subclass; the constructor only stores
        // view references and triggers no binding.
        super(obj, view, 6);
        this.icon = actionButton;
        this.mContainer = recyclerView;
        this.cardView = materialCardView;
        this.mCountersBinding = counters;
        this.separator = view2;
        this.bottomDivider = view3;
        this.titleView = appCompatTextView;
        this.rootCard = materialCardView2;
        this.timeView = countdownTextView;
        this.bodyText = textView;
        this.mSecondaryButton = materialButton2;
    }
}
