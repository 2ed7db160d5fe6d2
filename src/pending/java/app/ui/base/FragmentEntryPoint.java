package app.ui.base;

/**
 * The component from HiltFragment.generatedComponent() must implement this, or the cast in
 * inject() throws.
 */
public interface FragmentEntryPoint {
    void injectFragment (ResendCopyDialog s_chatFragment);
}
