/*
 * Abstract binding base for a subscription shelf bottom sheet, holding its close button, recycler
 * and subscribe button views, plus the bottom sheet variable that concrete bindings set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import se.velrivik.pitch.ui.fragment.zaltalio.SubscriptionShelfBottomSheet;

public abstract class SubscriptionShelfBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;
    public final RecyclerView recycler;
    public final MaterialButton subscribeButton;
    public SubscriptionShelfBottomSheet bottomSheet;

    public SubscriptionShelfBinding(Object bindingComponent, View root, AppCompatImageButton closeButton, RecyclerView recycler, MaterialButton subscribeButton) {
        // 5 is the count of local observable fields a subclass may register.
        super(bindingComponent, root, 5);
        this.closeButton = closeButton;
        this.recycler = recycler;
        this.subscribeButton = subscribeButton;
    }
}
