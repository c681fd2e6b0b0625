/*
 * Base binding with three variables, a LiveData table, a visibility flag and a click listener,
 * each set through an abstract setter, with one observable field slot passed to the superclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.model.entities.team.Table;

public abstract class TableBinding2 extends ViewDataBinding {

    public LiveData<Table> table;
    public Boolean visibleFlag;
    public View.OnClickListener clickListener;

    public TableBinding2(View root, Object component) {
        super(component, root, 1);
    }

    public abstract void setTable(LiveData<Table> value);

    public abstract void setVisibleFlag(Boolean value);

    public abstract void setClickListener(View.OnClickListener value);
}
