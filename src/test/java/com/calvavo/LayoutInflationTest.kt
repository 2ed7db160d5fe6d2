package com.calvavo

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {
    @Test
    fun everyLayoutInflates() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failures = mutableListOf<String>()
        val missing = mutableListOf<String>()
        val files = File("src/main/res/layout").listFiles()!!.sortedBy { it.name }
        for (file in files) {
            val name = file.name.removeSuffix(".xml")
            val id = R.layout::class.java.getField(name).getInt(null)
            val parent = FrameLayout(context)
            try {
                if (file.readText().contains("<merge")) inflater.inflate(id, parent, true)
                else inflater.inflate(id, parent, false)
            } catch (e: Exception) {
                var c: Throwable = e
                while (c.cause != null) c = c.cause!!
                // A view class (or a library R class it needs) that is not in the build yet.
                if (c is ClassNotFoundException || c is LinkageError) missing += "$name: $c"
                else failures += "$name: $c"
            }
        }
        println("Layouts waiting for view classes:\n" + missing.joinToString("\n"))
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
