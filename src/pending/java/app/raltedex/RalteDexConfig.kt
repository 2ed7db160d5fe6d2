package app.raltedex

import app.remoteconfig.RemoteConfigManager2
import guideline.GuidelineItem
import com.calvavo.core.remoteconfig.models.Guideline
import com.calvavo.core.remoteconfig.models.ReportTag

class RalteDexConfig(val remoteConfig: RemoteConfigManager2) {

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
