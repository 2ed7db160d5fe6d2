/*
 * Holds two Hilt bases for the guided corner screens that follow one pattern. inject receives a
 * component object, casts it to the base's own entry point, and casts the fragment to its concrete
 * screen. A subclass of any other concrete type fails with a ClassCastException when injected.
 */
package mood

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.corners.injection.CornerBindingFragment
import com.calvavo.corners.flow.FlowCornerFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** Hilt base of the guided corner screens. */
abstract class BaseFlowCornerFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : CornerBindingFragment<B>(layoutRes) {
    /**
     * Because of this cast, only FlowCornerFragment can extend this base.
     */
    override fun inject(component: Any) = (component as FlowCornerFragmentInjector).inject(this as FlowCornerFragment)
}

/**
 * Entry point through which the base's inject reaches the flow screen's members.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface FlowCornerFragmentInjector {
    fun inject(fragment: FlowCornerFragment)
}

/** Hilt base of the mood pick. */
abstract class BaseFlowCornerMoodFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : CornerBindingFragment<B>(layoutRes) {
    /**
     * Same cast pattern, this time for the mood pick screen and its own entry point.
     */
    override fun inject(component: Any) = (component as FlowCornerMoodFragmentInjector).inject(this as com.calvavo.corners.flow.FlowCornerMoodFragment)
}

@EntryPoint
@InstallIn(FragmentComponent::class)
interface FlowCornerMoodFragmentInjector {
    fun inject(fragment: com.calvavo.corners.flow.FlowCornerMoodFragment)
}

/** [app.corners.mood.ErrorAction], under the package the guided screen imports it from. */
val ErrorAction = app.corners.mood.ErrorAction
