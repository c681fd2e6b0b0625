package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ViewBinder;

import se.velrivik.pitch.model.entities.response.Feed;

/**
 * Holds the bound values in public fields. Each variable has an abstract setter that subclasses
 * implement.
 */
public abstract class FeedBinding extends ViewDataBinding {
    public Feed feed;
    public Boolean active;
    public ViewBinder<Feed> feedListener;
    public ViewBinder<Long> firstLongListener;
    public ViewBinder<Long> secondLongListener;
    public ViewBinder<Feed> secondFeedListener;
    public ViewBinder<Feed> thirdFeedListener;

    public FeedBinding(View view, Object obj) {
        super(obj, view, 4);
    }

    public abstract void setActive(Boolean active);

    public abstract void setFirstLongListener(ViewBinder<Long> viewBinder);

    public abstract void setSecondLongListener(ViewBinder<Long> viewBinder);

    public abstract void setFeedListener(ViewBinder<Feed> viewBinder);

    public abstract void setSecondFeedListener(ViewBinder<Feed> viewBinder);

    public abstract void setThirdFeedListener(ViewBinder<Feed> viewBinder);

    public abstract void setFeed(Feed feed);
}
