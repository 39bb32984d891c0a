package androidx.databinding;

/**
 * The binding adapters in this project are all static, so the component the data binding runtime
 * passes around has no getters.
 */
public interface DataBindingComponent {
}
