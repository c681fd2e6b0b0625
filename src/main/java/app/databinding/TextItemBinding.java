/*
 * Abstract binding holding one label TextView and a stoppage-time item, with no observable local
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.events.MatchEvent2;

public abstract class TextItemBinding extends ViewDataBinding {
    public MatchEvent2.StoppageTime item;
    public final TextView label;

    public TextItemBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
