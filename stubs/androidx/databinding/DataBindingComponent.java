package androidx.databinding;

/**
 * Stand-in, in stubs/, for the data binding runtime's interface (androidx.databinding:databinding-runtime is not
 * served). The app's bindings use no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
