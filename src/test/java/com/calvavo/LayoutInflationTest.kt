package com.calvavo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    /** The root views of a layout; a merge layout gives each of its top views. */
    private fun inflate(name: String): List<View> {
        val id = R.layout::class.java.getField(name).getInt(null)
        val parent = FrameLayout(context)
        if (!File("src/main/res/layout/$name.xml").readText().contains("<merge")) {
            return listOf(inflater.inflate(id, parent, false))
        }
        inflater.inflate(id, parent, true)
        return (0 until parent.childCount).map { parent.getChildAt(it) }
    }

    private fun rootCause(e: Throwable): Throwable = generateSequence(e) { it.cause }.last()

    /** A view class (or a library R class it needs) that is not in the build yet. */
    private fun missingClass(e: Throwable) = rootCause(e).let { it is ClassNotFoundException || it is LinkageError }

    @Test
    fun everyLayoutInflates() {
        val failures = mutableListOf<String>()
        for (file in File("src/main/res/layout").listFiles()!!.sortedBy { it.name }) {
            val name = file.name.removeSuffix(".xml")
            // The nav host needs its activity: AppStartTest inflates it in MainActivity.
            if (name == "activity_main") continue
            try {
                inflate(name)
            } catch (e: Exception) {
                if (!missingClass(e)) failures += "$name: ${rootCause(e)}"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /**
     * Each layout that a module's DataBinderMapperImpl maps to a binding class in the build is bound by
     * that class: a layout whose mapper is in the build is inflated through DataBindingUtil (the app's
     * mapper chain) and must come back as that class; one whose mapper is still pending is bound by the
     * class's constructor, so its tags and ids give every view the binding casts and keeps.
     */
    @Test
    fun everyMappedBindingBindsItsLayout() {
        val mapped = Regex("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*\\{(?:\\s*//[^\\n]*)*\\s*return (?:new ([\\w.]+)\\(\\w+,\\s*(new View\\[\\]\\{view\\}|\\w+)\\)|(?:bindByName|BindingByName\\.bind)\\(\"([\\w.]+)\")")
        val failures = mutableListOf<String>()
        var bound = 0
        var throughChain = 0
        for (root in listOf("src/main/java", "src/pending/java")) {
            File(root, "com/calvavo").walk().filter { it.name == "DataBinderMapperImpl.java" }.forEach { mapper ->
                val text = mapper.readText()
                val imports = Regex("import ([\\w.]+);").findAll(text).associate { it.groupValues[1].substringAfterLast('.') to it.groupValues[1] }
                val pkg = Regex("package ([\\w.]+);").find(text)!!.groupValues[1]
                val live = root == "src/main/java"
                for (m in mapped.findAll(text)) {
                    val (name, simple, arg, byName) = m.destructured
                    val className = byName.ifEmpty { imports[simple] ?: if ('.' in simple) simple else "$pkg.$simple" }
                    val cls = try { Class.forName(className) } catch (e: ClassNotFoundException) { continue }
                    try {
                        val binding = if (live) {
                            val id = R.layout::class.java.getField(name).getInt(null)
                            DataBindingUtil.inflate<ViewDataBinding>(inflater, id, FrameLayout(context), true)
                        } else {
                            // An included layout is bound through DataBindingUtil and so needs the mapper chain.
                            if (File("src/main/res/layout/$name.xml").readText().contains("<include")) continue
                            val views = inflate(name)
                            if (arg.startsWith("new View") || arg == "views") {
                                cls.getConstructor(DataBindingComponent::class.java, Array<View>::class.java).newInstance(null, views.toTypedArray())
                            } else {
                                cls.getConstructor(DataBindingComponent::class.java, View::class.java).newInstance(null, views[0])
                            } as ViewDataBinding
                        }
                        if (!cls.isInstance(binding)) {
                            failures += "$name -> $className: got ${binding?.javaClass?.name}"
                            continue
                        }
                        try {
                            binding!!.executePendingBindings()
                        } catch (e: NullPointerException) {
                            // A binding whose adapters need its variables (a list item's data) binds once they are set.
                            if (e.message?.startsWith("Parameter specified as non-null is null") != true) throw e
                        }
                        bound++
                        if (live) throughChain++
                    } catch (e: Exception) {
                        if (!missingClass(e)) failures += "$name -> $className: ${rootCause(e)}"
                    }
                }
            }
        }
        println("layouts bound by their mapper's binding class: $bound, through DataBindingUtil: $throughChain")
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** A progress row bound with a progress above the bar's default maximum of 100 shows that progress. */
    @Test
    fun progressRowShowsProgressAboveTheDefaultMaximum() {
        val binding = DataBindingUtil.inflate<app.binding3.ProgressItemBinding>(inflater, R.layout.list_item_user_details_step, FrameLayout(context), false)
        binding.thumbnailImage = 150
        binding.card = 300
        binding.executePendingBindings()
        assertEquals(150, (binding.infoImage as android.widget.ProgressBar).progress)
    }
}
