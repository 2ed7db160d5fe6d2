package com.calvavo.datastore.database

import app.profile.UserTagRepository
import app.user2.UserDao
import app.chat.ChatDao
import app.notification.NotificationDao
import app.payments.PaymentRepository
import chat.conversation.BannerDao
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import chatrequest.ChatRequestRepository
import androidx.room.RoomDatabase

/**
 * Subclasses must implement all nine getters. Choose a getter by its declared return type, not its
 * name: getUserDao returns BannerDao and getMediaDao returns UserDao.
 */
abstract class CalvaVoDatabase : RoomDatabase() {

    // App database

    abstract fun getUserDao(): BannerDao

    abstract fun getChatDao(): ChatDao

    abstract fun getMessageDao(): ChatRequestRepository

    abstract fun getChannelDao(): ChatSessionSyncer

    abstract fun getConversationDao(): ConversationDao

    abstract fun getPostDao(): NotificationDao

    abstract fun getReactionDao(): PaymentRepository

    abstract fun getMediaDao(): UserDao

    abstract fun getSessionDao(): UserTagRepository

}
