/*
 * Declares a Room database that exposes its message DAO as one abstract property.
 */
package com.calvavo.snugglesbot.impl.db

import androidx.room.RoomDatabase
import app.data.message.MessageDao

abstract class CyteviaDatabase : RoomDatabase() {
    abstract val dao: MessageDao
}
