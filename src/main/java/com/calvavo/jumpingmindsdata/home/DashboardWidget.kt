/*
 * Models one dashboard widget as a tree node: an id, a nullable type, optional display data and
 * nested subWidgets of the same class. Only data is mutable, so content can be replaced while id,
 * type and children stay fixed.
 */
package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

@Keep
data class DashboardWidget(val id: String,
                           val type: DashboardWidgetType?,
                           val subWidgets: List<DashboardWidget>? = listOf(),
                           var data: DashboardWidgetData?) {
    /**
     * Known id values for particular widgets; they are plain strings, so a mismatch with id is not
     * caught at compile time.
     */
    companion object {
        const val WIDGET_CYTEVIA_ID = "banner_card_cytevia_activities"
        const val WIDGET_PEER_CHAT_ID = "banner_card_peer_chat"
        const val WIDGET_RALTEDEX_REQUESTS_FOR_MWARRIORS_ID = "banner_card_chat_requests"
        const val WIDGET_ATTACH_PHONE_NUMBER = "banner_card_attach_phone_number"
        const val WIDGET_INSPIRE_CARD = "banner_card_inspire"
        const val WIDGET_MCORNER_SECTION_ID = "carousel_section_corners"
        const val WIDGET_STATS_ID = "stats_default_1"
        const val WIDGET_FOOTER_SECTION_ID = "footer_section_default"
    }
}
