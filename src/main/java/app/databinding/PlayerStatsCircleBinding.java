package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;

/**
 * Five circular bars and a rating text bound to one PlayerStats.
 */
public abstract class PlayerStatsCircleBinding extends ViewDataBinding {
    public PlayerStats playerStats;
    public final CircularProgressBar shotsBar;
    public final CircularProgressBar passesBar;
    public final CircularProgressBar tacklesBar;
    public final CircularProgressBar duelsBar;
    public final AppCompatTextView ratingText;
    public final CircularProgressBar formBar;

    public PlayerStatsCircleBinding(Object obj, View view, CircularProgressBar circularProgressBar, CircularProgressBar circularProgressBar2, CircularProgressBar circularProgressBar3, CircularProgressBar circularProgressBar4, AppCompatTextView appCompatTextView, CircularProgressBar circularProgressBar5) {
        // No observable fields, so changed stats show only after setPlayerStats is called again.
        super(obj, view, 0);
        this.shotsBar = circularProgressBar;
        this.passesBar = circularProgressBar2;
        this.tacklesBar = circularProgressBar3;
        this.duelsBar = circularProgressBar4;
        this.ratingText = appCompatTextView;
        this.formBar = circularProgressBar5;
    }

    public abstract void setPlayerStats(PlayerStats playerStats2);
}
