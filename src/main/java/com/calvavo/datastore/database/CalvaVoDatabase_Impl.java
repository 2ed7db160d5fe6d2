/*
 * Defines the concrete SQLite schema behind CalvaVoDatabase and hands out one lazily built DAO per
 * interface. Opening goes through createOpenHelper, whose RoomOpenHelper delegate creates all
 * thirteen tables on a new file, drops them for destructive rebuilds, and checks the live tables
 * against the expected layout on every open. createInvalidationTracker lists the same thirteen
 * tables, so change notifications cover every table this schema owns. The DAO getters share this
 * object's monitor and cache their instances in volatile fields, and each DAO receives this
 * database as its constructor argument. clearAllTables empties every table in one transaction,
 * then compacts the file.
 */
package com.calvavo.datastore.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.ChatDao;
import app.chat.ChatMessageDaoImpl;

import chatrequest.ChatRequestDaoImpl;
import chatrequest.ChatRequestRepository;

import chat.conversation.BannerDao;
import chat.conversation.BannerDaoImpl;
import chat.conversation.ChatSessionDao;
import chat.conversation.ChatSessionSyncer;
import chat.conversation.ConversationDao;
import chat.conversation.ConversationDaoImpl;

import app.notification.NotificationDao;
import app.notification.NotificationDaoImpl;

import app.payments.OrderDao_Impl;
import app.payments.PaymentRepository;

import app.profile.UserTagDaoImpl;
import app.profile.UserTagRepository;

