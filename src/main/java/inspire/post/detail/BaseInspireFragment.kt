package inspire.post.detail

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import app.navigation.Screen
import com.calvavo.inspire.post.InspirePostFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Hilt base of the create-post screen: the screens' binding base with its hooks under the names the
 * screen overrides ([analyticsScreen] is the screen reported while started, [onViewBound] gets the binding).
 */
abstract class BaseInspireFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : CornerBindingFragment<B>(layoutRes) {

    abstract val analyticsScreen: Screen

    override val screen: Screen
        get() = analyticsScreen

    open fun B.onViewBound(savedInstanceState: Bundle?) {}

    final override fun B.onBindingCreated(savedInstanceState: Bundle?) = onViewBound(savedInstanceState)

    override fun inject(component: Any) = (component as InspirePostFragmentInjector).inject(this as InspirePostFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface InspirePostFragmentInjector {
    fun inject(fragment: InspirePostFragment)
}
