/*
 * Data binding base for a league table. It exposes the container, the empty view and the included
 * header binding, and holds the Table LiveData, the per-entry ItemBinding and a row height, each
 * set through an abstract setter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.ItemBinding;

import se.velrivik.pitch.model.entities.team.Table;
import se.velrivik.pitch.model.entities.team.TableEntry;

public abstract class LeagueTableBinding extends ViewDataBinding {

    public LiveData<Table> table;
    public ItemBinding<TableEntry> tableEntries;
    public Float rowHeight;
    public final LinearLayout container;
    public final View emptyView;
    public final TableHeaderBinding header;

    public LeagueTableBinding(Object bindingComponent, View root, LinearLayout container, View emptyView, TableHeaderBinding header) {
        // Reserves two observable field slots for subclasses to register.
        super(bindingComponent, root, 2);
        this.container = container;
        this.emptyView = emptyView;
        this.header = header;
    }

    public abstract void setRowHeight(Float rowHeight);

    public abstract void setTableEntries(ItemBinding<TableEntry> tableEntries);

    public abstract void setTable(LiveData<Table> table);
}
