package app.comic.hilt;

import com.calvavo.corners.comic.ComicCornerFragment;

/**
 * The object from generatedComponent() is cast to this to inject a ComicCornerFragment.
 */
public interface ComicCornerInjector {
    void injectFragment(ComicCornerFragment comicCornerFragment);
}
