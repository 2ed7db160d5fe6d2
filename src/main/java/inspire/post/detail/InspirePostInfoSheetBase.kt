/*
 * Gives a bottom sheet the Hilt wiring it needs to be injected. onAttach makes the first call to
 * generatedComponent, which creates the component manager that later calls reuse. The sheet's
 * context, layout inflater and view-model factory are all routed through FragmentComponentManager
 * or Hilt's default factories.
 */
package inspire.post.detail

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hilt base of the post status sheet ([InspirePostInfoBottomSheet]): builds the fragment component
 * once, wraps the context and inflater, and injects the sheet on attach.
 */
abstract class InspirePostInfoSheetBase : BottomSheetDialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Volatile so that the unlocked first read in generatedComponent sees a manager another thread
     * stored inside the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    /**
     * Stops a second injection when the same fragment instance is attached again.
     */
    private var injected = false

    override fun generatedComponent(): Any {
        // Double-checked: the lock is taken only while no manager exists, and the second null
        // check inside it keeps two threads from each creating one.
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: FragmentComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override fun getContext(): Context? {
        // With no host context (before attach or after detach) this returns null rather than a
        // wrapper.
        if (super.getContext() == null) return null
        // The wrapper is built once and then reused, so it keeps the first host context it
        // wrapped.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext()!!, this)
        }
        return contextWrapper
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as InspirePostInfoSheetInjector).inject(this as InspirePostInfoBottomSheet)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Each call wraps the parent's inflater again, so layouts inflated with it go through the
        // fragment component's context wrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's fragment factory creates the sheet's view models, falling back on the superclass
     * factory as its delegate.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}

/**
 * onAttach injects the sheet through this entry point. Its cast assumes every subclass is an
 * InspirePostInfoBottomSheet, and any other subclass fails with a ClassCastException.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface InspirePostInfoSheetInjector {
    fun inject(sheet: InspirePostInfoBottomSheet)
}
