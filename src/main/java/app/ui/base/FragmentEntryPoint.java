/*
 * Hilt entry point in the fragment component; HiltFragment casts its component to it to inject a
 * ResendCopyDialog.
 */
package app.ui.base;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentEntryPoint {
    void injectFragment (ResendCopyDialog s_chatFragment);
}
