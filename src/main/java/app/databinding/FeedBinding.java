/*
 * Abstract binding for a feed item. It holds the Feed, a selected flag and ViewBinder callbacks
 * for the feed list, comment and like counts, and saved and pending feeds, and subclasses
 * implement the setters that store them and request rebinding. The constructor reserves four
 * observable local fields in ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.chat.listeners.ViewBinder;

import se.velrivik.pitch.model.entities.response.Feed;

public abstract class FeedBinding extends ViewDataBinding {
    public Feed feed;
    /**
     * This is a boxed Boolean, so it can be null, meaning no selection value has been set.
     */
    public Boolean selected;
    public ViewBinder<Feed> feedList;
    public ViewBinder<Long> commentsCount;
    public ViewBinder<Long> likesCount;
    public ViewBinder<Feed> savedFeeds;
    public ViewBinder<Feed> pendingFeeds;

    public FeedBinding(View view, Object obj) {
        // The argument order here is (view, obj), while ViewDataBinding itself takes (obj, view,
        // count).
        super(obj, view, 4);
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setComments(ViewBinder<Long> viewBinder);

    public abstract void setLikes(ViewBinder<Long> viewBinder);

    public abstract void setFeeds(ViewBinder<Feed> viewBinder);

    public abstract void setPending(ViewBinder<Feed> viewBinder);

    public abstract void setSaved(ViewBinder<Feed> viewBinder);

    public abstract void setFeed(Feed feed);
}
