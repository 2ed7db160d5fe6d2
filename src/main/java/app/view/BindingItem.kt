/*
 * Base Groupie item for data-binding layouts. It creates the binding with DataBindingUtil.bind and
 * casts it to B on each bind. It stores the binding for getContext, passes it to bindItem, then
 * executes pending bindings so the bound values show immediately.
 */
package app.view

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.viewbinding.BindableItem

abstract class BindingItem<B : ViewDataBinding>(
    private val layoutRes: Int,
) : BindableItem<ViewDataBinding>() {
    var binding: B? = null

    final override fun getLayout(): Int = layoutRes

    override fun bind(viewBinding: ViewDataBinding, position: Int) {
        binding = viewBinding as B
        bindItem(viewBinding, position)

        viewBinding.executePendingBindings()
    }

    override fun initializeViewBinding(view: View): ViewDataBinding = DataBindingUtil.bind<ViewDataBinding>(view)!!

    open fun bindItem(viewBinding: B, position: Int) {}

    /**
     * Throws if called before the first bind, because binding is null until then.
     */
    fun getContext(): Context = binding!!.root.context
}
