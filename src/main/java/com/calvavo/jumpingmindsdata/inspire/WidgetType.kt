/*
 * Maps each widget kind (carousel, story and post card) to the string key that identifies it.
 */
package com.calvavo.jumpingmindsdata.inspire

import androidx.annotation.Keep

@Keep
@Suppress("unused")
enum class WidgetType(val key: String) {
    WIDGET_CAROUSEL("type_carousal_v0"),
    WIDGET_STORY("type_story_v0"),
    WIDGET_POST("type_card_v0");

    companion object
}
