/*
 * Hilt entry point installed in the fragment component that exposes onRalteDexEvent for a
 * RalteDexFragment.
 */
package app.raltedex;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.raltedex.RalteDexFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface RalteDexCallback {
  void onRalteDexEvent(RalteDexFragment chatFragment);
}
