/*
 * Lets Hilt inject the corners hub: the fragment component is cast to the entry point below, which
 * injects the fragment; the fragment must be a CornersFragment or that cast throws.
 */
package app.corners.injection

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.calvavo.corners.CornersFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Hilt base of the corners hub. */
abstract class BaseCornersFragment(@LayoutRes layoutRes: Int) : CornerBindingFragment<ViewDataBinding>(layoutRes) {
    override fun inject(component: Any) = (component as CornersFragmentInjector).inject(this as CornersFragment)
}

/**
 * Installed in the fragment component, so the component that inject receives implements this
 * interface.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface CornersFragmentInjector {
    fun inject(fragment: CornersFragment)
}
