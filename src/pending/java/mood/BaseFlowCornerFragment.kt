package mood

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import app.corners.mood.InitialStateReducer
import com.calvavo.corners.flow.FlowCornerFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Hilt base of the guided corner screens. */
abstract class BaseFlowCornerFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : CornerBindingFragment<B>(layoutRes) {
    override fun inject(component: Any) = (component as FlowCornerFragmentInjector).inject(this as FlowCornerFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface FlowCornerFragmentInjector {
    fun inject(fragment: FlowCornerFragment)
}

/** Leaving the guided screens starts the shared flow state over (list, position, selection, loads). */
val ErrorAction = InitialStateReducer
