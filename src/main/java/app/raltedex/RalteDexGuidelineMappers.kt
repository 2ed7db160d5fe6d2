package app.raltedex

import app.peerchatitems.GuidelineItem
import com.calvavo.core.remoteconfig.models.Criteria

/**
 * The chat screen's remote-config criteria as guideline lines (the extension guidelines sheet lists
 * them): each Criteria copied field by field, as [RalteDexConfig.fetchGuidelines] does.
 */
object RalteDexGuidelineMappers {
    fun toCriteriaModels(list: List<Criteria>): List<GuidelineItem> =
        list.map { GuidelineItem(id = it.id, type = it.type, title = it.title, guideline = it.description) }
}
