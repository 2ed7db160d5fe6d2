package personalinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.navigation.Screen
import app.navigation.ScreenHandler
import app.navigation.ScreenStopped
import app.view.BaseFragment
import javax.inject.Inject

/**
 * Bound screen of the personal info wizard (the Java Hilt bases in this package extend it): binds the
 * layout, hands the binding to [bindView] (or to [onBindingCreated] with the binding as receiver) and
 * reports [screen] to the screen handler while started.
 */
abstract class PersonalInfoStepFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {

    @Inject
    lateinit var appScreenHandler: ScreenHandler

    abstract val screen: Screen

    var binding: B? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        checkNotNull(view) { "Pass a layout resource in the fragment constructor" }
        val bound: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        bound.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        binding = bound as B
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bound = binding!!
        bindView(bound, savedInstanceState)
        bound.onBindingCreated(savedInstanceState)
    }

    open fun bindView(binding: B, savedInstanceState: Bundle?) {}

    open fun B.onBindingCreated(savedInstanceState: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        appScreenHandler.onScreenStart(screen)
    }

    override fun onStop() {
        super.onStop()
        appScreenHandler.currentScreen = null
        appScreenHandler.events.post(ScreenStopped(screen))
    }

    companion object {
        /** The default value the click classes read from the steps (static). */
        const val INITIAL_VALUE = 0

        /** [INITIAL_VALUE] under the name the profession step's click class reads. */
        const val DEFAULT_INDEX = 0
    }
}
