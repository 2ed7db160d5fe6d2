package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

import y9.b_2

@Keep
enum class DashboardWidgetType(val key: String) {
    /**
     * Each annotation string equals its key, so change both together or the two spellings drift
     * apart.
     */
    @b_2("type_stats") WIDGET_STATS("type_stats"),
    @b_2("type_stats_banner_card") WIDGET_STATS_BANNER_CARD("type_stats_banner_card"),
    @b_2("type_banner_card") WIDGET_BANNER_CARD("type_banner_card"),
    @b_2("type_phone_number_alert_card") WIDGET_PHONE_NUMBER_ALERT_CARD("type_phone_number_alert_card"),
    @b_2("type_carousel") WIDGET_CAROUSEL_CARD("type_carousel"),
    @b_2("type_carousel_section") WIDGET_CAROUSEL_SECTION("type_carousel_section"),
    @b_2("type_simple_static_section") WIDGET_SIMPLE_STATIC_SECTION("type_simple_static_section"),
    @b_2("type_footer_section") WIDGET_FOOTER_SECTION("type_footer_section");

    companion object
}
