/*
 * Abstract binding base that keeps one image view and a public LiveData holder field for
 * subclasses; it passes 0 local observables to ViewDataBinding, so no LiveData is registered here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.utils.ViewExtensionsKt;

public abstract class ImageBaseBinding extends ViewDataBinding {

    public se.velrivik.pitch.utils.TabItem<LiveData<Integer>> liveDataCache;

    public final  AppCompatImageView imageView;

    public ImageBaseBinding(Object component, View root, AppCompatImageView imageView) {
        super(component, root, 0);

        this.imageView= imageView;
    }
}
