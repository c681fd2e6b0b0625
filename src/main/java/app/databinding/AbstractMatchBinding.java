/*
 * Abstract data-binding base for a layout bound to one Match; its constructor reserves one
 * observed local field slot for subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.team.Match;

public abstract class AbstractMatchBinding extends ViewDataBinding {
    public AbstractMatchBinding(View root, Object localFieldObject0) {
        super(localFieldObject0, root, 1);
    }
    public abstract void setMatch(Match value);
    public Match mMatch;
}
