package androidx.databinding;

/**
 * The component interface the data-binding compiler writes; the app has no instance binding
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