import app.user2.UserDao;
import app.user2.UserDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room database subclass that supplies the schema, the open helper, the invalidation tracker and
 * the DAO instances for its abstract parent. Every table name appears in four places: the tracker
 * list, createAllTables, dropAllTables/clearAllTables, and onValidateSchema. Adding, renaming or
 * retyping a column or table means changing all matching spots together, along with the identity
 * hash stored in room_master_table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CalvaVoDatabase_Impl extends CalvaVoDatabase {
  // Cached UserDao, null until getUserDao first runs and then fixed for the life of this database
  // object; volatile so the unlocked fast-path read sees a fully built instance.
  public volatile UserDao _userDao;

  // Cached ChatDao, filled by getChatDao with a ChatMessageDaoImpl; null until that first call.
  public volatile ChatDao _chatDao;

  // Cached ChatSessionSyncer, filled by getChatSessionSyncer with a ChatSessionDao instance.
  public volatile ChatSessionSyncer _chatSessionSyncer;

  // Cached ChatRequestRepository, filled by getChatRequestRepository with a ChatRequestDaoImpl.
  public volatile ChatRequestRepository _chatRequestRepository;

  // Cached ConversationDao, filled by getConversationDao with a ConversationDaoImpl.
  public volatile ConversationDao _conversationDao;

  // Cached NotificationDao, filled by getNotificationDao with a NotificationDaoImpl.
  public volatile NotificationDao _notificationDao;

  // Cached UserTagRepository, filled by getUserTagRepository with a UserTagDaoImpl.
  public volatile UserTagRepository _userTagRepository;

  // Cached BannerDao, filled by getBannerDao with a BannerDaoImpl.
  public volatile BannerDao _bannerDao;

  // Cached PaymentRepository, filled by getPaymentRepository with an OrderDao_Impl.
  public volatile PaymentRepository _paymentRepository;

  // Builds the tracker that records which tables change, so observable queries over them can
  // re-run after writes. Only the names passed here are watched; a query reading a table left out
  // of this list would never be told its data changed.
  @NonNull
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty because no table in this schema is backed by a shadow content table, as full-text
    // tables would be.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema declares no views, so no view has to be mapped to the tables it
    // reads.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These thirteen names must match the tables created in createAllTables exactly, including
    // case, because the tracker sets up change tracking for each name when the database opens.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","ChatSessionEntity","ChatMessageEntity","TypedMessageEntity","UserTagEntity","ChatRequestEntity","ConversationEntity","NotificationEntity","SystemMessageEntity","BannerEntity","FeedbackEntity","FavoriteMessageEntity","OrderEntity");
  }

  // Wraps the schema callbacks in a RoomOpenHelper and passes them to the configured SQLite helper
  // factory. The returned helper does not open the file itself; opening happens on first use, and
  // that is when create, upgrade, validate and open callbacks run.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 33 is the schema version. A file stored at a lower version is upgraded through the
    // migrations in the configuration; when none covers the gap and destructive fallback is
    // allowed, the library calls dropAllTables and then createAllTables, so the tables' contents
    // are lost.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(33) {
      // Runs on a file that has no schema yet, and again after a destructive drop. IF NOT EXISTS
      // keeps each statement from failing when a table is already there, but it also leaves an old
      // table's layout unchanged, and onValidateSchema then catches the mismatch.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each NOT NULL here must match notNull=true for the same column in onValidateSchema, and
        // each column's declared type must match its TEXT or INTEGER there. For example, isAdvisor
        // is INTEGER NOT NULL in both places, while displayName is nullable TEXT in both.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`internalId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `displayName` TEXT, `isAdvisor` INTEGER NOT NULL, `advisorStatus` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `profileDisplayPic` TEXT, `smiles_spread` INTEGER, `total_chats` INTEGER, `createdAt` TEXT NOT NULL, `modifiedAt` TEXT, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `fcmToken` TEXT, `isFcmTokenSynced` INTEGER NOT NULL, `phoneNumber` TEXT, `userContactId` TEXT, `userContactVerified` INTEGER, `orgId` TEXT, `isBlackListed` INTEGER, `cohort_type` TEXT, `userChatQuotaFreeChatsLeft` INTEGER, `userChatQuotaInitialChatsLeft` INTEGER, `userChatQuotaWindowRefreshTime` TEXT, `active_subscription_exists` INTEGER, `finalize_cohort` INTEGER, `goodFeedbacksCount` INTEGER, PRIMARY KEY(`internalId`))");
        // Keyed by sessionId. Its createdAt and modifiedAt are TEXT, while the message tables
        // below store createdAt as INTEGER, so a change of type here must be made again in the
        // validation block for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatSessionEntity` (`sessionId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `chatDuration` TEXT, `peerResponseType` TEXT, `advisorResponseType` TEXT, `extensionStatus` TEXT, `extensionEnabled` INTEGER, `session_key` TEXT, `isPaid` INTEGER, `sessionTypeFromChatRequest` TEXT, `session_started_at` TEXT, PRIMARY KEY(`sessionId`))");
        // Keyed by the text id. A second insert with the same id hits the primary key, and what
        // happens then depends on the conflict strategy of the DAO query that writes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatMessageEntity` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `message` TEXT NOT NULL, `messageType` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `retry` INTEGER NOT NULL, `beldaZaId` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `connectionId` TEXT, `imageUrl` TEXT, PRIMARY KEY(`id`))");
        // The conversationId primary key allows at most one row per conversation. The nullable
        // message column is the only value it holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TypedMessageEntity` (`conversationId` TEXT NOT NULL, `message` TEXT, PRIMARY KEY(`conversationId`))");
        // Composite key: the same tag id may appear twice, once with isAdvisorTag 0 and once with
        // 1, but never twice with the same flag.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserTagEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayName` TEXT NOT NULL, `type` TEXT NOT NULL, `isAdvisorTag` INTEGER NOT NULL, PRIMARY KEY(`id`, `isAdvisorTag`))");
        // Keyed by the integer internalId, not by the text id, so two rows with the same id value
        // are not rejected by the schema. Of the columns with the user_ and advisor_ prefixes,
        // only user_id is NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChatRequestEntity` (`internalId` INTEGER NOT NULL, `id` TEXT NOT NULL, `status` TEXT NOT NULL, `moodRecording` TEXT NOT NULL, `createdAt` TEXT, `conversationId` TEXT, `tag` TEXT, `isPaid` INTEGER, `chatRequestType` TEXT, `user_id` TEXT NOT NULL, `user_username` TEXT, `user_displayPic` TEXT, `user_createdAt` TEXT, `user_objectId` TEXT, `user_isBlackListed` INTEGER, `match_desc` TEXT, `match_score` INTEGER, `advisor_id` TEXT, `advisor_username` TEXT, `advisor_displayPic` TEXT, `advisor_objectId` TEXT, PRIMARY KEY(`internalId`))");
        // Keyed by conversationId. Here both advisor_id and user_id are NOT NULL, unlike the chat
        // request table, where advisor_id may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationEntity` (`conversationId` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `lastMessage` TEXT, `feedbackType` TEXT, `peerResponseType` TEXT, `advisorResponseType` TEXT, `extensionStatus` TEXT, `extensionEnabled` INTEGER, `connectionId` TEXT, `isPaid` INTEGER, `advisorAddedToPreferList` INTEGER, `advisor_id` TEXT NOT NULL, `advisor_username` TEXT, `advisor_displayPic` TEXT, `advisor_createdAt` TEXT, `advisor_objectId` TEXT, `advisor_isBlackListed` INTEGER, `user_id` TEXT NOT NULL, `user_username` TEXT, `user_displayPic` TEXT, `user_createdAt` TEXT, `user_objectId` TEXT, `user_isBlackListed` INTEGER, `quota_daysLeft` INTEGER, `quota_resetDate` TEXT, `quota_left` INTEGER, `blocked_byPeer` INTEGER, `blocked_byAdvisor` INTEGER, `reported_byPeer` INTEGER, `reported_byAdvisor` INTEGER, PRIMARY KEY(`conversationId`))");
        // Keyed by notification_id. created_at and modified_at are INTEGER NOT NULL, while
        // peer_created_at is nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`notification_id` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT, `chat_request_id` TEXT, `is_actionable` INTEGER NOT NULL, `is_peer_new_to_community` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `peer_created_at` TEXT, PRIMARY KEY(`notification_id`))");
        // Same core message columns as ChatMessageEntity, plus senderUserName, category and a
        // nullable dataJSON text column, and without retry, beldaZaId, isStar or imageUrl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemMessageEntity` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderUserName` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `message` TEXT NOT NULL, `messageType` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `category` TEXT NOT NULL, `dataJSON` TEXT, `status` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `connectionId` TEXT, PRIMARY KEY(`id`))");
        // The conversationId primary key limits this table to one banner row per conversation.
        // Every other column is nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntity` (`conversationId` TEXT NOT NULL, `chatBannerType` TEXT, `content` TEXT, `session_key` TEXT, PRIMARY KEY(`conversationId`))");
        // Keyed by feedbackId. feedbackHandledAt is a nullable INTEGER, so null can be stored
        // apart from any real value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`feedbackId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `senderUserId` TEXT NOT NULL, `feedbackResponses` TEXT, `feedbackAuthor` TEXT NOT NULL, `feedbackHandledAt` INTEGER, PRIMARY KEY(`feedbackId`))");
        // Repeats ChatMessageEntity's first thirteen columns with the same types and nullability,
        // then adds updatedAt INTEGER NOT NULL and has no connectionId or imageUrl.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteMessageEntity` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `receiverId` TEXT NOT NULL, `message` TEXT NOT NULL, `messageType` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `is_read` INTEGER NOT NULL, `retry` INTEGER NOT NULL, `beldaZaId` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only id is required. amount is a nullable INTEGER and every other column is nullable
        // TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `OrderEntity` (`id` TEXT NOT NULL, `amount` INTEGER, `currency` TEXT, `subscriptionType` TEXT, `paymentStatus` TEXT, `contentId` TEXT, `paymentId` TEXT, `errorMessage` TEXT, `subscriptionFor` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table read by the library when it opens the file, holding the identity hash
        // of the schema that created it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps a single row, so running createAllTables again
        // overwrites the hash instead of adding a second one. This literal must equal the first
        // hash passed to RoomOpenHelper below; when they differ, opening fails the identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aec38e41182db6cae523bae0b97735a7')");
      }

      // Drops all thirteen tables for a destructive rebuild. IF EXISTS lets it run on a file where
      // some tables are missing, and room_master_table is left in place because createAllTables
      // replaces its row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatSessionEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `TypedMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserTagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ChatRequestEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ConversationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SystemMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BannerEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`");
        db.execSQL("DROP TABLE IF EXISTS `FavoriteMessageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OrderEntity`");
        // Walks the registered callback list after the drops; a null entry makes requireNonNull
        // throw NullPointerException. A null list skips the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs once, after createAllTables, for a newly created file. It only walks the callback
      // list the same way, so a null entry throws here as well.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs on every successful open, after creation or migration and after validation has
      // passed.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open connection before the tracker is set up, because later work on this
        // database goes through mDatabase.
        mDatabase = db;
        // Sets up change tracking on this connection for the tables listed in
        // createInvalidationTracker; without it, writes would not reach observers of those tables.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(mCallbacks.get(_i));
          }
        }
      }

      // Runs before any migration step. It removes the library's full-text sync triggers so
      // migrations can alter tables freely, and the library recreates them afterward when it
      // validates.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations, because validation and onOpen follow anyway.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks each live table against the layout this code expects and returns at the first
      // difference, naming the table and its entity class with the expected and found
      // descriptions. A failed result makes the library stop opening the database with that
      // message, so a migration that leaves even one column with the wrong type or nullability
      // stops the app from opening the file.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity equals this table's column count, 29. The map is keyed by column name, so
        // the order of put calls does not matter for the comparison.
        final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(29);
        // Arguments: name, declared type, notNull, position in the primary key (0 for none),
        // default value (null means no default is expected), and origin. internalId is the single
        // key column, so its position is 1.
        _columnsUserEntity.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("isAdvisor", new TableInfo.Column("isAdvisor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("advisorStatus", new TableInfo.Column("advisorStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("profileDisplayPic", new TableInfo.Column("profileDisplayPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("smiles_spread", new TableInfo.Column("smiles_spread", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("total_chats", new TableInfo.Column("total_chats", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("fcmToken", new TableInfo.Column("fcmToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("isFcmTokenSynced", new TableInfo.Column("isFcmTokenSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userContactId", new TableInfo.Column("userContactId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userContactVerified", new TableInfo.Column("userContactVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("orgId", new TableInfo.Column("orgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("isBlackListed", new TableInfo.Column("isBlackListed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("cohort_type", new TableInfo.Column("cohort_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userChatQuotaFreeChatsLeft", new TableInfo.Column("userChatQuotaFreeChatsLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userChatQuotaInitialChatsLeft", new TableInfo.Column("userChatQuotaInitialChatsLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("userChatQuotaWindowRefreshTime", new TableInfo.Column("userChatQuotaWindowRefreshTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("active_subscription_exists", new TableInfo.Column("active_subscription_exists", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("finalize_cohort", new TableInfo.Column("finalize_cohort", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserEntity.put("goodFeedbacksCount", new TableInfo.Column("goodFeedbacksCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys or indices, so these sets are empty, and a
        // live table that had gained an index would no longer match.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(0);
        // Expected description of this table, built only from the column map and the two empty
        // sets above.
        final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
        // Reads the live table's columns, foreign keys and indices from the open connection. A
        // table that is missing reads back with no columns and so cannot equal the expected
        // description.
        final TableInfo _existingUserEntity = TableInfo.read(db, "UserEntity");
        // On the first mismatch the method returns and skips the tables after it, so when several
        // are wrong only this one is reported, in the order the blocks appear.
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.calvavo.datastore.user.UserEntity).\n"
                  + " Expected:\n" + _infoUserEntity + "\n"
                  + " Found:\n" + _existingUserEntity);
        }
        // Fourteen columns with sessionId as the only key. The nullable extension, response and
        // session_* columns must stay nullable here as long as createAllTables declares them
        // without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsChatSessionEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsChatSessionEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("chatDuration", new TableInfo.Column("chatDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("peerResponseType", new TableInfo.Column("peerResponseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("advisorResponseType", new TableInfo.Column("advisorResponseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("extensionStatus", new TableInfo.Column("extensionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("extensionEnabled", new TableInfo.Column("extensionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("session_key", new TableInfo.Column("session_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("sessionTypeFromChatRequest", new TableInfo.Column("sessionTypeFromChatRequest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatSessionEntity.put("session_started_at", new TableInfo.Column("session_started_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatSessionEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatSessionEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatSessionEntity = new TableInfo("ChatSessionEntity", _columnsChatSessionEntity, _foreignKeysChatSessionEntity, _indicesChatSessionEntity);
        final TableInfo _existingChatSessionEntity = TableInfo.read(db, "ChatSessionEntity");
        if (!_infoChatSessionEntity.equals(_existingChatSessionEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatSessionEntity(com.calvavo.datastore.chat.conversation.ChatSessionEntity).\n"
                  + " Expected:\n" + _infoChatSessionEntity + "\n"
                  + " Found:\n" + _existingChatSessionEntity);
        }
        // Fifteen columns keyed by id. createdAt is expected as INTEGER NOT NULL, so a stored
        // table holding it as TEXT fails this check.
        final HashMap<String, TableInfo.Column> _columnsChatMessageEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsChatMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("receiverId", new TableInfo.Column("receiverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("retry", new TableInfo.Column("retry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("beldaZaId", new TableInfo.Column("beldaZaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("connectionId", new TableInfo.Column("connectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatMessageEntity.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatMessageEntity = new TableInfo("ChatMessageEntity", _columnsChatMessageEntity, _foreignKeysChatMessageEntity, _indicesChatMessageEntity);
        final TableInfo _existingChatMessageEntity = TableInfo.read(db, "ChatMessageEntity");
        if (!_infoChatMessageEntity.equals(_existingChatMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatMessageEntity(com.calvavo.datastore.chat.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessageEntity + "\n"
                  + " Found:\n" + _existingChatMessageEntity);
        }
        // Two columns: conversationId as key position 1 and a nullable message.
        final HashMap<String, TableInfo.Column> _columnsTypedMessageEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsTypedMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedMessageEntity.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTypedMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTypedMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTypedMessageEntity = new TableInfo("TypedMessageEntity", _columnsTypedMessageEntity, _foreignKeysTypedMessageEntity, _indicesTypedMessageEntity);
        final TableInfo _existingTypedMessageEntity = TableInfo.read(db, "TypedMessageEntity");
        if (!_infoTypedMessageEntity.equals(_existingTypedMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "TypedMessageEntity(com.calvavo.datastore.chat.TypedMessageEntity).\n"
                  + " Expected:\n" + _infoTypedMessageEntity + "\n"
                  + " Found:\n" + _existingTypedMessageEntity);
        }
        // Five columns. The key spans two columns, which is why their key positions are 1 and 2.
        final HashMap<String, TableInfo.Column> _columnsUserTagEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsUserTagEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTagEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTagEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTagEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 2 places isAdvisorTag second in PRIMARY KEY(`id`, `isAdvisorTag`). Swapping
        // the order in createAllTables would change the positions read back from the live table
        // and fail validation.
        _columnsUserTagEntity.put("isAdvisorTag", new TableInfo.Column("isAdvisorTag", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTagEntity = new TableInfo("UserTagEntity", _columnsUserTagEntity, _foreignKeysUserTagEntity, _indicesUserTagEntity);
        final TableInfo _existingUserTagEntity = TableInfo.read(db, "UserTagEntity");
        if (!_infoUserTagEntity.equals(_existingUserTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserTagEntity(com.calvavo.datastore.profile.UserTagEntity).\n"
                  + " Expected:\n" + _infoUserTagEntity + "\n"
                  + " Found:\n" + _existingUserTagEntity);
        }
        // Twenty-one columns with internalId at key position 1. user_id is the only prefixed
        // column expected to be notNull.
        final HashMap<String, TableInfo.Column> _columnsChatRequestEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsChatRequestEntity.put("internalId", new TableInfo.Column("internalId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("moodRecording", new TableInfo.Column("moodRecording", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("chatRequestType", new TableInfo.Column("chatRequestType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_username", new TableInfo.Column("user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_displayPic", new TableInfo.Column("user_displayPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_createdAt", new TableInfo.Column("user_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_objectId", new TableInfo.Column("user_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("user_isBlackListed", new TableInfo.Column("user_isBlackListed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("match_desc", new TableInfo.Column("match_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("match_score", new TableInfo.Column("match_score", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("advisor_id", new TableInfo.Column("advisor_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("advisor_username", new TableInfo.Column("advisor_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("advisor_displayPic", new TableInfo.Column("advisor_displayPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChatRequestEntity.put("advisor_objectId", new TableInfo.Column("advisor_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatRequestEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatRequestEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatRequestEntity = new TableInfo("ChatRequestEntity", _columnsChatRequestEntity, _foreignKeysChatRequestEntity, _indicesChatRequestEntity);
        final TableInfo _existingChatRequestEntity = TableInfo.read(db, "ChatRequestEntity");
        if (!_infoChatRequestEntity.equals(_existingChatRequestEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatRequestEntity(com.calvavo.datastore.chat.chatrequest.ChatRequestEntity).\n"
                  + " Expected:\n" + _infoChatRequestEntity + "\n"
                  + " Found:\n" + _existingChatRequestEntity);
        }
        // Thirty-two columns, the widest table here. Both advisor_id and user_id are expected
        // notNull, and every quota_, blocked_ and reported_ column is a nullable INTEGER or TEXT.
        final HashMap<String, TableInfo.Column> _columnsConversationEntity = new HashMap<String, TableInfo.Column>(32);
        _columnsConversationEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("feedbackType", new TableInfo.Column("feedbackType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("peerResponseType", new TableInfo.Column("peerResponseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisorResponseType", new TableInfo.Column("advisorResponseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("extensionStatus", new TableInfo.Column("extensionStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("extensionEnabled", new TableInfo.Column("extensionEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("connectionId", new TableInfo.Column("connectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisorAddedToPreferList", new TableInfo.Column("advisorAddedToPreferList", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_id", new TableInfo.Column("advisor_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_username", new TableInfo.Column("advisor_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_displayPic", new TableInfo.Column("advisor_displayPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_createdAt", new TableInfo.Column("advisor_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_objectId", new TableInfo.Column("advisor_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("advisor_isBlackListed", new TableInfo.Column("advisor_isBlackListed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_username", new TableInfo.Column("user_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_displayPic", new TableInfo.Column("user_displayPic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_createdAt", new TableInfo.Column("user_createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_objectId", new TableInfo.Column("user_objectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("user_isBlackListed", new TableInfo.Column("user_isBlackListed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("quota_daysLeft", new TableInfo.Column("quota_daysLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("quota_resetDate", new TableInfo.Column("quota_resetDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("quota_left", new TableInfo.Column("quota_left", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("blocked_byPeer", new TableInfo.Column("blocked_byPeer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("blocked_byAdvisor", new TableInfo.Column("blocked_byAdvisor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("reported_byPeer", new TableInfo.Column("reported_byPeer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversationEntity.put("reported_byAdvisor", new TableInfo.Column("reported_byAdvisor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversationEntity = new TableInfo("ConversationEntity", _columnsConversationEntity, _foreignKeysConversationEntity, _indicesConversationEntity);
        final TableInfo _existingConversationEntity = TableInfo.read(db, "ConversationEntity");
        if (!_infoConversationEntity.equals(_existingConversationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ConversationEntity(com.calvavo.datastore.chat.conversation.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversationEntity + "\n"
                  + " Found:\n" + _existingConversationEntity);
        }
        // Ten columns keyed by notification_id. The four flag and timestamp INTEGER columns are
        // notNull, while body, chat_request_id and peer_created_at are nullable.
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsNotificationEntity.put("notification_id", new TableInfo.Column("notification_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("chat_request_id", new TableInfo.Column("chat_request_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("is_actionable", new TableInfo.Column("is_actionable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("is_peer_new_to_community", new TableInfo.Column("is_peer_new_to_community", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("peer_created_at", new TableInfo.Column("peer_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, _foreignKeysNotificationEntity, _indicesNotificationEntity);
        final TableInfo _existingNotificationEntity = TableInfo.read(db, "NotificationEntity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.calvavo.datastore.notification.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        // Fourteen columns keyed by id. Only dataJSON and connectionId are nullable.
        final HashMap<String, TableInfo.Column> _columnsSystemMessageEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsSystemMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("senderUserName", new TableInfo.Column("senderUserName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("receiverId", new TableInfo.Column("receiverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("dataJSON", new TableInfo.Column("dataJSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemMessageEntity.put("connectionId", new TableInfo.Column("connectionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSystemMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSystemMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSystemMessageEntity = new TableInfo("SystemMessageEntity", _columnsSystemMessageEntity, _foreignKeysSystemMessageEntity, _indicesSystemMessageEntity);
        final TableInfo _existingSystemMessageEntity = TableInfo.read(db, "SystemMessageEntity");
        if (!_infoSystemMessageEntity.equals(_existingSystemMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemMessageEntity(com.calvavo.datastore.chat.SystemMessageEntity).\n"
                  + " Expected:\n" + _infoSystemMessageEntity + "\n"
                  + " Found:\n" + _existingSystemMessageEntity);
        }
        // Four columns. Only the conversationId key is notNull.
        final HashMap<String, TableInfo.Column> _columnsBannerEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBannerEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("chatBannerType", new TableInfo.Column("chatBannerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerEntity.put("session_key", new TableInfo.Column("session_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerEntity = new TableInfo("BannerEntity", _columnsBannerEntity, _foreignKeysBannerEntity, _indicesBannerEntity);
        final TableInfo _existingBannerEntity = TableInfo.read(db, "BannerEntity");
        if (!_infoBannerEntity.equals(_existingBannerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerEntity(com.calvavo.datastore.chat.conversation.BannerEntity).\n"
                  + " Expected:\n" + _infoBannerEntity + "\n"
                  + " Found:\n" + _existingBannerEntity);
        }
        // Six columns keyed by feedbackId. feedbackResponses and feedbackHandledAt are the only
        // nullable ones.
        final HashMap<String, TableInfo.Column> _columnsFeedbackEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsFeedbackEntity.put("feedbackId", new TableInfo.Column("feedbackId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("senderUserId", new TableInfo.Column("senderUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackResponses", new TableInfo.Column("feedbackResponses", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackAuthor", new TableInfo.Column("feedbackAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeedbackEntity.put("feedbackHandledAt", new TableInfo.Column("feedbackHandledAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedbackEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedbackEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedbackEntity = new TableInfo("FeedbackEntity", _columnsFeedbackEntity, _foreignKeysFeedbackEntity, _indicesFeedbackEntity);
        final TableInfo _existingFeedbackEntity = TableInfo.read(db, "FeedbackEntity");
        if (!_infoFeedbackEntity.equals(_existingFeedbackEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedbackEntity(com.calvavo.datastore.feedback.FeedbackEntity).\n"
                  + " Expected:\n" + _infoFeedbackEntity + "\n"
                  + " Found:\n" + _existingFeedbackEntity);
        }
        // Fourteen columns keyed by id, all notNull, including updatedAt, which the chat message
        // table lacks.
        final HashMap<String, TableInfo.Column> _columnsFavoriteMessageEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsFavoriteMessageEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("senderId", new TableInfo.Column("senderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("receiverId", new TableInfo.Column("receiverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("messageType", new TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("conversationId", new TableInfo.Column("conversationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("retry", new TableInfo.Column("retry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("beldaZaId", new TableInfo.Column("beldaZaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteMessageEntity.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteMessageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteMessageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteMessageEntity = new TableInfo("FavoriteMessageEntity", _columnsFavoriteMessageEntity, _foreignKeysFavoriteMessageEntity, _indicesFavoriteMessageEntity);
        final TableInfo _existingFavoriteMessageEntity = TableInfo.read(db, "FavoriteMessageEntity");
        if (!_infoFavoriteMessageEntity.equals(_existingFavoriteMessageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FavoriteMessageEntity(com.calvavo.datastore.chat.FavoriteMessageEntity).\n"
                  + " Expected:\n" + _infoFavoriteMessageEntity + "\n"
                  + " Found:\n" + _existingFavoriteMessageEntity);
        }
        // Nine columns keyed by id. Only the key is notNull.
        final HashMap<String, TableInfo.Column> _columnsOrderEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsOrderEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("subscriptionType", new TableInfo.Column("subscriptionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("paymentStatus", new TableInfo.Column("paymentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("contentId", new TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("paymentId", new TableInfo.Column("paymentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOrderEntity.put("subscriptionFor", new TableInfo.Column("subscriptionFor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrderEntity = new TableInfo("OrderEntity", _columnsOrderEntity, _foreignKeysOrderEntity, _indicesOrderEntity);
        final TableInfo _existingOrderEntity = TableInfo.read(db, "OrderEntity");
        if (!_infoOrderEntity.equals(_existingOrderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OrderEntity(com.calvavo.datastore.payments.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderEntity + "\n"
                  + " Found:\n" + _existingOrderEntity);
        }
        // Reached only when all thirteen tables matched, which lets the open proceed to onOpen.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "aec38e41182db6cae523bae0b97735a7", "ccb5de18a8811999fb0bf1d9f6617e79");
    // Carries over the context and file name from the database configuration. A null name gives an
    // in-memory database that disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the helper type and any SQLite wrapper behind
    // it are chosen by whoever built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The helper is returned unopened; the first getWritableDatabase or getReadableDatabase call
    // runs the callbacks above.
    return _helper;
  }

  // Empties all thirteen tables in one transaction, then checkpoints the WAL and, outside a
  // transaction, vacuums the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built, because deleting every table and vacuuming can take a long time.
    super.assertNotMainThread();
    // Getting the writable database opens the file on first use, which may run creation, migration
    // and validation before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through the database object rather than on _db so the invalidation tracker takes
      // part and observers learn of the deletes.
      super.beginTransaction();
      // The deletes run in sequence. If any one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back every delete before it, leaving all tables as they were.
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `ChatSessionEntity`");
      _db.execSQL("DELETE FROM `ChatMessageEntity`");
      _db.execSQL("DELETE FROM `TypedMessageEntity`");
      _db.execSQL("DELETE FROM `UserTagEntity`");
      _db.execSQL("DELETE FROM `ChatRequestEntity`");
      _db.execSQL("DELETE FROM `ConversationEntity`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `SystemMessageEntity`");
      _db.execSQL("DELETE FROM `BannerEntity`");
      _db.execSQL("DELETE FROM `FeedbackEntity`");
      _db.execSQL("DELETE FROM `FavoriteMessageEntity`");
      _db.execSQL("DELETE FROM `OrderEntity`");
      // Reached only after all thirteen deletes succeed; it marks the transaction to commit when
      // endTransaction runs.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on the line above. This is in finally, so the checkpoint
      // and vacuum below run even after a failed delete.
      super.endTransaction();
      // A full checkpoint copies write-ahead log pages into the main file, so the vacuum that
      // follows works on current data. The cursor is closed right away because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction still open,
      // this stays true after endTransaction and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so pages freed by the deletes go back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // The schema has no automatic migrations, so the spec map is ignored. Any upgrade from an older
  // version needs migrations supplied in the configuration, or else destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list: no generated migration steps are added to those from the configuration.
    return Arrays.asList();
  }

  // No auto-migration spec classes are needed, so the builder does not have to be given any spec
  // instances.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO type to the converter classes it needs supplied at build time. Every list here
  // is empty, so none of the nine DAO types requires a converter instance from the builder.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO getter below; a DAO type added later needs its own entry here.
    _map.put(UserDao.class, Collections.<Class<?>>emptyList());
    _map.put(ChatDao.class, Collections.<Class<?>>emptyList());
    _map.put(ChatSessionSyncer.class, Collections.<Class<?>>emptyList());
    _map.put(ChatRequestRepository.class, Collections.<Class<?>>emptyList());
    _map.put(ConversationDao.class, Collections.<Class<?>>emptyList());
    _map.put(NotificationDao.class, Collections.<Class<?>>emptyList());
    _map.put(UserTagRepository.class, Collections.<Class<?>>emptyList());
    _map.put(BannerDao.class, Collections.<Class<?>>emptyList());
    _map.put(PaymentRepository.class, Collections.<Class<?>>emptyList());
    return _map;
  }

  // Double-checked lazy creation: the volatile read returns the cached instance without locking
  // after the first call, and only the first callers take the lock. All nine getters lock on this
  // same object, so building one DAO briefly blocks threads building any other.
  @Override
  public BannerDao getBannerDao() {
    // Fast path. Because the field is volatile, a non-null value seen here is a fully constructed
    // BannerDaoImpl.
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      // Threads that found null wait here one at a time, so at most one of them constructs the
      // instance.
      synchronized(this) {
        // Checked again under the lock because another thread may have filled the field while this
        // one was waiting.
        if(_bannerDao == null) {
          _bannerDao = new BannerDaoImpl(this);
        }
        // Returns whichever instance the lock holder stored, so every caller gets the same object.
        return _bannerDao;
      }
    }
  }

  // Same locking pattern as getBannerDao; the ChatDao handed out is a ChatMessageDaoImpl bound to
  // this database.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatMessageDaoImpl(this);
        }
        return _chatDao;
      }
    }
  }

  // Same pattern; the ChatRequestRepository handed out is a ChatRequestDaoImpl, created once and
  // then reused.
  @Override
  public ChatRequestRepository getChatRequestRepository() {
    if (_chatRequestRepository != null) {
      return _chatRequestRepository;
    } else {
      synchronized(this) {
        if(_chatRequestRepository == null) {
          _chatRequestRepository = new ChatRequestDaoImpl(this);
        }
        return _chatRequestRepository;
      }
    }
  }

  // Same pattern; the ChatSessionSyncer handed out is a ChatSessionDao built with this database.
  @Override
  public ChatSessionSyncer getChatSessionSyncer() {
    if (_chatSessionSyncer != null) {
      return _chatSessionSyncer;
    } else {
      synchronized(this) {
        if(_chatSessionSyncer == null) {
          _chatSessionSyncer = new ChatSessionDao(this);
        }
        return _chatSessionSyncer;
      }
    }
  }

  // Same pattern; the ConversationDao handed out is a ConversationDaoImpl, created once per
  // database object.
  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDaoImpl(this);
        }
        return _conversationDao;
      }
    }
  }

  // Same pattern; the NotificationDao handed out is a NotificationDaoImpl, created once per
  // database object.
  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  // Same pattern; the PaymentRepository handed out is an OrderDao_Impl bound to this database.
  @Override
  public PaymentRepository getPaymentRepository() {
    if (_paymentRepository != null) {
      return _paymentRepository;
    } else {
      synchronized(this) {
        if(_paymentRepository == null) {
          _paymentRepository = new OrderDao_Impl(this);
        }
        return _paymentRepository;
      }
    }
  }

  // Same pattern; the UserDao handed out is a UserDaoImpl, created on first request.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern; the UserTagRepository handed out is a UserTagDaoImpl, created on first request.
  @Override
  public UserTagRepository getUserTagRepository() {
    if (_userTagRepository != null) {
      return _userTagRepository;
    } else {
      synchronized(this) {
        if(_userTagRepository == null) {
          _userTagRepository = new UserTagDaoImpl(this);
        }
        return _userTagRepository;
      }
    }
  }
}
