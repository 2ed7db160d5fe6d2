package splashscreen

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.navigation.Screen
import app.view.BaseBindingActivity
import com.calvavo.core.state.BaseStateViewModel

/**
 * A bound screen (layout [layoutRes], bound with DataBindingUtil) that reports [screenRoute] as its
 * screen and observes its view model while its view lives.
 */
abstract class BaseScreenFragment(@LayoutRes layoutRes: Int) : BaseBindingActivity<ViewDataBinding>(layoutRes) {

    abstract val screenRoute: Screen

    override fun getScreen(): Screen = screenRoute

    fun <S : Any> observe(viewModel: BaseStateViewModel<S>, observer: (S) -> Unit) =
        viewModel.observe(viewLifecycleOwner, observer)
}
