package detail

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import app.navigation.Screen
import com.calvavo.inspire.post.InspirePostDetailFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Hilt base of the post detail screen: the screens' binding base, reporting [screenInfo] while
 * started; the binding arrives in onBindingReady.
 */
abstract class BaseBindingFragment(@LayoutRes layoutRes: Int) : CornerBindingFragment<ViewDataBinding>(layoutRes) {

    abstract val screenInfo: Screen

    override val screen: Screen
        get() = screenInfo

    override fun inject(component: Any) = (component as InspirePostDetailFragmentInjector).inject(this as InspirePostDetailFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface InspirePostDetailFragmentInjector {
    fun inject(fragment: InspirePostDetailFragment)
}
