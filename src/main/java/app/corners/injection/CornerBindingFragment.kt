/*
 * Sets up Hilt for fragments through one component manager: it is built lazily, supplies the
 * component that onAttach injects from, and wraps both the context and the layout inflater. Once
 * the view exists, the layout's data binding is found and handed down; CornerBindingFragment casts
 * it to its type parameter and calls its three hooks in a fixed order. Injection must finish
 * before onStart, which reads the injected screen handler.
 */
package app.corners.injection

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.Screen
import app.navigation.ScreenHandler
import app.navigation.ScreenStopped
import app.view.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

/**
 * Hilt base of the corner, bot and payment screens: it builds the fragment component once, wraps the
 * context and inflater, injects the screen on attach through [inject], binds the layout and hands the
 * binding to [onViewBinding], and reports [screen] to the screen handler while started.
 */
abstract class HiltScreenFragment(@LayoutRes layoutRes: Int) :
    BaseFragment(layoutRes), GeneratedComponentManager<Any> {

    /**
     * Filled in by inject during onAttach; reading it before then throws, as with any unset
     * lateinit property.
     */
    @Inject
    lateinit var appScreenHandler: ScreenHandler

    abstract val screen: Screen

    /**
     * Volatile so that the double-checked lock in generatedComponent sees a manager another thread
     * has just stored.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    /**
     * Keeps a second onAttach on the same instance from injecting again.
     */
    private var injected = false

    /** Injects this screen from the fragment component (an entry point's members-injection method). */
    protected abstract fun inject(component: Any)

    /**
     * Reads without the lock first and checks again inside it, so concurrent callers all share one
     * manager.
     */
    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /**
     * Returns null while the fragment has no host. Otherwise it returns the Hilt wrapper, not the
     * host's context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null) return null
        ensureContextWrapper()
        return contextWrapper
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // Callers reach this only with a host context: getContext checks first, and onAttach
            // calls it after super.onAttach.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext()!!, this)
        }
    }

    /**
     * The wrapper is made before injecting so the context is ready for anything injection touches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    /**
     * Inflation goes through a Hilt context wrapper built from the inflater, so layouts inflate
     * under this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * View models from the default factory go through Hilt's fragment factory, which falls back to
     * the superclass factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * If the superclass inflates no view, returns null. The !! throws when the layout is not a
     * data binding layout. The lifecycle owner ties binding observation to the view's lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        val bound = DataBindingUtil.bind<ViewDataBinding>(view)!!
        bound.lifecycleOwner = viewLifecycleOwner
        return bound.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBinding finds the binding that onCreateView created on the same root.
        onViewBinding(DataBindingUtil.getBinding(view)!!, savedInstanceState)
    }

    /** Receives the layout's binding once the view exists. */
    protected abstract fun onViewBinding(binding: ViewDataBinding, savedInstanceState: Bundle?)

    override fun onStart() {
        super.onStart()
        // The screen is reported on every start, so returning from the back stack reports it
        // again.
        appScreenHandler.onScreenStart(screen)
    }

    override fun onStop() {
        super.onStop()
        // The current screen is cleared before the stopped event is posted.
        appScreenHandler.currentScreen = null
        appScreenHandler.events.post(ScreenStopped(screen))
    }
}

/**
 * [HiltScreenFragment] with the hooks the screens override: the binding
 * untyped ([onBind], [onBindingReady]) or as receiver ([onBindingCreated]).
 */
abstract class CornerBindingFragment<B : ViewDataBinding>(@LayoutRes layoutRes: Int) : HiltScreenFragment(layoutRes) {

    /**
     * The cast to B is not checked at runtime; a binding of another type fails only where a
     * subclass uses it as B.
     */
    @Suppress("UNCHECKED_CAST")
    final override fun onViewBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val bound = binding as B
        // The hooks run in this order: onBind, onBindingReady, then onBindingCreated on the
        // binding.
        onBind(bound, savedInstanceState)
        onBindingReady(bound, savedInstanceState)
        bound.onBindingCreated(savedInstanceState)
    }

    /**
     * The three hooks do nothing by default, so a screen overrides only the ones it needs.
     */
    open fun onBind(binding: ViewDataBinding, savedInstanceState: Bundle?) {}

    open fun onBindingReady(binder: ViewDataBinding, savedInstanceState: Bundle?) {}

    open fun B.onBindingCreated(savedInstanceState: Bundle?) {}
}
