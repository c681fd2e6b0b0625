package androidx.databinding;

/**
 * The component interface the data-binding compiler generates into the app. No binding adapter of
 * this app is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
