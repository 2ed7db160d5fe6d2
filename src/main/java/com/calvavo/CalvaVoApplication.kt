/*
 * Counts app launches. On each process start, onCreate reads a stored integer from the injected
 * SharedPreferences and writes it back plus one. It also registers itself for activity lifecycle
 * callbacks, whose handlers do nothing.
 */
package com.calvavo

import android.app.Activity
import android.app.Application
import app.base.BaseApplication
import android.content.SharedPreferences
import android.os.Bundle
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class CalvaVoApplication : BaseApplication(),Application.ActivityLifecycleCallbacks {

    @Inject
    lateinit var appPreferences: SharedPreferences

    override fun onCreate() {
        registerActivityLifecycleCallbacks(this)
        super.onCreate()
        // appPreferences is injected only during super.onCreate(), so this read must come after
        // that call. A missing key reads as 0, so the first launch stores 1.
        val launchCount = appPreferences.getInt("state__app_launched_count",0)
        // apply() writes in the background without blocking startup.
        appPreferences.edit().putInt("state__app_launched_count",launchCount + 1).apply()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
