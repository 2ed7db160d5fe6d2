package app.ui.base;

/**
 * The component from HiltBottomSheetFragment.generatedComponent() must implement this, or the cast
 * in inject() throws.
 */
@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface SheetEntryPoint {
    void injectSheet (SheetFragment s_chatFragment);
}
