/*
 * Holds the title text of a table header and a LiveData table variable, and inflates the
 * item_table_header layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.ajansnaber.goztepe.R;

import se.velrivik.pitch.model.entities.team.Table;

public abstract class TableHeaderBinding extends ViewDataBinding {
    public static final int INITIAL_STATE;

    public LiveData<Table> table;

    public final TextView titleText;

    static {
        INITIAL_STATE = 0;
    }

    public TableHeaderBinding(Object dataBindingComponent, View root, TextView titleText) {
        // Reserves one observed-field slot in the base class.
        super(dataBindingComponent, root, 1);
        this.titleText = titleText;
    }

    public abstract void setTable(LiveData<Table> table);

    public static TableHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil returns the binding registered for item_table_header. With attachToRoot
        // true the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.item_table_header, root, attachToRoot);
    }
}
