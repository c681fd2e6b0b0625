/*
 * Abstract base for a feed item binding: it holds the feed, a comment item binding, several click
 * listeners and a comments flag as variables for a subclass to bind, plus the comment list and
 * container views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.listeners.ViewBinder;
import app.chat.listeners.FeedItemListener;
import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;

public abstract class FeedBinding3 extends ViewDataBinding {
    public Feed feed;
    public ItemBinding<Comment> commentItemBinding;
    public ViewBinder<Feed> feedClickListener;
    public FeedItemListener itemListener;
    public ViewBinder<Long> commentsClickListener;
    public ViewBinder<Feed> topicFeedListener;
    public boolean commentsEnabled;
    public final RecyclerView commentList;
    public final LinearLayout container;

    public FeedBinding3(Object _bindingComponent, View _root, RecyclerView comments, LinearLayout container) {
        // The 3 is the number of local observable fields the superclass tracks for this layout.
        super(_bindingComponent, _root, 3);
        this.commentList = comments;
        this.container = container;
    }
}
