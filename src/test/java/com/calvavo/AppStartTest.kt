package com.calvavo

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startCountsLaunches() {
        val app = ApplicationProvider.getApplicationContext<CalvaVoApplication>()
        assertEquals(1, app.appPreferences.getInt("state__app_launched_count", 0))
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
}
