/*
 * Abstract binding that keeps direct references to an image view, a comment input view and a
 * toolbar, plus a mutable fragment variable; the constructor takes these views and stores them,
 * and subclasses do the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.custom.comment.SendCommentView;
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment;

public abstract class ArticleDetailsBinding extends ViewDataBinding {
    

    
    public ArticleDetailsBinding( Object obj, View root, ForegroundImageView foregroundImageView,SendCommentView sendCommentView, Toolbar toolbar) {
        // Reserves six local observable field slots in the base binding for subclasses to use when
        // they register observers.
        super(obj, root, 6);
        this.foregroundImage = foregroundImageView;
        this.commentView = sendCommentView;
        this.toolbar = toolbar;
    }

    
    public final SendCommentView commentView;

    
    public final ForegroundImageView foregroundImage;

    
    public final Toolbar toolbar;

    
    public ArticleDetailsFragment fragment;
}
