package app.view

import android.app.Application
import app.navigation.LabelFormatter

abstract class App : Application() {

    lateinit var appStartListeners: gg.a_2<Set<@JvmSuppressWildcards LabelFormatter>>

    override fun onCreate() {
        super.onCreate()
        // Plants a debug tree into the logging forest
        val forest = sj.a_2.a
        val timberTree2 = sj.a_2.a_3()
        require(timberTree2 !== forest) { "Cannot plant Timber into itself." }
        synchronized(sj.a_2.b) {
            sj.a_2.b.add(timberTree2)
            // The array is rebuilt under the lock, so readers get a complete snapshot of the
            // trees.
            sj.a_2.c = sj.a_2.b.toTypedArray()
        }
        // Listeners run only after the tree is planted, so their logging is captured.
        appStartListeners.get().forEach {
            it.onStart()
        }
    }
}
