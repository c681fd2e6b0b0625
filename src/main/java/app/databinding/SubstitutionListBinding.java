/*
 * Declares the abstract base of a substitutions layout binding: it holds the two RecyclerViews and
 * the title label found in the layout, plus fields for the team, loading, label and
 * substitution-list variables that the abstract setters accept. Passing 0 as the local field count
 * means this base registers no LiveData or observable fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemBinding;
import se.velrivik.pitch.model.entities.match.SubstitutionModel;

public abstract class SubstitutionListBinding extends ViewDataBinding {

    public final RecyclerView homeList;
    public final RecyclerView awayList;
    public final AppCompatTextView titleLabel;

    public ItemBinding homeTeam;
    public ItemBinding awayTeam;
    public Boolean isLoaded;
    public String labelText;

    /**
     * Home and away substitutions are kept as separate lists, paired with homeList and awayList.
     */
    public List<SubstitutionModel> homeSubstitutions;
    public List<SubstitutionModel> awaySubstitutions;

    public SubstitutionListBinding(Object _bindingComponent, View _root, RecyclerView homeList, RecyclerView awayList, AppCompatTextView titleLabel) {
        super(_bindingComponent, _root, 0);
        this.homeList = homeList;
        this.awayList = awayList;
        this.titleLabel = titleLabel;
    }

    public abstract void setHomeTeam(@Nullable ItemBinding homeTeam);

    public abstract void setAwayTeam(@Nullable ItemBinding awayTeam);

    public abstract void setIsLoaded(@Nullable Boolean isLoaded);

    public abstract void setLabelText(@Nullable String labelText);

    public abstract void setHomeSubstitutions(@Nullable List<SubstitutionModel> substitutions);

    public abstract void setAwaySubstitutions(@Nullable List<SubstitutionModel> substitutions);
}
