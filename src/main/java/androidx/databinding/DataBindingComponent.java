package androidx.databinding;

/**
 * Normally generated for the app: it has no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
