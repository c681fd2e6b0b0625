/*
 * Base for a pass statistics layout. It keeps one PlayerStats variable, five CircularProgressBar
 * views and a passes text view. A subclass must implement setPlayerStats.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.model.entities.response.PlayerStats;

public abstract class PlayerStatsCircleBinding extends ViewDataBinding {
    public PlayerStats playerStats;
    public final CircularProgressBar longPassAccuracyProgress;
    public final CircularProgressBar oppositionHalfPassAccuracyProgress;
    public final CircularProgressBar ownHalfPassAccuracyProgress;
    public final CircularProgressBar passAccuracyProgress;
    public final AppCompatTextView passesText;
    public final CircularProgressBar shortPassAccuracyProgress;

    public PlayerStatsCircleBinding(Object obj, View view, CircularProgressBar circularProgressBar, CircularProgressBar circularProgressBar2, CircularProgressBar circularProgressBar3, CircularProgressBar circularProgressBar4, AppCompatTextView appCompatTextView, CircularProgressBar circularProgressBar5) {
        // Reserves zero local-field slots, so the subclass registers no observable fields for
        // change callbacks.
        super(obj, view, 0);
        this.longPassAccuracyProgress = circularProgressBar;
        this.oppositionHalfPassAccuracyProgress = circularProgressBar2;
        this.ownHalfPassAccuracyProgress = circularProgressBar3;
        this.passAccuracyProgress = circularProgressBar4;
        this.passesText = appCompatTextView;
        this.shortPassAccuracyProgress = circularProgressBar5;
    }

    public abstract void setPlayerStats(PlayerStats playerStats2);
}
