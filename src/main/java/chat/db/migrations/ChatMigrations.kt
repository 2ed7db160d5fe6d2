/*
 * Holds the Room schema migrations for the chat database from version 6 up to 33. Each one is an
 * anonymous Migration whose migrate runs raw SQL on the SupportSQLiteDatabase it is given. Most
 * steps only add columns or create tables, so stored rows are kept. The 6→7 step instead drops and
 * recreates the message table, and the 25→26 step also rewrites stored conversation ids. Each step
 * relies on the tables and columns left by earlier steps, so a database has to pass through them
 * in version order, and the SQL has to match what Room expects for each entity or Room's schema
 * check after the upgrade fails.
 */
package chat.db.migrations

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Base64
import java.util.HashMap
import kotlin.text.Charsets.UTF_8

/**
 * Stateless holder whose only member is the migration array, built once when the object is first
 * used.
 */
object ChatMigrations {

    /**
     * Room links these by their start and end versions, not by array position, so it picks from
     * here whichever steps lead from the stored version to the target.
     */
    val migrations = arrayOf (
        object: Migration(6, 7){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Dropping first throws away every message stored before version 7. The CREATE
                // below then always builds a fresh table, because none exists by that point.
                database.execSQL("DROP TABLE IF EXISTS ChatMessageEntity")
                database.execSQL("CREATE TABLE IF NOT EXISTS "
                        +"`ChatMessageEntity` (`id` TEXT NOT NULL, "
                        + "`senderId` TEXT NOT NULL, "
                        + "`receiverId` TEXT NOT NULL, "
                        + "`message` TEXT NOT NULL, "
                        +"`messageType` TEXT NOT NULL, "
                        + "`conversationId` TEXT NOT NULL, "
                        + "`sessionId` TEXT NOT NULL, "
                        + "`createdAt` INTEGER NOT NULL, "
                        + "`status` TEXT NOT NULL, "
                        + "PRIMARY KEY(`id`))")
            }
        },
        object: Migration(7, 8){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The new column is nullable with no default, so every existing conversation reads
                // NULL for feedbackType.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN feedbackType TEXT")
            }
        },

        object: Migration(8, 9){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The notification table starts empty and nothing is copied into it. body and
                // chat_request_id are its only optional columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS "
                        +"`NotificationEntity` (`notification_id` TEXT NOT NULL, "
                        + "`title` TEXT NOT NULL, "
                        + "`body` TEXT, "
                        +"`chat_request_id` TEXT, "
                        + "`is_actionable` INTEGER NOT NULL, "
                        + "`created_at` INTEGER NOT NULL, "
                        + "`is_read` INTEGER NOT NULL, "
                        + " PRIMARY KEY(`notification_id`))")

                // SQLite accepts ADD COLUMN with NOT NULL only when a non-null default is given,
                // so every message already stored gets is_read = 1.
                database.execSQL("ALTER TABLE ChatMessageEntity ADD COLUMN `is_read` INTEGER NOT NULL DEFAULT 1")
            }
        },

        object: Migration(9, 10){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The same NOT NULL rule applies here, so existing notifications get modified_at =
                // 1 rather than a real time value.
                database.execSQL("ALTER TABLE NotificationEntity ADD COLUMN `modified_at` INTEGER NOT NULL DEFAULT 1")
            }
        },

        object: Migration (10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Of these six columns only moodRecording is NOT NULL. Existing requests get '' in
                // every text column that has a default and NULL in match_score.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `match_desc` TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `match_score` INTEGER")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN moodRecording TEXT NOT NULL DEFAULT ''")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `advisor_id` TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `advisor_username` TEXT DEFAULT ''")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `advisor_displayPic` TEXT DEFAULT ''")

            }
        },



        object : Migration(11, 12){

            override fun migrate(database: SupportSQLiteDatabase) {
                // conversationId is the primary key, so this table holds at most one row per
                // conversation.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS " +
                            "`TypedMessageEntity` (" +
                            "`conversationId` TEXT NOT NULL, " +
                            "`message` TEXT, " +
                            "PRIMARY KEY(`conversationId`))"
                )
            }
        },

        object : Migration(12, 13){

            override fun migrate(database: SupportSQLiteDatabase) {

                // Existing messages start with retry = 0, and NOT NULL again needs that default.
                database.execSQL(
                    "ALTER TABLE ChatMessageEntity " +
                            "ADD COLUMN `retry` INTEGER DEFAULT 0 NOT NULL")
            }
        },

        object : Migration(13, 14){

            override fun migrate(database: SupportSQLiteDatabase) {

                // Messages already stored get beldaZaId 0.
                database.execSQL(
                    "ALTER TABLE ChatMessageEntity " +
                            "ADD COLUMN `beldaZaId` INTEGER DEFAULT 0 NOT NULL")

            }
        },

        object : Migration(14, 15){

            override fun migrate(database: SupportSQLiteDatabase) {
                // Shares most column names with ChatMessageEntity, adds category and dataJSON, and
                // starts with no rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`SystemMessageEntity` (" +
                        "`id` TEXT NOT NULL, "+
                        "`senderId` TEXT NOT NULL, "+
                        "`receiverId` TEXT NOT NULL, "+
                        "`message` TEXT NOT NULL, "+
                        "`messageType` TEXT NOT NULL, "+
                        "`conversationId` TEXT NOT NULL, "+
                        "`sessionId` TEXT NOT NULL, "+
                        "`createdAt` INTEGER NOT NULL, "+
                        "`category` TEXT NOT NULL, " +
                        "`dataJSON` TEXT, "+
                        "`status` TEXT NOT NULL, "+
                        "`is_read` INTEGER NOT NULL," +
                        " PRIMARY KEY(`id`))"
                )

                // Keyed by conversationId, so there is at most one banner row per conversation.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`BannerEntity` (" +
                        "`conversationId` TEXT NOT NULL, "+
                        "`chatBannerType` TEXT, "+
                        "`content` TEXT, "+
                        "PRIMARY KEY(`conversationId`))"
                )


            }
        },

        object : Migration(15, 16){

            override fun migrate(database: SupportSQLiteDatabase) {
                // feedbackResponses and feedbackHandledAt are the only nullable columns, and the
                // table starts empty.
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`FeedbackEntity` (" +
                        "`feedbackId` TEXT NOT NULL, "+
                        "`conversationId` TEXT NOT NULL, "+
                        "`senderUserId` TEXT NOT NULL, "+
                        "`feedbackResponses` TEXT, "+
                        "`feedbackAuthor` TEXT NOT NULL, " +
                        "`feedbackHandledAt` INTEGER," +
                        " PRIMARY KEY(`feedbackId`))"
                )

                // System messages stored before this step get an empty senderUserName.
                database.execSQL("ALTER TABLE SystemMessageEntity ADD COLUMN `senderUserName` TEXT NOT NULL DEFAULT ''")

            }
        },

        object : Migration(16, 17){
            override fun migrate(database: SupportSQLiteDatabase) {

                // These createdAt columns are nullable TEXT with no default, so rows already
                // stored read NULL in all four tables.
                database.execSQL("ALTER TABLE ChatRequestEntity "
                        + "ADD COLUMN `user_createdAt` TEXT")

                database.execSQL("ALTER TABLE ConversationEntity "
                        + "ADD COLUMN `advisor_createdAt` TEXT")

                database.execSQL("ALTER TABLE ConversationEntity "
                        + "ADD COLUMN `user_createdAt` TEXT")

                database.execSQL("ALTER TABLE NotificationEntity "
                        + "ADD COLUMN `peer_created_at` TEXT")
            }
        },

        object : Migration(17, 18){
            override fun migrate(database: SupportSQLiteDatabase) {

                // Every existing notification gets is_peer_new_to_community = 1.
                database.execSQL("ALTER TABLE NotificationEntity "
                        + "ADD COLUMN `is_peer_new_to_community` INTEGER NOT NULL DEFAULT 1")

            }
        },


        object : Migration(18, 19){
            override fun migrate(database: SupportSQLiteDatabase) {

                // Both counters are nullable with no default, so existing users read NULL rather
                // than 0.
                database.execSQL("ALTER TABLE UserEntity "
                        + "ADD COLUMN `smiles_spread` INTEGER")

                database.execSQL("ALTER TABLE UserEntity "
                        + "ADD COLUMN `total_chats` INTEGER")

            }
        },

        object : Migration(19, 20){
            override fun migrate(database: SupportSQLiteDatabase) {

                // Nullable TEXT, unlike the INTEGER NOT NULL createdAt on the message tables.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `createdAt` TEXT")

            }
        },

        object : Migration(20, 21){
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `chatDuration` TEXT")

            }
        },

        object : Migration(21, 25){
            // Applies only to a database stored at version 21 and moves it straight to 25 in one
            // step.
            override fun migrate(database: SupportSQLiteDatabase) {
                /*Added phoneNumber, modifiedAt, userContactId and userContactVerified to UserEntity*/
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `phoneNumber` TEXT")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `modifiedAt` TEXT")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `userContactId` TEXT")
                // userContactVerified starts at 1 for existing users, while the isStar column
                // added next starts at 0 for existing messages.
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `userContactVerified` INTEGER DEFAULT 1")

                /*Favourite Messages*/
                database.execSQL("ALTER TABLE ChatMessageEntity ADD COLUMN `isStar` INTEGER NOT NULL DEFAULT 0")


                /*Added Favourite Message Table*/
                database.execSQL("CREATE TABLE IF NOT EXISTS " +
                        "`FavoriteMessageEntity` (" +
                        "`id` TEXT NOT NULL, "+
                        "`senderId` TEXT NOT NULL, "+
                        "`receiverId` TEXT NOT NULL, "+
                        "`message` TEXT NOT NULL, "+
                        "`messageType` TEXT NOT NULL, "+
                        "`conversationId` TEXT NOT NULL, "+
                        "`sessionId` TEXT NOT NULL, "+
                        "`createdAt` INTEGER NOT NULL, "+
                        "`status` TEXT NOT NULL, "+
                        "`is_read` INTEGER NOT NULL, " +
                        "`retry` INTEGER NOT NULL, " +
                        "`beldaZaId` INTEGER NOT NULL, " +
                        "`isStar` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL," +
                        " PRIMARY KEY(`id`))"
                )
            }
        },

        object : Migration(25, 26){
            // Besides adding columns and the OrderEntity table, this step re-keys every stored
            // conversation. It first reads all conversation ids into a map and only then updates
            // the listed tables, so no update runs while the cursor over ConversationEntity is
            // still open.
            override fun migrate(database: SupportSQLiteDatabase) {

                // DEFAULT NULL acts like giving no default, so existing requests read NULL in both
                // object id columns.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `user_objectId` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `advisor_objectId` TEXT DEFAULT NULL")

                // On ChatSessionEntity extensionEnabled starts as NULL, whereas the same column on
                // ConversationEntity below starts as 0.
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `extensionEnabled` INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `advisorResponseType` TEXT")
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `peerResponseType` TEXT")
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `extensionStatus` TEXT")
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `session_key` TEXT")

                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `extensionEnabled` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `advisorResponseType` TEXT")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `peerResponseType` TEXT")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `extensionStatus` TEXT")
                // The three quota columns have no default, so existing conversations read NULL in
                // them until written.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `quota_daysLeft` INTEGER")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `quota_resetDate` TEXT")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `quota_left` INTEGER")

                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `user_objectId` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `advisor_objectId` TEXT DEFAULT NULL")
                // The blocked and reported flags start at 0 for every existing conversation.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `blocked_byPeer` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `blocked_byAdvisor` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `reported_byPeer` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `reported_byAdvisor` INTEGER DEFAULT 0")
                // connectionId goes onto three tables here and session_key onto BannerEntity. All
                // are nullable with no default.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `connectionId` TEXT")
                database.execSQL("ALTER TABLE ChatMessageEntity ADD COLUMN `connectionId` TEXT")
                database.execSQL("ALTER TABLE SystemMessageEntity ADD COLUMN `connectionId` TEXT")
                database.execSQL("ALTER TABLE BannerEntity ADD COLUMN `session_key` TEXT")

                // OrderEntity starts empty, and id is its only required column.
                database.execSQL("CREATE TABLE IF NOT EXISTS "
                        +"`OrderEntity` (`id` TEXT NOT NULL, "
                        + "`amount` INTEGER, "
                        + "`currency` TEXT, "
                        +"`subscriptionType` TEXT, "
                        + "`paymentStatus` TEXT, "
                        + "`contentId` TEXT, "
                        + "`paymentId` TEXT, "
                        + "`errorMessage` TEXT, "
                        + "`subscriptionFor` TEXT, "
                        + "PRIMARY KEY(`id`))")


                // Existing chat requests get NULL here. Only the tables listed further down are
                // rewritten.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `conversationId` TEXT")


                // Nullable with no default, so existing requests read NULL for tag.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `tag` TEXT")

                /*Replace each conversationId with the Base64 form of "ChatType:<conversationId>"*/
                val conversationMap: HashMap<String, String> = HashMap()

                // Reads every conversation row. Only ids present in ConversationEntity get
                // rewritten, so a conversationId that appears only in other tables stays unchanged
                // there.
                val cursor = database.query("SELECT * FROM ConversationEntity")

                // moveToNext returns false after the last row, or at once on an empty table. In
                // that case the map stays empty and no UPDATE runs.
                while (cursor.moveToNext()){

                    // The column is looked up by name, so its position in the table does not
                    // matter.
                    val conversationId = cursor.getString(cursor.getColumnIndex("conversationId"))
                    val str = "ChatType:$conversationId"
                    // java.util.Base64 exists only from API 26 (Build.VERSION_CODES.O), so older
                    // devices use android.util.Base64. NO_WRAP keeps that output on one line
                    // without a trailing newline, so both branches give the same standard padded
                    // Base64 text. For example, id "42" gives "ChatType:42", 11 UTF-8 bytes, which
                    // encode to 4 × ceil(11/3) = 16 characters ending in one '='.
                    val tag: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Base64.getEncoder().encodeToString(str.toByteArray(UTF_8))
                    } else {
                        android.util.Base64.encodeToString(
                            str.toByteArray(UTF_8),
                            android.util.Base64.NO_WRAP
                        )
                    }

                    // Keyed by the old id, so an id met more than once is mapped and updated only
                    // once.
                    conversationMap[conversationId] = tag

                }

                // Closed before any update, so the read cursor on ConversationEntity is released
                // before its rows change.
                cursor.close()

                // Each map entry becomes one UPDATE per listed table, turning every row whose
                // conversationId equals the old id into the encoded tag.
                for((conversationId, tag) in conversationMap) {

                    // new value for the row
                    val values = ContentValues().apply {
                        put("conversationId", tag)
                    }

                    // WHERE clause with the conversationId of the row to update
                    val selection = "conversationId=?"

                    // The old id is bound as a parameter, not spliced into the SQL text, so quotes
                    // or other characters in it need no escaping.
                    val selectionArgs = arrayOf<String>(conversationId)

                    // An UPDATE matching no rows leaves that table unchanged. Each listed table
                    // must already have a conversationId column, or the update throws and the
                    // migration fails.
                    for (table in listOf("ConversationEntity", "ChatMessageEntity", "SystemMessageEntity", "FavoriteMessageEntity", "BannerEntity", "FeedbackEntity", "TypedMessageEntity", "ChatSessionEntity")) {
                        // CONFLICT_REPLACE matters for tables keyed by conversationId, such as
                        // TypedMessageEntity and BannerEntity. If the new tag equals a key already
                        // present, SQLite deletes the row holding that key and the updated row
                        // takes its place.
                        database.update(table,SQLiteDatabase.CONFLICT_REPLACE,values,selection,selectionArgs)
                    }

                }
            }
        },

        object : Migration(26, 27){
            override fun migrate(database: SupportSQLiteDatabase) {

                // isPaid starts at 0 for existing conversations and sessions, while the isPaid
                // added to ChatRequestEntity two steps later starts as NULL.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `isPaid` INTEGER DEFAULT 0")

                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `isPaid` INTEGER DEFAULT 0")
            }
        },

        object : Migration(27, 28){
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("ALTER TABLE UserEntity ADD COLUMN 'orgId' TEXT")
            }
        },

        object : Migration(28, 29){

            override fun migrate(database: SupportSQLiteDatabase) {
                // On existing requests isPaid and chatRequestType start as NULL, and
                // user_isBlackListed starts at 0.
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `isPaid` INTEGER DEFAULT NULL")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `chatRequestType` TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE ChatRequestEntity ADD COLUMN `user_isBlackListed` INTEGER DEFAULT 0")

                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `sessionTypeFromChatRequest` TEXT DEFAULT NULL")

                // The three conversation flags added here all start at 0 for rows already stored.
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `user_isBlackListed` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `advisor_isBlackListed` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE ConversationEntity ADD COLUMN `advisorAddedToPreferList` INTEGER DEFAULT 0")
            }
        },

        object : Migration(29, 30){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing user starts with userChatQuotaFreeChatsLeft = 2 and isBlackListed
                // = 0, while userChatQuotaWindowRefreshTime stays NULL.
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `userChatQuotaFreeChatsLeft` INTEGER DEFAULT 2")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `userChatQuotaWindowRefreshTime` TEXT")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `isBlackListed` INTEGER DEFAULT 0")
            }
        },

        object : Migration(30, 31){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing users get 0 for userChatQuotaInitialChatsLeft and for both flags below,
                // and NULL for cohort_type.
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `userChatQuotaInitialChatsLeft` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `cohort_type` TEXT")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `active_subscription_exists` INTEGER DEFAULT 0")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `finalize_cohort` INTEGER DEFAULT 0")
            }
        },

        object : Migration(31, 32){
            override fun migrate(database: SupportSQLiteDatabase) {
                // The explicit NULL default means every message stored before this step has no
                // imageUrl.
                database.execSQL("ALTER TABLE ChatMessageEntity ADD COLUMN `imageUrl` TEXT DEFAULT NULL")
            }
        },

        object : Migration(32, 33){
            override fun migrate(database: SupportSQLiteDatabase) {
                // Both columns are nullable, so sessions and users stored before version 33 read
                // NULL, not 0 or an empty string, in them.
                database.execSQL("ALTER TABLE ChatSessionEntity ADD COLUMN `session_started_at` TEXT")
                database.execSQL("ALTER TABLE UserEntity ADD COLUMN `goodFeedbacksCount` INTEGER DEFAULT NULL")
            }
        }

    )
}
