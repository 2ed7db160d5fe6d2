package app.ui.base;

/**
 * The component from HiltBottomSheetFragment.generatedComponent() must implement this, or the cast
 * in inject() throws.
 */
public interface SheetEntryPoint {
    void injectSheet (SheetFragment s_chatFragment);
}
