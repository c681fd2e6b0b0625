/*
 * Abstract binding base for a player stats layout. It stores two circular progress bars and four
 * text views as final fields and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsBinding2 extends ViewDataBinding {

    public PlayerStats mStats;
    public final CircularProgressBar firstProgressBar;
    public final AppCompatTextView firstTextView;
    public final AppCompatTextView secondTextView;
    public final AppCompatTextView thirdTextView;
    public final AppCompatTextView fourthTextView;
    public final CircularProgressBar secondProgressBar;

    public PlayerStatsBinding2(Object bindingComponent, View rootView, CircularProgressBar firstProgressBar,
            AppCompatTextView firstTextView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView,
            AppCompatTextView fourthTextView, CircularProgressBar secondProgressBar) {
        super(bindingComponent, rootView, 0);
        this.firstProgressBar = firstProgressBar;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.secondProgressBar = secondProgressBar;
    }

    /**
     * Left to a subclass. Nothing here writes mStats or touches the views, so stats reach the
     * layout only through that implementation.
     */
    public abstract void setStats(PlayerStats stats);

}
