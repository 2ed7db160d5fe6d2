/*
 * Abstract RoomDatabase whose only declared members are abstract getters, so every DAO, repository
 * and syncer reached through it comes from the concrete subclass that implements them. Callers get
 * these objects from one database instance instead of building them directly.
 */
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
 * Subclasses must implement all nine getters. Each getter is named after the type it returns.
 */
abstract class CalvaVoDatabase : RoomDatabase() {

    // App database

    abstract fun getBannerDao(): BannerDao

    /**
     * With no body here, the implementing subclass decides how each returned object is created and
     * whether the same instance is handed out again.
     */
    abstract fun getChatDao(): ChatDao

    abstract fun getChatRequestRepository(): ChatRequestRepository

    abstract fun getChatSessionSyncer(): ChatSessionSyncer

    abstract fun getConversationDao(): ConversationDao

    abstract fun getNotificationDao(): NotificationDao

    abstract fun getPaymentRepository(): PaymentRepository

    abstract fun getUserDao(): UserDao

    abstract fun getUserTagRepository(): UserTagRepository

}
