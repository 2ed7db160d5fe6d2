/*
 * Declares a closed set of eight events as singleton objects under a sealed class, so a `when`
 * over CyteviaEvent can cover every case; each event carries a fixed string id and a nullable,
 * writable CyteviaSessionMetaData slot.
 */
package com.calvavo.snugglesbot

import androidx.annotation.Keep

import com.calvavo.jumpingmindsdata.chat.CyteviaSessionMetaData

/**
 * Each event is a singleton object, so cyteviaSessionMetaData is shared by every use of that
 * event. A value set on it stays until it is overwritten.
 */
@Keep
sealed class CyteviaEvent {
    abstract val id: String

    /**
     * Declared as val but overridden as var in every subclass, so code holding only the
     * CyteviaEvent type can read the metadata, while setting it needs the concrete object.
     */
    abstract val cyteviaSessionMetaData: CyteviaSessionMetaData?

    object ActionFindPeer : CyteviaEvent() {
        // The id is a string literal equal to the object's name, so it stays fixed even if class
        // names change under shrinking.
        override val id = "ActionFindPeer"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionMCorners : CyteviaEvent() {
        override val id = "ActionMCorners"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionPeaceCorner : CyteviaEvent() {
        override val id = "ActionPeaceCorner"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionInspire : CyteviaEvent() {
        override val id = "ActionInspire"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionInspireCreatePost : CyteviaEvent() {
        override val id = "ActionInspireCreatePost"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionProfile : CyteviaEvent() {
        override val id = "ActionProfile"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionSettings : CyteviaEvent() {
        override val id = "ActionSettings"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    object ActionNotifications : CyteviaEvent() {
        override val id = "ActionNotifications"
        override var cyteviaSessionMetaData: CyteviaSessionMetaData? = null
    }

    /**
     * Empty companion, which lets extension functions and values be declared on
     * CyteviaEvent.Companion.
     */
    companion object
}
