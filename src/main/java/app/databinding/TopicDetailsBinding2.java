/*
 * Holds the element list, comment input and toolbar of a topic details screen. It declares
 * abstract setters for a comment-submit listener and for feed, report and share click binders, so
 * subclasses decide how these callbacks reach the views. The fragment variable and the four
 * listener fields start unset, and four observable field slots are reserved.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.chat.listeners.LongCharSequenceListener;
import app.chat.listeners.ViewBinder;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.ui.custom.ElementsListView;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.TopicDetailsFragmentNew;

public abstract class TopicDetailsBinding2 extends ViewDataBinding {
    public final SendCommentView commentInput;
    public final ElementsListView elementsList;
    public LongCharSequenceListener mOnCommentSubmit;
    public ViewBinder<Feed> mOnFeedClick;
    public ViewBinder<Feed> mOnReportClick;
    public ViewBinder<Feed> mOnShareClick;
    public TopicDetailsFragmentNew mTopicFragment;
    public final Toolbar toolbar;

    public abstract void setOnCommentSubmit(LongCharSequenceListener longCharSequenceListener);

    public abstract void setOnFeedClick(ViewBinder<Feed> viewBinder);

    public abstract void setOnReportClick(ViewBinder<Feed> viewBinder);

    public abstract void setOnShareClick(ViewBinder<Feed> viewBinder);

    /**
     * The arguments come in the order list, comment input, toolbar, and each is stored in the
     * matching field.
     */
    public TopicDetailsBinding2(Object bindingComponent, View view, ElementsListView elementsList, SendCommentView commentInput, Toolbar toolbar) {
        super(bindingComponent, view, 4);
        this.elementsList = elementsList;
        this.commentInput = commentInput;
        this.toolbar = toolbar;
    }
}
