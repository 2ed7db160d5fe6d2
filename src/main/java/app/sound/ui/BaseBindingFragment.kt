/*
 * Hilt base for the sound corner's fragments: injection goes through an entry point on the
 * fragment component, and the reported screen defaults to the inherited screen.
 */
package app.sound.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import app.navigation.Screen
import com.calvavo.corners.sound.SoundCornerFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Hilt base of the sound corner. */
abstract class BaseBindingFragment(@LayoutRes layoutRes: Int) : CornerBindingFragment<ViewDataBinding>(layoutRes) {
    /**
     * The cast throws for any subclass other than SoundCornerFragment, so only that fragment can
     * use this base.
     */
    override fun inject(component: Any) = (component as SoundCornerFragmentInjector).inject(this as SoundCornerFragment)

    /** The screen reported while this one shows. */
    open fun getScreenDefinition(): Screen = screen
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface SoundCornerFragmentInjector {
    fun inject(fragment: SoundCornerFragment)
}
