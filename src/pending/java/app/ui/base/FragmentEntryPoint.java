package app.ui.base;

/**
 * The component from HiltFragment.generatedComponent() must implement this, or the cast in
 * inject() throws.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentEntryPoint {
    void injectFragment (ResendCopyDialog s_chatFragment);
}
