/*
 * Fragment-component Hilt entry point, which RalteDexGuidelinesBaseSheet casts its component to in
 * order to inject the bottom sheet.
 */
package app.raltedex;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.raltedex.RalteDexGuidelinesBottomSheet;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface GuidelinesSheetComponent {
  void injectGuidelinesSheet(RalteDexGuidelinesBottomSheet sheet);
}
