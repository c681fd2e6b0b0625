/*
 * Abstract binding base that holds a media item for a layout with no named views and no tracked
 * observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.velrivik.pitch.model.entities.collectid.CollectIdProductHistoryMediaItem;

public abstract class CollectIdMediaBinding extends ViewDataBinding {

    public CollectIdProductHistoryMediaItem mediaItem;

    public CollectIdMediaBinding(View rootView, Object bindingComponent) {
        super(bindingComponent, rootView, 0);
    }
}
