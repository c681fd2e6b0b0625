package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.MatchEventsFragment;

/**
 * Base bound to MatchEventsFragment through profile. It holds twenty views: fifteen text views,
 * three lists and two ConstraintLayout containers.
 */
public abstract class ProfileBinding4 extends ViewDataBinding {
    public MatchEventsFragment profile;
    public final AppCompatTextView statusText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView countText;
    public final RecyclerView recentList;
    public final AppCompatTextView teamNameText;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView timeText;
    public final ConstraintLayout infoLayout;
    public final AppCompatTextView goalsText;
    public final AppCompatTextView cardsText;
    public final AppCompatTextView subsText;
    public final RecyclerView goalsList;
    public final AppCompatTextView statsText;
    public final AppCompatTextView eventsText;
    public final RecyclerView cardsList;
    public final AppCompatTextView penaltiesText;
    public final AppCompatTextView lineupText;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    public final AppCompatTextView footerSubText;

    /**
     * All views are passed by position, and most parameters share the AppCompatTextView type. A
     * swapped pair still compiles but fills the wrong field.
     */
    public ProfileBinding4(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, RecyclerView recyclerView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, RecyclerView recyclerView2, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, RecyclerView recyclerView3, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15) {
        // Seven observable field slots are reserved for the subclass.
        super(obj, view, 7);
        this.statusText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.countText = appCompatTextView3;
        this.recentList = recyclerView;
        this.teamNameText = appCompatTextView4;
        this.scoreText = appCompatTextView5;
        this.timeText = appCompatTextView6;
        this.infoLayout = constraintLayout;
        this.goalsText = appCompatTextView7;
        this.cardsText = appCompatTextView8;
        this.subsText = appCompatTextView9;
        this.goalsList = recyclerView2;
        this.statsText = appCompatTextView10;
        this.eventsText = appCompatTextView11;
        this.cardsList = recyclerView3;
        this.penaltiesText = appCompatTextView12;
        this.lineupText = appCompatTextView13;
        this.footerLayout = constraintLayout2;
        this.footerText = appCompatTextView14;
        this.footerSubText = appCompatTextView15;
    }
}
