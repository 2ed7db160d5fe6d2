package app.criteria

import com.calvavo.core.remoteconfig.models.Criteria

/**
 * One criteria row read from remote config (an id, its type, a title, a description and an optional
 * call to action), as the screens list it: the wallet's cash FAQs and the RalteDex criteria.
 */
data class CriteriaModel(
    val id: Int,
    val type: Int,
    val title: String,
    val description: String,
    val ctaText: String? = null
)

/** Remote-config criteria as rows, in the order given. */
fun List<Criteria>.toCriteriaModels(): List<CriteriaModel> =
    map { CriteriaModel(it.id, it.type, it.title, it.description, it.ctaText) }

/** [toCriteriaModels] in call form. */
@JvmName("criteriaModelsOf")
fun toCriteriaModels(list: List<Criteria>): List<CriteriaModel> = list.toCriteriaModels()
