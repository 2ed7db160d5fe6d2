/*
 * Declares the Hilt entry point through which the fragment component injects a ComicCornerFragment
 * instance.
 */
package app.comic.hilt;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

import com.calvavo.corners.comic.ComicCornerFragment;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface ComicCornerInjector {
    void injectFragment(ComicCornerFragment comicCornerFragment);
}
