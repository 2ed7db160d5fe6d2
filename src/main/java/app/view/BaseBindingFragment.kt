/*
 * Fragment base class that turns the layout inflated by its Fragment superclass into a data
 * binding and manages how long that binding lives. onCreateView binds the view and ties it to the
 * view lifecycle, onViewCreated passes it to the onBindingCreated hook, and onDestroyView clears
 * it. As a result, binding is non-null only between view creation and view destruction.
 */
package app.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDeepLinkRequest
import com.calvavo.core.state.BaseStateViewModel

abstract class BaseBindingFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : BaseFragment(layoutRes) {
    var binding: B? = null

    // region ///////////////////////////////////////////////////////////////////////// Fragment util methods
    /**
     * Hands [stateHandler] to the view model's state observer, bound to the view's lifecycle owner.
     */
    fun <S : Any> BaseStateViewModel<S>.observeState(
        stateHandler: (state: S) -> Unit
    ) {
        observe(viewLifecycleOwner, stateHandler)
    }

    fun navigateToUrl(url: String) {
        // If parsing throws for any reason, uri becomes null and the method does nothing.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }

        if (uri != null) {
            // Navigation errors, such as no destination matching the deep link, are printed
            // instead of crashing.
            try {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                    NavDeepLinkRequest(uri, null, null), null, null
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    // endregion ////////////////////////////////////////////////////////////////////////

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, null)

        // A zero layout resource leaves the superclass with no view, so this fails fast with an
        // IllegalStateException.
        checkNotNull(view) {
            "Override onCreateBinding or" +
            " pass a layout resource in the fragment constructor"
        }

        // The !! throws when the layout is not a data binding layout, and the cast to B below is
        // unchecked.
        val binding: ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!
        binding.lifecycleOwner = viewLifecycleOwner
        this.binding = binding as B

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(binding!!, savedInstanceState)
    }

    open fun onBindingCreated(binding: B, savedInstanceState: Bundle?) {
        // TO BE OVERRIDDEN
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
