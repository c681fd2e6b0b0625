/*
 * Abstract contract for a series list binding: a subclass implements three setters for the list,
 * the ClickListener and the ItemBinding held in the fields; the constructor reserves no observable
 * slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.binding.ItemBinding;
import app.chat.listeners.ClickListener;
import se.velrivik.pitch.model.entities.series.Series;

public abstract class SeriesListBinding2 extends ViewDataBinding {
    public List<Series> seriesList;
    public ClickListener seriesState;
    public ItemBinding<Series> seriesPaged;

    public SeriesListBinding2(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setSeriesPaged(ItemBinding<Series> itemBinding);

    public abstract void setSeriesList(List<Series> list);

    public abstract void setSeriesState(ClickListener clickListener);
}
