/*
 * Checks that RemoteConfigManager2 serves in-app defaults before any fetch. manager() registers
 * the Firebase registrars on the shadow package manager and creates the manager through
 * RemoteConfigModule. It then waits until the defaults are readable. The tests read long, int,
 * boolean and string values, and one JSON lookup that cannot parse.
 */
package app.remoteconfig

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigDefaultsTest {

    private fun manager(): RemoteConfigManager2 {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the Firebase component registrars that the merged manifest would declare
        shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
            packageName = context.packageName
            name = "com.google.firebase.components.ComponentDiscoveryService"
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.remoteconfig.RemoteConfigRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.abt.component.AbtRegistrar",
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        })
        val manager = RemoteConfigModule.remoteConfigManager(context)
        // the defaults are stored on a background executor
        val deadline = System.currentTimeMillis() + 5000
        // getLong reads 0 until the defaults land and 50 afterwards, so the loop stops at the
        // first nonzero read or after 5 seconds. Each round idles the main looper and sleeps 20
        // ms.
        while (manager.getLong("notifications__history_items_count") == 0L && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return manager
    }

    @Test
    fun servesDefaultsFromResources() {
        val manager = manager()
        // Each typed getter reads the same default resource; the string key is read through
        // getValue.
        assertEquals(50L, manager.getLong("notifications__history_items_count"))
        assertEquals(30, manager.getInt("chat_max_duration_mins"))
        assertFalse(manager.getBoolean("app_update_forced"))
        assertEquals("Chat now cta", manager.getValue("chat_now_cta"))
    }

    @Test
    fun unparsableJsonConfigGivesNull() {
        // chat_now_cta holds plain text, not a JSON array, so asking for Array<Any> yields null
        // instead of throwing.
        assertNull(manager().get("chat_now_cta", Array<Any>::class.java))
    }
}
