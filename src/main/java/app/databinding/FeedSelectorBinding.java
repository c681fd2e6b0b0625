/*
 * Abstract contract for a feed selector binding: a subclass implements the six setters that fill
 * the variable fields and receives the LinearLayout container from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Feed;

public abstract class FeedSelectorBinding extends ViewDataBinding {
    public Feed feed;
    public Long feedId;
    /**
     * Boxed, so it stays null until setIsEnabled supplies a value.
     */
    public Boolean isEnabled;
    public ViewBinder<Feed> feedFirst;
    public ViewBinder<Long> feedIdLiveData;
    public ViewBinder<Feed> feedSecond;
    public final LinearLayout container;

    public FeedSelectorBinding(Object obj, View view, LinearLayout linearLayout) {
        // Reserves 2 observable local-field slots for the subclass.
        super(obj, view, 2);
        this.container = linearLayout;
    }

    public abstract void setFeed(Feed feed2);

    public abstract void setFeedId(Long l);

    public abstract void setIsEnabled(Boolean bool);

    public abstract void setFeedIdLiveData(ViewBinder<Long> viewBinder);

    public abstract void setFirstFeedLiveData(ViewBinder<Feed> viewBinder);

    public abstract void setSecondFeedLiveData(ViewBinder<Feed> viewBinder);
}
