/*
 * Base for a match preview binding whose only variable is a MatchEventsFragment stored in the
 * field named profile. It holds final references to label and value text views for average age,
 * average height, managers, kickoff, referee and stadium. It also holds three RecyclerViews for
 * home form, away form and head-to-head, and two ConstraintLayout containers. A generated subclass
 * passes all twenty views in one constructor call, and the constructor assigns them strictly by
 * position. The argument order must therefore match the field each view lands in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.comments.MatchEventsFragment;

public abstract class ProfileBinding4 extends ViewDataBinding {
    public MatchEventsFragment profile;
    public final AppCompatTextView averageAgeLabel;
    public final AppCompatTextView awayAverageAge;
    public final AppCompatTextView homeAverageAge;
    public final RecyclerView homeFormList;
    public final AppCompatTextView awayManagerName;
    public final AppCompatTextView homeManagerName;
    public final AppCompatTextView managersLabel;
    public final ConstraintLayout headToHeadLayout;
    public final AppCompatTextView averageHeightLabel;
    public final AppCompatTextView awayAverageHeight;
    public final AppCompatTextView homeAverageHeight;
    public final RecyclerView awayFormList;
    public final AppCompatTextView kickoffLabel;
    public final AppCompatTextView kickoff;
    public final RecyclerView headToHeadList;
    public final AppCompatTextView refereeLabel;
    public final AppCompatTextView referee;
    public final ConstraintLayout stadiumLayout;
    public final AppCompatTextView stadium;
    public final AppCompatTextView formLabel;

    public ProfileBinding4(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, RecyclerView recyclerView, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, RecyclerView recyclerView2, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, RecyclerView recyclerView3, AppCompatTextView appCompatTextView12, AppCompatTextView appCompatTextView13, ConstraintLayout constraintLayout2, AppCompatTextView appCompatTextView14, AppCompatTextView appCompatTextView15) {
        // Reserves 7 observable local-field slots for the subclass; the constructor only stores
        // the views.
        super(obj, view, 7);
        this.averageAgeLabel = appCompatTextView;
        this.awayAverageAge = appCompatTextView2;
        this.homeAverageAge = appCompatTextView3;
        // The three RecyclerView arguments land, in order, in homeFormList, awayFormList and
        // headToHeadList, not in list order of the fields.
        this.homeFormList = recyclerView;
        this.awayManagerName = appCompatTextView4;
        this.homeManagerName = appCompatTextView5;
        this.managersLabel = appCompatTextView6;
        // The first ConstraintLayout argument becomes headToHeadLayout and the second becomes
        // stadiumLayout.
        this.headToHeadLayout = constraintLayout;
        this.averageHeightLabel = appCompatTextView7;
        this.awayAverageHeight = appCompatTextView8;
        this.homeAverageHeight = appCompatTextView9;
        this.awayFormList = recyclerView2;
        this.kickoffLabel = appCompatTextView10;
        this.kickoff = appCompatTextView11;
        this.headToHeadList = recyclerView3;
        this.refereeLabel = appCompatTextView12;
        this.referee = appCompatTextView13;
        this.stadiumLayout = constraintLayout2;
        this.stadium = appCompatTextView14;
        this.formLabel = appCompatTextView15;
    }
}
