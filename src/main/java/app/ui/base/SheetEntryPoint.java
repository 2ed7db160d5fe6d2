/*
 * Hilt entry point in the fragment component; HiltBottomSheetFragment casts its component to it to
 * inject a SheetFragment.
 */
package app.ui.base;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface SheetEntryPoint {
    void injectSheet (SheetFragment s_chatFragment);
}
