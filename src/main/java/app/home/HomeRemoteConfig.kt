/*
 * Reads home feature switches and lists from remote config by fixed keys.
 */
package app.home

import app.remoteconfig.RemoteConfigManager2
import com.calvavo.core.remoteconfig.models.MwarriorPledges
import feature.prefs.IntListPreferences

class HomeRemoteConfig constructor(
    val remoteConfigManager: RemoteConfigManager2,
    intListPreferences: IntListPreferences,
) {

    fun isChatRequestUnderMaintenance(): Boolean {
        return remoteConfigManager.getBoolean("home__is_chat_request_under_maintenance")
    }

    fun getPledges(): List<MwarriorPledges> {
        // The JSON config is parsed as an array, and a null result becomes an empty list.
        return remoteConfigManager.getJsonConfig("mwarrior_pledges_list_items", Array<MwarriorPledges>::class.java).orEmpty().toList()
    }

}
