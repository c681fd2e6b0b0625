/*
 * Declares the views of a match-stat card (title, value and subtitle texts and a CardView) and
 * four inputs: label, progress item, progress values and stat type. The concrete binding
 * implements their setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import se.velrivik.pitch.model.entities.statssdk.MatchStatProgressItem;
import se.velrivik.pitch.model.entities.statssdk.MatchStatType;

public abstract class MatchStatProgressBinding extends ViewDataBinding {
    public String label;
    public MatchStatProgressItem progressItem;
    public List<Integer> progressValues;
    public MatchStatType statType;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView subtitleText;
    public final CardView cardView;

    public MatchStatProgressBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatTextView valueText, AppCompatTextView subtitleText, CardView cardView) {
        // Passes zero local observable slots, so no LiveData or observable is registered for this
        // layout.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
    }

    public abstract void setLabel(String str);

    public abstract void setProgressItem(MatchStatProgressItem matchStatProgressItem);

    public abstract void setProgressValues(List<Integer> list);

    public abstract void setStatType(MatchStatType matchStatType);
}
