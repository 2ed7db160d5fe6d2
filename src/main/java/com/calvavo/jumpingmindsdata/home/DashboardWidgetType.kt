/*
 * Enumerates dashboard widget types; Gson maps each JSON string to a constant through its
 * SerializedName value rather than the constant name.
 */
package com.calvavo.jumpingmindsdata.home

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class DashboardWidgetType(val key: String) {
    /**
     * Each SerializedName value equals the constant's key, so keep both in step when editing; Gson
     * turns an unrecognised JSON string into a null type.
     */
    @SerializedName("type_stats") WIDGET_STATS("type_stats"),
    @SerializedName("type_stats_banner_card") WIDGET_STATS_BANNER_CARD("type_stats_banner_card"),
    @SerializedName("type_banner_card") WIDGET_BANNER_CARD("type_banner_card"),
    @SerializedName("type_phone_number_alert_card") WIDGET_PHONE_NUMBER_ALERT_CARD("type_phone_number_alert_card"),
    @SerializedName("type_carousel") WIDGET_CAROUSEL_CARD("type_carousel"),
    @SerializedName("type_carousel_section") WIDGET_CAROUSEL_SECTION("type_carousel_section"),
    @SerializedName("type_simple_static_section") WIDGET_SIMPLE_STATIC_SECTION("type_simple_static_section"),
    @SerializedName("type_footer_section") WIDGET_FOOTER_SECTION("type_footer_section");

    companion object
}
