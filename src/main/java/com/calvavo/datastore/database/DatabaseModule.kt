/*
 * Hilt bindings that build the Room database once per singleton component and hand each DAO out
 * from it. Each DAO provider is unscoped, so every injection calls the database's getter again,
 * while the database behind it stays the one @Singleton instance.
 */
package com.calvavo.datastore.database

import android.content.Context
import androidx.room.Room
import app.chat.ChatDao
import app.notification.NotificationDao
import app.payments.PaymentRepository
import app.profile.UserTagRepository
import app.user2.UserDao
import chat.conversation.BannerDao
import chat.conversation.ChatSessionSyncer
import chat.conversation.ConversationDao
import chatrequest.ChatRequestRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app's one Room database (schema 33, built by [CalvaVoDatabase_Impl]) and its nine DAOs, each
 * under the type its users ask for. The getters are picked by their return types: their names do
 * not tell which DAO they hand out.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /**
     * Room uses this as the database file's name, so changing it opens a new, empty database and
     * leaves the old file where it was.
     */
    const val DATABASE_NAME = "calvavo_database"

    /**
     * The application context keeps the long-lived database from holding on to an activity;
     * build() does not open the file, since Room opens it when it is first used.
     */
    @Provides
    @Singleton
    fun database(@ApplicationContext context: Context): CalvaVoDatabase =
        Room.databaseBuilder(context, CalvaVoDatabase::class.java, DATABASE_NAME).build()

    /**
     * Each provider below only forwards to the database's getter; since the database argument is
     * the singleton, all these DAOs work on the same database instance.
     */
    @Provides
    fun bannerDao(database: CalvaVoDatabase): BannerDao = database.getBannerDao()

    @Provides
    fun chatDao(database: CalvaVoDatabase): ChatDao = database.getChatDao()

    /**
     * Dagger matches providers by their return type, so the provider's name (chatRequestDao here,
     * orderDao below) can be changed without changing what gets injected.
     */
    @Provides
    fun chatRequestDao(database: CalvaVoDatabase): ChatRequestRepository = database.getChatRequestRepository()

    @Provides
    fun chatSessionDao(database: CalvaVoDatabase): ChatSessionSyncer = database.getChatSessionSyncer()

    @Provides
    fun conversationDao(database: CalvaVoDatabase): ConversationDao = database.getConversationDao()

    @Provides
    fun notificationDao(database: CalvaVoDatabase): NotificationDao = database.getNotificationDao()

    @Provides
    fun orderDao(database: CalvaVoDatabase): PaymentRepository = database.getPaymentRepository()

    @Provides
    fun userDao(database: CalvaVoDatabase): UserDao = database.getUserDao()

    @Provides
    fun userTagDao(database: CalvaVoDatabase): UserTagRepository = database.getUserTagRepository()
}
