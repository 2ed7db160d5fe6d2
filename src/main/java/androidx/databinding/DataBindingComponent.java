package androidx.databinding;

/**
 * The app's data-binding component. Its binding adapters are all static, so it declares no
 * getters; bindings receive it and pass it on to their included bindings.
 */
public interface DataBindingComponent {
}
