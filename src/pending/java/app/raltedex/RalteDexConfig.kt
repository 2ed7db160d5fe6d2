package app.raltedex

import app.remoteconfig.RemoteConfigManager2
import javax.inject.Inject
import guideline.GuidelineItem
import com.calvavo.core.remoteconfig.models.Guideline
import com.calvavo.core.remoteconfig.models.ReportTag

class RalteDexConfig @Inject constructor(@JvmField val remoteConfig: RemoteConfigManager2) {

    // The names the screen's helpers read the remote config by.
    val configSource: RalteDexConfig get() = this
    val config: RemoteConfigManager2 get() = remoteConfig
    val source: RemoteConfigManager2 get() = remoteConfig
    val values: RemoteConfigManager2 get() = remoteConfig
    val provider: RemoteConfigManager2 get() = remoteConfig

    fun getString(key: String): String = remoteConfig.getString(key)

    fun getText(key: String): String = remoteConfig.getString(key)

    fun <T> getObject(key: String, c: Class<T>): T? = remoteConfig.getJsonConfig(key, c)

    fun fetchGuidelines(): List<GuidelineItem> {
        // When getJsonConfig returns null the result is an empty list, never null; each Guideline
        // is copied field by field into a GuidelineItem.
        return remoteConfig.getJsonConfig("peer_chat_guidelines_list", Array<Guideline>::class.java)?.toList()?.map {
            GuidelineItem(
                id = it.id,
                type = it.type,
                title = it.title,
                guideline = it.guideline
            )
        } ?: emptyList()
    }

    fun fetchGuidelinesTitle(): String {
        return remoteConfig.getString("peer_chat_guidelines_title")
    }

    fun fetchReportTags(): List<ReportTag> {
        // A null parse also gives an empty list here.
        return remoteConfig.getJsonConfig("peer_chat__report_user_tags", Array<ReportTag>::class.java)?.toList() ?: emptyList()
    }

}
