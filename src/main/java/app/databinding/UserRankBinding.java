/*
 * Abstract binding base holding three text views together with a user rank, a title and a
 * highlighted flag; subclasses must provide the three setters, and the 0 passed on means it
 * observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.starting11.leaderboards.Starting11UserRank;

public abstract class UserRankBinding extends ViewDataBinding {
    public Starting11UserRank userRank;
    public String title;
    public Boolean highlighted;

    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public UserRankBinding(Object bindingComponent, View root, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, 0);

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Each setter is abstract, so the concrete binding decides which dirty bits to set and how the
     * views refresh.
     */
    public abstract void setUserRank(Starting11UserRank starting11UserRank);
    public abstract void setTitle(String title);
    public abstract void setHighlighted(Boolean highlighted);
}
