/*
 * Implements ChatDao over Room for five tables: ChatMessageEntity, SystemMessageEntity,
 * FavoriteMessageEntity, TypedMessageEntity and FeedbackEntity. The constructor builds one
 * insertion adapter per entity, plus a replacing adapter for chat messages, and one shared
 * compiled statement for each UPDATE or DELETE. Methods acquire these, bind arguments by
 * placeholder index and release them afterwards. Writes run through CoroutinesRoom.execute inside
 * a begin, setTransactionSuccessful, end sequence, so a thrown error rolls back the whole call.
 * One-shot reads build a RoomSQLiteQuery, map the cursor by column name and release the query
 * after one run. Flow readers instead keep their query and re-run it each time Room reports a
 * change to the table they list.
 */
package app.chat;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import android.database.Cursor;
import android.os.CancellationSignal;




import com.calvavo.core.commondata.FeedbackComment;
import com.calvavo.datastore.chat.ChatMessageEntity;
import com.calvavo.datastore.chat.FavoriteMessageEntity;
import com.calvavo.datastore.chat.SystemMessageEntity;
import com.calvavo.datastore.chat.TypedMessageEntity;
import com.calvavo.datastore.feedback.FeedbackEntity;

import chat.conversation.FeedbackCommentListType;

import dbconverter.InstantConverter;

import java.time.Instant;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * Every field is public, final and assigned once in the constructor, so an instance holds one set
 * of adapters and statements for the database it was given. Concurrent calls share that set
 * through acquire and release. acquire hands out the cached statement when it is free and a fresh
 * one when another call holds it, so overlapping calls do not overwrite each other's bindings.
 */
public final class ChatMessageDaoImpl implements ChatDao {
   /**
    * The only connection this class uses: the adapters and shared statements are created against
    * it, and every execute, query and flow below is issued through it.
    */
   public final RoomDatabase __db;
   /**
    * Adds chat messages with INSERT OR IGNORE. A row that conflicts with a stored key or unique
    * value keeps its stored values, and the incoming entity is dropped with no error.
    * insertChatMessages writes through this adapter.
    */
   public final EntityInsertionAdapter __insertionAdapterOfChatMessageEntity;
   /**
    * Writes a conversationId and message pair with INSERT OR REPLACE. insertTypedMessage uses it,
    * and getPreviousToken reads the message column back.
    */
   public final EntityInsertionAdapter __insertionAdapterOfTypedMessageEntity;
   /**
    * Same column list and binder as the ChatMessageEntity insertion adapter, but with OR REPLACE.
    * updateChatMessages and updateChatMessage write through it.
    */
   public final EntityInsertionAdapter __replacementAdapterOfChatMessageEntity;
   /**
    * INSERT OR IGNORE for system messages, used by both insertSystemMessages and
    * insertSystemMessage, so a conflicting system message leaves the stored row as it was.
    */
   public final EntityInsertionAdapter __insertionAdapterOfSystemMessageEntity;
   /**
    * INSERT OR IGNORE for feedback rows; insertFeedback is the only method here that runs it.
    */
   public final EntityInsertionAdapter __insertionAdapterOfFeedbackEntity;
   /**
    * INSERT OR IGNORE for favorites; insertFavoriteMessage is the only method here that runs it.
    */
   public final EntityInsertionAdapter __insertionAdapterOfFavoriteMessageEntity;
   /**
    * Sets is_read to 1 on one SystemMessageEntity row, and only if its messageType is RECEIVED.
    * deleteFavoriteMessage is the method that runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfMarkSystemMessageRead;
   /**
    * Shared by updateMessageStatus and updateChatMessageEngineState, which bind it identically. If
    * both run at once, acquire gives the second call its own statement.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateChatMessageStatus;
   /**
    * Run only by updateChatMessageStatusAndCreatedAt. It has five placeholders, because createdAt
    * is added before the id.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateChatMessageStatusAndCreatedAt;
   /**
    * Run only by updateChatMessageContentById.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateChatMessageContent;
   /**
    * Run only by updateChatMessageContentAndCreatedAt.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateChatMessageContentAndCreatedAt;
   /**
    * Marks every chat row of one conversation read. deleteSystemMessagesById is the method that
    * runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfMarkConversationRead;
   /**
    * Empties ChatMessageEntity. clearAllMessages runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAllChatMessages;
   /**
    * Trims ChatMessageEntity to its newest 1000 rows. clearFavorites is the method that runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfTrimChatMessages;
   /**
    * Sets status on one SystemMessageEntity row. updateMessageText runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateSystemMessageStatus;
   /**
    * Trims SystemMessageEntity to its newest 100 rows. clearSystemMessages runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfTrimSystemMessages;
   /**
    * Sets feedbackHandledAt on one FeedbackEntity row. updateLastRead runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateFeedbackHandledAt;
   /**
    * Changes status by beldaZaId, skipping READ rows. updateUnreadCount runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateStatusExceptRead;
   /**
    * Moves DELIVERED rows up to an anchor's createdAt to a new status. updateSyncState runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateDeliveredStatus;
   /**
    * Writes isStar on one ChatMessageEntity row. setMessageFavorite runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfUpdateStarred;
   /**
    * Deletes one FavoriteMessageEntity row by id. deleteSystemMessages runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteMessage;
   /**
    * Holds the same DELETE as the statement above but as a separate object, so
    * removeFavoriteMessage and deleteSystemMessages each acquire their own.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteById;
   /**
    * Deletes the chat rows of one conversation. deleteMessagesForConversation runs it.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteChatMessagesByConversation;
   /**
    * The feedback adapter and observeFeedback only null-check this object. The JSON conversion in
    * both places uses a new Gson instance.
    */
   public final com.calvavo.datastore.chat.ChatTypeConverters converters = new com.calvavo.datastore.chat.ChatTypeConverters();

   /**
    * Builds every adapter and shared statement up front. No SQL is compiled here, because Room
    * calls createQuery only when an adapter or statement is first acquired, so a malformed string
    * fails on first use, not at construction.
    */
   public ChatMessageDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // The placeholder numbers in bind follow the column order in createQuery one to one. Adding
      // or moving a column means changing both, and the replacement adapter further down repeats
      // the same mapping, which must be kept in step.
      this.__insertionAdapterOfChatMessageEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `ChatMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`connectionId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            // The adapter receives plain Objects, so the cast assumes the caller passes only
            // ChatMessageEntity instances. insertChatMessages guarantees this through its List
            // type.
            ChatMessageEntity entity = (ChatMessageEntity) item;
            // Each nullable String goes through bindNull or bindString. Every index is rebound for
            // each entity, so when insert reuses the statement across a list, no value from the
            // previous entity is carried into the next.
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getSessionId());
            }

            // createdAt becomes a Long through InstantConverter, and a null result is stored as
            // NULL. Such rows sort first under ORDER BY createdAt ASC, sort last under DESC, and
            // fail every createdAt comparison used by the queries in this class.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp);
            }

            // status holds plain strings such as PROCESSING, DELIVERED, READ, FAILED_UNKNOWN and
            // FAILED_DUE_TO_NETWORK. The read queries and update statements below match these
            // strings exactly.
            if (entity.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getStatus());
            }

            // Booleans are stored as 1 or 0, and every reader in this class turns a nonzero value
            // back into true. The same local is reused for isStar at index 13.
            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.bindLong(10, _tmp_1);
            // retry and beldaZaId are primitive ints and are bound on every insert, never
            // through the null branch. getPendingMessages and observeLatestMessage filter on retry
            // < 3.
            statement.bindLong(11, entity.getRetry());
            statement.bindLong(12, entity.getBeldaZaId());
            _tmp_1 = entity.isStar() ? 1 : 0;
            statement.bindLong(13, _tmp_1);
            // connectionId at 14 is the column that observeUnreadCount filters on. imageUrl at 15
            // is stored and read back unchanged.
            if (entity.getConnectionId() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getConnectionId());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getImageUrl());
            }

         }
      };
      // Unlike the chat adapter above, OR REPLACE makes a second write that conflicts with an
      // existing row replace that row instead of being skipped.
      this.__insertionAdapterOfTypedMessageEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `TypedMessageEntity` (`conversationId`,`message`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            TypedMessageEntity entity = (TypedMessageEntity) item;
            // Both columns may be NULL. A NULL conversationId can never be found again by
            // getPreviousToken, whose conversationId=? test is never true against NULL.
            if (entity.getConversationId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getConversationId());
            }

            if (entity.getMessage() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getMessage());
            }

         }
      };
      // OR REPLACE deletes the conflicting row and inserts this one, so every column is taken from
      // the entity. A caller that wants to keep a stored value, such as retry or isStar, must copy
      // it into the entity before calling updateChatMessage or updateChatMessages.
      this.__replacementAdapterOfChatMessageEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `ChatMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`connectionId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            // The binding below matches the insertion adapter above column for column. Only the
            // conflict clause differs.
            ChatMessageEntity entity = (ChatMessageEntity) item;
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getSessionId());
            }

            // Converted the same way as in the insertion adapter. A null Instant stores NULL,
            // which puts the row outside every createdAt filter.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp);
            }

            if (entity.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getStatus());
            }

            // isRead and isStar are written from the entity as they stand. After a replace, a row
            // previously marked read through deleteSystemMessagesById returns to whatever the
            // entity carries.
            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.bindLong(10, _tmp_1);
            statement.bindLong(11, entity.getRetry());
            statement.bindLong(12, entity.getBeldaZaId());
            _tmp_1 = entity.isStar() ? 1 : 0;
            statement.bindLong(13, _tmp_1);
            if (entity.getConnectionId() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getConnectionId());
            }

            if (entity.getImageUrl() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getImageUrl());
            }

         }
      };
      // OR IGNORE: a system message that conflicts with a stored row leaves the stored row,
      // including its status and is_read, untouched. To change those columns, use
      // updateMessageText or deleteFavoriteMessage instead.
      this.__insertionAdapterOfSystemMessageEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            // Fourteen columns. senderUserName at index 3 shifts the later fields one place
            // further than in ChatMessageEntity, so createdAt is 9, status 12 and is_read 13.
            // There is no retry, beldaZaId or isStar.
            return "INSERT OR IGNORE INTO `SystemMessageEntity` (`id`,`senderId`,`senderUserName`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`category`,`dataJSON`,`status`,`is_read`,`connectionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            // The indices in this binder are one higher than in the chat binder from receiverId
            // onward, because senderUserName sits at 3.
            SystemMessageEntity entity = (SystemMessageEntity) item;
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }

            if (entity.getSenderUserName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSenderUserName());
            }

            if (entity.getReceiverId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, entity.getSessionId());
            }

            // createdAt goes to index 9 here, matching the column list. The system-message trim
            // and observeLatestSystemMessage both order by this column.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindLong(9, _tmp);
            }

            // category and dataJSON go to indices 10 and 11 as the entity holds them. dataJSON is
            // not parsed on the way in or out.
            if (entity.getCategory() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getCategory());
            }

            if (entity.getDataJSON() == null) {
               statement.bindNull(11);
            } else {
               statement.bindString(11, entity.getDataJSON());
            }

            if (entity.getStatus() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getStatus());
            }

            // is_read is index 13. A new system message starts read only if the entity says so,
            // and deleteFavoriteMessage can later set it to 1.
            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.bindLong(13, _tmp_1);
            if (entity.getConnectionId() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getConnectionId());
            }

         }
      };
      // OR IGNORE, so inserting feedback whose key already exists keeps the stored
      // feedbackHandledAt. The way to change that column is updateLastRead.
      this.__insertionAdapterOfFeedbackEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `FeedbackEntity` (`feedbackId`,`conversationId`,`senderUserId`,`feedbackResponses`,`feedbackAuthor`,`feedbackHandledAt`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            // Indices 1 to 3 are the three identifying strings. The list at 4 and the Instant at 6
            // each need a conversion before binding.
            FeedbackEntity entity = (FeedbackEntity) item;
            if (entity.getFeedbackId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getFeedbackId());
            }

            if (entity.getConversationId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getConversationId());
            }

            if (entity.getSenderUserId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getSenderUserId());
            }

            // typeConverters is fetched and null-checked, but the serialization that follows does
            // not go through it.
            com.calvavo.datastore.chat.ChatTypeConverters typeConverters = ChatMessageDaoImpl.this.converters;
            List<FeedbackComment> feedbackResponses = entity.getFeedbackResponses();
            Objects.requireNonNull(typeConverters);

            // The response list becomes a string through Gson.toJson before binding. observeFeedback
            // reads it back with Gson.fromJson and FeedbackCommentListType, so both sides must keep the
            // same format. If toJson gives null, index 4 is bound to null.
            String feedbackResponsesJson = new com.google.gson.Gson().toJson(feedbackResponses);
            if (feedbackResponsesJson == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, feedbackResponsesJson);
            }

            if (entity.getFeedbackAuthor() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getFeedbackAuthor());
            }

            // feedbackHandledAt at 6 uses the same Instant to Long conversion as createdAt
            // elsewhere. A null value stores NULL.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getFeedbackHandledAt());
            if (_tmp == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, _tmp);
            }

         }
      };
      // Fourteen columns: the first thirteen match ChatMessageEntity, and updatedAt takes index 14
      // in place of connectionId and imageUrl. OR IGNORE leaves an existing favorite as it was.
      this.__insertionAdapterOfFavoriteMessageEntity = new EntityInsertionAdapter(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR IGNORE INTO `FavoriteMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, Object item) {
            // FavoriteMessageEntity has its own getters. It is read from and written to its own
            // table and never copied from ChatMessageEntity here.
            FavoriteMessageEntity entity = (FavoriteMessageEntity) item;
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.bindNull(6);
            } else {
               statement.bindString(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, entity.getSessionId());
            }

            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.bindNull(8);
            } else {
               statement.bindLong(8, _tmp);
            }

            if (entity.getStatus() == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, entity.getStatus());
            }

            // Both flags are stored as 1 or 0. observeFavoriteMessages selects only rows whose
            // isStar is 1, so a favorite inserted with isStar false is stored but not emitted.
            int flagValue = entity.isRead() ? 1 : 0;
            statement.bindLong(10, flagValue);
            statement.bindLong(11, entity.getRetry());
            statement.bindLong(12, entity.getBeldaZaId());
            flagValue = entity.isStar() ? 1 : 0;
            statement.bindLong(13, flagValue);
            // updatedAt is converted like createdAt. observeFavoriteMessages and
            // getLastFavoriteMessageId order by it ascending, so a NULL value sorts before every
            // stored time in both.
            Long _tmp_1 = InstantConverter.INSTANCE.toLong(entity.getUpdatedAt());
            if (_tmp_1 == null) {
               statement.bindNull(14);
            } else {
               statement.bindLong(14, _tmp_1);
            }

         }
      };
      // Each SharedSQLiteStatement holds one SQL string. The method that runs it binds
      // placeholders in the order they appear in the text, from left to right.
      this.__preparedStmtOfMarkSystemMessageRead = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // A row with a different messageType, or with NULL messageType, is left unchanged. An
            // id with no match changes nothing and raises no error.
            String query = "UPDATE SystemMessageEntity SET is_read=1 WHERE id=? AND messageType='RECEIVED'";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Placeholders in order: status, retry, beldaZaId, id. message and createdAt stay
            // as stored.
            String query = "UPDATE ChatMessageEntity SET status=?, retry=?, beldaZaId=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageStatusAndCreatedAt = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Five placeholders, in order: status, retry, beldaZaId, createdAt, id. message keeps
            // its stored value.
            String query = "UPDATE ChatMessageEntity SET status=?, retry=?, beldaZaId=?, createdAt = ? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageContent = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Placeholders in order: message, status, beldaZaId, id. retry and createdAt are
            // not touched.
            String query = "UPDATE ChatMessageEntity SET message=?, status=?, beldaZaId=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageContentAndCreatedAt = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Placeholders in order: message, status, beldaZaId, createdAt, id. retry keeps its
            // stored value.
            String query = "UPDATE ChatMessageEntity SET message=?, status=?, beldaZaId=?, createdAt = ? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfMarkConversationRead = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Marks every chat row in the conversation read in one statement, whatever its
            // messageType. Rows that are already read are written again with the same value.
            String query = "UPDATE ChatMessageEntity SET is_read = 1 WHERE conversationId=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteAllChatMessages = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // With no WHERE clause, every ChatMessageEntity row goes. The system, favorite, typed
            // and feedback tables are not touched.
            String query = "DELETE FROM ChatMessageEntity";
            return query;
         }
      };
      this.__preparedStmtOfTrimChatMessages = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Keeps the 1000 rows with the newest createdAt and deletes the rest. With 1200 rows,
            // the 200 oldest go; with 1000 or fewer, none do. NULL createdAt sorts last under
            // DESC, so those rows are the first to fall outside the kept set. If a kept row has a
            // NULL id, NOT IN is never true and nothing is deleted.
            String query = "DELETE FROM ChatMessageEntity where id NOT IN (SELECT id from ChatMessageEntity ORDER BY createdAt DESC LIMIT 1000)";
            return query;
         }
      };
      this.__preparedStmtOfUpdateSystemMessageStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Only status changes. The new value is placeholder 1 and the id is placeholder 2.
            String query = "UPDATE SystemMessageEntity SET status=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfTrimSystemMessages = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Same pattern as the chat trim, with a limit of 100. With 130 system rows, the 30
            // with the oldest createdAt are removed and 100 remain.
            String query = "DELETE FROM SystemMessageEntity where id NOT IN (SELECT id from SystemMessageEntity ORDER BY createdAt DESC LIMIT 100)";
            return query;
         }
      };
      new AtomicBoolean(false);
      this.__preparedStmtOfUpdateFeedbackHandledAt = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // feedbackHandledAt is the first placeholder and feedbackId the second, the reverse of
            // updateLastRead's parameter order.
            String query = "UPDATE FeedbackEntity SET feedbackHandledAt =? WHERE feedbackId =?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateStatusExceptRead = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // status <> 'READ' is NULL, not true, when status is NULL, so rows without a status
            // are skipped along with READ ones. A READ row is never changed by this statement.
            // Every row whose beldaZaId equals the bound value changes, which may be more than
            // one.
            String query = "UPDATE ChatMessageEntity SET status =? WHERE status <> 'READ' AND beldaZaId=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateDeliveredStatus = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Moves every DELIVERED row whose createdAt is at or before the createdAt of the
            // message carrying the given beldaZaId. There is no conversationId filter, so this
            // reaches across all conversations. Example: if the anchor's createdAt is 5000,
            // DELIVERED rows at 4000 and 5000 change and one at 6000 keeps DELIVERED. If no row
            // has that beldaZaId, the subquery yields NULL, the comparison is never true and
            // nothing changes. If several rows share it, SQLite compares against the first row the
            // subquery returns, which without ORDER BY is not fixed. Rows with NULL createdAt
            // never match.
            String query = "UPDATE ChatMessageEntity SET status =? where status = 'DELIVERED' AND createdAt <= (select createdAt  from ChatMessageEntity where beldaZaId =?)";
            return query;
         }
      };
      this.__preparedStmtOfUpdateStarred = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // isStar is the first placeholder, as 1 or 0, and id is the second. Only
            // ChatMessageEntity changes. FavoriteMessageEntity rows, which observeFavoriteMessages
            // filters on their own isStar, are not touched.
            String query = "UPDATE ChatMessageEntity SET isStar =? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteFavoriteMessage = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Deletes at most the rows whose id matches. A NULL id matches nothing.
            String query = "Delete from FavoriteMessageEntity WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteFavoriteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // The SQL is the same as the statement above, kept as a second shared statement.
            String query = "delete from FavoriteMessageEntity where id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteChatMessagesByConversation = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Removes every chat row of one conversation. The system, favorite and typed rows for
            // that conversation stay.
            String query = "Delete from ChatMessageEntity WHERE conversationId=?";
            return query;
         }
      };
   }

   @Override
   public Object deleteMessagesForConversation(final String conversationId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // acquire returns the shared statement when no other call holds it and a new one
            // otherwise. The release calls below hand it back once on each path.
            SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChatMessagesByConversation.acquire();
            if (conversationId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, conversationId);
            }

            // Even a single statement runs inside a transaction here, so it commits as one unit
            // and Room notifies ChatMessageEntity observers after the transaction ends.
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfDeleteChatMessagesByConversation.release(_stmt);
               throw e;
            }
            // On the success path, endTransaction commits because setTransactionSuccessful ran,
            // and the statement is then returned for reuse.
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfDeleteChatMessagesByConversation;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object countUnreadMessages(final String conversationId, Continuation<? super Integer> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM ChatMessageEntity WHERE conversationId=? ", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      // The signal lets CoroutinesRoom cancel the running query when the calling coroutine is
      // cancelled.
      CancellationSignal _cancellationSignal = new CancellationSignal();
      // false means a plain read run outside a transaction, unlike the writers, which pass true.
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Integer value;
            try {
               Integer _result;
               // moveToFirst guards against an empty cursor and isNull against a NULL value. With
               // COUNT neither happens, so the branch yields the count.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               // The query is released after its one run. Each call builds and binds a new one,
               // which is why the argument is bound before execute.
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object insertSystemMessages(final List<SystemMessageEntity> systemMessages, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // insert binds and runs the adapter statement once for each element, in list order.
               // Of two elements that conflict with each other, the first is kept under OR IGNORE.
               __insertionAdapterOfSystemMessageEntity.insert(systemMessages);
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object clearAllMessages(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // This statement has no placeholders, so nothing is bound between acquire and
            // execution.
            SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllChatMessages.acquire();
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfDeleteAllChatMessages.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfDeleteAllChatMessages;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object deleteSystemMessagesById(final String conversationId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Uses the conversation-wide read statement. Its single placeholder is the
            // conversationId.
            SupportSQLiteStatement _stmt = __preparedStmtOfMarkConversationRead.acquire();
            if (conversationId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, conversationId);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfMarkConversationRead.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfMarkConversationRead;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   /**
    * Sets status, retry and beldaZaId on the message with this id. An id that matches no row
    * changes nothing and raises no error.
    */
   @Override
   public Object updateMessageStatus(final String id, final String status, final int retry, final int beldaZaId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Binds in placeholder order: status, retry, beldaZaId, id. For example, status
            // DELIVERED, retry 1, beldaZaId 42 and id m1 set those three columns on row m1 and
            // leave message and createdAt as they were.
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageStatus.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            // retry and beldaZaId are primitive ints widened to long. They are bound on every
            // call, with no null branch.
            _stmt.bindLong(2, (long)retry);
            _stmt.bindLong(3, (long)beldaZaId);
            if (id == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindString(4, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            // Here release sits in finally, so it runs once on success and once on failure, after
            // the transaction has ended.
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateChatMessageStatus;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object insertChatMessages(final List<ChatMessageEntity> chatMessages, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // Every element goes through the same reused statement, rebound each time by the
               // adapter's bind.
               __insertionAdapterOfChatMessageEntity.insert(chatMessages);
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<Integer> observeUnreadCount(final String connectionId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM ChatMessageEntity WHERE connectionId=? AND messageType='SENT'", 1);
      if (connectionId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, connectionId);
      }

      // The table array is what the flow listens to. A change to any other table does not re-run
      // it.
      return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatMessageEntity"}, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Integer value;
            try {
               Integer _result;
               // COUNT yields one non-null row, so each emission is a number, 0 when nothing
               // matches, including for a null connectionId.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               // Only the cursor is closed on each run. The bound query stays alive so the next
               // re-run can reuse it.
               _cursor.close();
            }

            return value;
         }

         // The query is released only when the callable is finalized, because the flow may run it
         // many times before then.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object deleteMessage(final String messageId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Compiles a new statement on every call instead of using a shared one, and closes it
            // in finally once the transaction has ended.
            SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM ChatMessageEntity WHERE id = ?");
            // There is no null branch here, unlike the other binders, so messageId is passed
            // straight to bindString.
            _stmt.bindString(1, messageId);
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               __db.endTransaction();
               _stmt.close();
            }
         }
      }, continuation);
   }

   @Override
   public Object deleteFavoriteMessage(final String id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Acquires the system-message read marker. Its only placeholder is the id.
            SupportSQLiteStatement _stmt = __preparedStmtOfMarkSystemMessageRead.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfMarkSystemMessageRead.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfMarkSystemMessageRead;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateSyncState(final String status, final int beldaZaId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDeliveredStatus.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            // beldaZaId fills the placeholder inside the subquery, index 2, after the new
            // status at index 1.
            _stmt.bindLong(2, (long)beldaZaId);
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateDeliveredStatus;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object countFavoriteMessages(final String conversationId, Continuation<? super Integer> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM ChatMessageEntity WHERE is_read = 0 AND conversationId=?", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Integer value;
            try {
               Integer _result;
               // As with every COUNT query here, the cursor has exactly one non-null value, so the
               // null branch is not reached.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<FeedbackEntity>> observeFeedback() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FeedbackEntity", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"FeedbackEntity"}, new Callable<List<FeedbackEntity>>() {
         @Override
         public List<FeedbackEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            List resultList;
            String _tmpFeedbackId;
            String _tmpConversationId;
            try {
               // Column positions are looked up by name once per run. getColumnIndexOrThrow throws
               // if the table lacks a column, and the flow then ends with that error.
               int _cursorIndexOfFeedbackId = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackId");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSenderUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserId");
               int _cursorIndexOfFeedbackResponses = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackResponses");
               int _cursorIndexOfFeedbackAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackAuthor");
               int _cursorIndexOfFeedbackHandledAt = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackHandledAt");
               // The list is sized to the row count. An empty table yields an empty list, not
               // null.
               List _result = new ArrayList(_cursor.getCount());

               // Declaring the row locals outside the loop is harmless, because every field is
               // reassigned on each pass before the entity is built.
               while(_cursor.moveToNext()) {
                  if (_cursor.isNull(_cursorIndexOfFeedbackId)) {
                     _tmpFeedbackId = null;
                  } else {
                     _tmpFeedbackId = _cursor.getString(_cursorIndexOfFeedbackId);
                  }

                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  String _tmpSenderUserId;
                  if (_cursor.isNull(_cursorIndexOfSenderUserId)) {
                     _tmpSenderUserId = null;
                  } else {
                     _tmpSenderUserId = _cursor.getString(_cursorIndexOfSenderUserId);
                  }

                  String _tmp;
                  if (_cursor.isNull(_cursorIndexOfFeedbackResponses)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getString(_cursorIndexOfFeedbackResponses);
                  }

                  // The converters object is only null-checked, and the fromJson call below does
                  // the parsing. Gson writes a null list as the JSON text null, and that text
                  // parses back to null, so a null list survives the round trip.
                  Objects.requireNonNull(ChatMessageDaoImpl.this.converters);
                  // Mirrors Gson.toJson in the feedback adapter. A NULL column reaches fromJson as null.
                  List _tmpFeedbackResponses = (List) new com.google.gson.Gson().fromJson(_tmp, new FeedbackCommentListType().getType());

                  String _tmpFeedbackAuthor;
                  if (_cursor.isNull(_cursorIndexOfFeedbackAuthor)) {
                     _tmpFeedbackAuthor = null;
                  } else {
                     _tmpFeedbackAuthor = _cursor.getString(_cursorIndexOfFeedbackAuthor);
                  }

                  Long _tmpHandledAtMillis;
                  if (_cursor.isNull(_cursorIndexOfFeedbackHandledAt)) {
                     _tmpHandledAtMillis = null;
                  } else {
                     // A NULL handledAt stays a null Long and goes to toInstant as such.
                     _tmpHandledAtMillis = _cursor.getLong(_cursorIndexOfFeedbackHandledAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpFeedbackHandledAt = InstantConverter.toInstant(_tmpHandledAtMillis);
                  // The constructor arguments follow FeedbackEntity's parameter order, which
                  // differs from the alphabetical order of nothing here. Keep it aligned with the
                  // six-column adapter.
                  FeedbackEntity item = new FeedbackEntity(_tmpFeedbackId, _tmpConversationId, _tmpSenderUserId, _tmpFeedbackResponses, _tmpFeedbackAuthor, _tmpFeedbackHandledAt);
                  _result.add(item);
               }

               resultList = _result;
            } finally {
               _cursor.close();
            }

            return resultList;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object updateChatMessages(final List<ChatMessageEntity> chatMessages, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               // Each element replaces the row it conflicts with. Two elements with the same id in
               // one list leave the later one stored.
               __replacementAdapterOfChatMessageEntity.insert(chatMessages);
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Rewrites message, status and beldaZaId; retry and createdAt keep their stored values.
    */
   public Object updateChatMessageContentById(final String id, final String message, final String status, final int beldaZaId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Binding order: message, status, beldaZaId, id. A null message or status stores NULL
            // in that column.
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageContent.acquire();
            if (message == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, message);
            }

            if (status == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, status);
            }

            _stmt.bindLong(3, (long)beldaZaId);
            if (id == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindString(4, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateChatMessageContent;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Uses the same statement and binding as updateMessageStatus: status, retry and beldaZaId on
    * one id. queryMessages calls it when both message and updatedAt are null.
    */
   public Object updateChatMessageEngineState(final String id, final String status, final int retry, final int beldaZaId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageStatus.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            _stmt.bindLong(2, (long)retry);
            _stmt.bindLong(3, (long)beldaZaId);
            if (id == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindString(4, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateChatMessageStatus;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Like updateChatMessageEngineState, but also sets createdAt from the given Instant. A new
    * createdAt moves the row in every ordering by that column, including which rows the 1000-row
    * trim keeps and when observeLatestMessage treats a failed row as due.
    */
   public Object updateChatMessageStatusAndCreatedAt(final String id, final String status, final int retry, final int beldaZaId, final Instant createdAt, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageStatusAndCreatedAt.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            _stmt.bindLong(2, (long)retry);
            _stmt.bindLong(3, (long)beldaZaId);
            // A null createdAt stores NULL, and the row then falls out of every createdAt
            // comparison in the queries above.
            Long _tmp = InstantConverter.INSTANCE.toLong(createdAt);
            if (_tmp == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindLong(4, _tmp);
            }

            if (id == null) {
               _stmt.bindNull(5);
            } else {
               _stmt.bindString(5, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateChatMessageStatusAndCreatedAt;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Sets message, status, beldaZaId and createdAt on one id. retry is not a parameter and keeps
    * its stored value.
    */
   public Object updateChatMessageContentAndCreatedAt(final String id, final String message, final String status, final int beldaZaId, final Instant createdAt, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChatMessageContentAndCreatedAt.acquire();
            if (message == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, message);
            }

            if (status == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, status);
            }

            _stmt.bindLong(3, (long)beldaZaId);
            // createdAt is placeholder 4, after beldaZaId and before the id. This matches the SQL
            // of the statement acquired above.
            Long _tmp = InstantConverter.INSTANCE.toLong(createdAt);
            if (_tmp == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindLong(4, _tmp);
            }

            if (id == null) {
               _stmt.bindNull(5);
            } else {
               _stmt.bindString(5, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateChatMessageContentAndCreatedAt;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object updateLastRead(final String feedbackId, final Instant handledAt, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeedbackHandledAt.acquire();
            // Converted first because it fills placeholder 1. The feedbackId follows at 2.
            Long _tmp = InstantConverter.INSTANCE.toLong(handledAt);
            if (_tmp == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindLong(1, _tmp);
            }

            if (feedbackId == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, feedbackId);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfUpdateFeedbackHandledAt.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfUpdateFeedbackHandledAt;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<SystemMessageEntity>> observeSystemMessages(final String conversationId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemMessageEntity WHERE conversationId=?", 1);
      // There is no null branch here, unlike the other query builders, so conversationId goes
      // straight to bindString.
      _statement.bindString(1, conversationId);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"SystemMessageEntity"}, new Callable<List<SystemMessageEntity>>() {
         @Override
         public List<SystemMessageEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            List resultList;
            String _tmpId;
            String _tmpSenderId;
            String _tmpSenderUserName;
            String _tmpReceiverId;
            String _tmpMessage;
            String _tmpMessageType;
            String _tmpConversationId;
            String _tmpSessionId;
            String _tmpCategory;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int _cursorIndexOfDataJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJSON");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               // All fourteen columns are read by name into the fourteen-argument constructor, in
               // the same order the system insertion adapter writes them.
               List _result = new ArrayList(_cursor.getCount());

               // moveToNext starts before the first row, so every row is visited once, and an
               // empty result leaves the list empty.
               while(_cursor.moveToNext()) {
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
                     _tmpSenderUserName = null;
                  } else {
                     _tmpSenderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
                  }

                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  if (_cursor.isNull(_cursorIndexOfCategory)) {
                     _tmpCategory = null;
                  } else {
                     _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                  }

                  String _tmpDataJSON;
                  if (_cursor.isNull(_cursorIndexOfDataJSON)) {
                     _tmpDataJSON = null;
                  } else {
                     _tmpDataJSON = _cursor.getString(_cursorIndexOfDataJSON);
                  }

                  String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  // is_read becomes true for any nonzero stored value and false for 0.
                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  // The argument order must match SystemMessageEntity's constructor.
                  // senderUserName is third and connectionId last.
                  SystemMessageEntity item = new SystemMessageEntity(_tmpId, _tmpSenderId, _tmpSenderUserName, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpCategory, _tmpDataJSON, _tmpStatus, _tmpIsRead, _tmpConnectionId);
                  _result.add(item);
               }

               resultList = _result;
            } finally {
               _cursor.close();
            }

            return resultList;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * Returns the id of the favorite with the smallest updatedAt, because the ORDER BY is
    * ascending. A NULL updatedAt sorts before every value, so such a row is picked first. With
    * updatedAt 300, 100 and 200, the row at 100 is returned. The result is null when the table is
    * empty or the chosen id is NULL.
    */
   public Object getLastFavoriteMessageId(Continuation<? super String> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select id from FavoriteMessageEntity ORDER BY updatedAt LIMIT 1", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
         @Override
         public String call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            String value;
            try {
               String _result;
               // Only column 0, the id, is selected. A NULL id and an empty cursor both give null.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getString(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object deleteSystemMessages(final String id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteMessage.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfDeleteFavoriteMessage.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfDeleteFavoriteMessage;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<FavoriteMessageEntity>> observeFavoriteMessages() {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteMessageEntity WHERE isStar = 1 ORDER BY updatedAt", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"FavoriteMessageEntity"}, new Callable<List<FavoriteMessageEntity>>() {
         @Override
         public List<FavoriteMessageEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            List resultList;
            String _tmpId;
            String _tmpSenderId;
            String _tmpReceiverId;
            String _tmpMessage;
            String _tmpMessageType;
            String _tmpConversationId;
            String _tmpSessionId;
            String _tmpStatus;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
               int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
               // The same by-name mapping as for chat rows, but with updatedAt in place of
               // connectionId and imageUrl.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  int _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
                  int _tmpBeldaZaId = _cursor.getInt(_cursorIndexOfBeldaZaId);
                  // Stored 1 becomes true. Since the query keeps only isStar = 1, every emitted
                  // favorite has isStar true.
                  int _tmpIsStarValue = _cursor.getInt(_cursorIndexOfIsStar);
                  boolean _tmpIsStar;
                  if (_tmpIsStarValue != 0) {
                     _tmpIsStar = true;
                  } else {
                     _tmpIsStar = false;
                  }

                  // _tmp is reused for updatedAt after createdAt has already been converted, so
                  // overwriting it loses nothing.
                  Instant _tmpUpdatedAt;
                  if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                  }

                  _tmpUpdatedAt = InstantConverter.toInstant(_tmp);
                  // The argument order follows the fourteen columns of the favorite insertion
                  // adapter.
                  FavoriteMessageEntity item = new FavoriteMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpUpdatedAt);
                  _result.add(item);
               }

               resultList = _result;
            } finally {
               _cursor.close();
            }

            return resultList;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object getPreviousToken(final String conversationId, Continuation<? super String> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT message FROM TypedMessageEntity WHERE conversationId=?", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
         @Override
         public String call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            String value;
            try {
               String _result;
               // Only column 0 is read, because the query selects the message column alone.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getString(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object countAllMessages(Continuation<? super Integer> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM FavoriteMessageEntity", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Integer value;
            try {
               Integer _result;
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object clearSystemMessages(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfTrimSystemMessages.acquire();
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfTrimSystemMessages.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfTrimSystemMessages;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateMessageText(final String id, final String status, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSystemMessageStatus.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            if (id == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfUpdateSystemMessageStatus.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfUpdateSystemMessageStatus;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object setMessageFavorite(final boolean isStar, final String id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStarred.acquire();
            // The boolean is converted to 1 or 0, which every reader in this class maps back with
            // a nonzero test.
            int starValue = isStar ? 1 : 0;
            _stmt.bindLong(1, starValue);
            if (id == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindString(2, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateStarred;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public List<ChatMessageEntity> getPendingMessages() {
      final String _sql = "SELECT * FROM ChatMessageEntity WHERE retry < 3 AND status='FAILED_DUE_TO_NETWORK' ORDER BY createdAt ASC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Room's guard against running this blocking query inside a suspending transaction, checked
      // before the query opens.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List resultList;
      String _tmpId;
      String _tmpSenderId;
      String _tmpReceiverId;
      String _tmpMessage;
      String _tmpMessageType;
      String _tmpConversationId;
      String _tmpSessionId;
      String _tmpStatus;
      try {
         // Columns are found by name, so the SELECT * column order in the table does not matter.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
         int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
         int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
         int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
         int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
         int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
         int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
         int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
         int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
         int _cursorIndexOfBeldaZaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beldaZaId");
         int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
         int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
         int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
         // The list is sized to the row count. The loop below fills it in cursor order, which is
         // the ascending createdAt from the query.
         List _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            if (_cursor.isNull(_cursorIndexOfSenderId)) {
               _tmpSenderId = null;
            } else {
               _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }

            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
               _tmpReceiverId = null;
            } else {
               _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }

            if (_cursor.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
            }

            if (_cursor.isNull(_cursorIndexOfMessageType)) {
               _tmpMessageType = null;
            } else {
               _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
            }

            if (_cursor.isNull(_cursorIndexOfConversationId)) {
               _tmpConversationId = null;
            } else {
               _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
            }

            if (_cursor.isNull(_cursorIndexOfSessionId)) {
               _tmpSessionId = null;
            } else {
               _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }

            Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }

            InstantConverter converter = InstantConverter.INSTANCE;
            Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
            if (_cursor.isNull(_cursorIndexOfStatus)) {
               _tmpStatus = null;
            } else {
               _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }

            // retry is read back here as the same int the failed-send filter compared against 3.
            boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
            int _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
            int _tmpBeldaZaId = _cursor.getInt(_cursorIndexOfBeldaZaId);
            int _tmpIsStarValue = _cursor.getInt(_cursorIndexOfIsStar);
            boolean _tmpIsStar;
            if (_tmpIsStarValue != 0) {
               _tmpIsStar = true;
            } else {
               _tmpIsStar = false;
            }

            String _tmpConnectionId;
            if (_cursor.isNull(_cursorIndexOfConnectionId)) {
               _tmpConnectionId = null;
            } else {
               _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
            }

            String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
               _tmpImageUrl = null;
            } else {
               _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }

            // All fifteen fields go into the constructor in the chat adapter's column order.
            ChatMessageEntity item = new ChatMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpConnectionId, _tmpImageUrl);
            _result.add(item);
         }

         resultList = _result;
      } finally {
         // Both the cursor and the query are freed in finally, so a mapping error still releases
         // them. The query is not reused after this call.
         _cursor.close();
         _statement.release();
      }

      return resultList;
   }

   @Override
   public Object getMessageById(final String conversationId, Continuation<? super ChatMessageEntity> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageEntity WHERE conversationId=? ORDER BY createdAt DESC LIMIT 1", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
         @Override
         public ChatMessageEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ChatMessageEntity value;
            try {
               // The column lookups run even when the cursor is empty. Only the row mapping below
               // depends on moveToFirst.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               ChatMessageEntity _result;
               // Only the first row is read. LIMIT 1 means there is at most one.
               if (_cursor.moveToFirst()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpSenderId;
                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  String _tmpReceiverId;
                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  String _tmpMessage;
                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  String _tmpMessageType;
                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  String _tmpConversationId;
                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  String _tmpSessionId;
                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  int _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
                  int _tmpBeldaZaId = _cursor.getInt(_cursorIndexOfBeldaZaId);
                  boolean _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  _result = new ChatMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpConnectionId, _tmpImageUrl);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<SystemMessageEntity> observeLatestSystemMessage() {
      // There is no LIMIT, so every match is fetched, and only the first row, the newest by
      // createdAt, is mapped.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemMessageEntity WHERE status='PROCESSING' OR status='FAILED_UNKNOWN' ORDER BY createdAt DESC", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"SystemMessageEntity"}, new Callable<SystemMessageEntity>() {
         @Override
         public SystemMessageEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            SystemMessageEntity value;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int _cursorIndexOfDataJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJSON");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               SystemMessageEntity _result;
               // An empty cursor gives null, which the flow emits like any other value.
               if (_cursor.moveToFirst()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpSenderId;
                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  String _tmpSenderUserName;
                  if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
                     _tmpSenderUserName = null;
                  } else {
                     _tmpSenderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
                  }

                  String _tmpReceiverId;
                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  String _tmpMessage;
                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  String _tmpMessageType;
                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  String _tmpConversationId;
                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  String _tmpSessionId;
                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  String _tmpCategory;
                  if (_cursor.isNull(_cursorIndexOfCategory)) {
                     _tmpCategory = null;
                  } else {
                     _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                  }

                  String _tmpDataJSON;
                  if (_cursor.isNull(_cursorIndexOfDataJSON)) {
                     _tmpDataJSON = null;
                  } else {
                     _tmpDataJSON = _cursor.getString(_cursorIndexOfDataJSON);
                  }

                  String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  _result = new SystemMessageEntity(_tmpId, _tmpSenderId, _tmpSenderUserName, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpCategory, _tmpDataJSON, _tmpStatus, _tmpIsRead, _tmpConnectionId);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               // Only the cursor is closed per run. The query is released in finalize, because the
               // flow re-runs it.
               _cursor.close();
            }

            return value;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public kotlinx.coroutines.flow.Flow<List<ChatMessageEntity>> observeMessages(final String conversationId) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageEntity WHERE conversationId=?", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatMessageEntity"}, new Callable<List<ChatMessageEntity>>() {
         @Override
         public List<ChatMessageEntity> call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            List resultList;
            String _tmpId;
            String _tmpSenderId;
            String _tmpReceiverId;
            String _tmpMessage;
            String _tmpMessageType;
            String _tmpConversationId;
            String _tmpSessionId;
            String _tmpStatus;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               // An empty list, not null, is emitted when the conversation has no rows.
               List _result = new ArrayList(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  int _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
                  int _tmpBeldaZaId = _cursor.getInt(_cursorIndexOfBeldaZaId);
                  int _tmpIsStarValue = _cursor.getInt(_cursorIndexOfIsStar);
                  boolean _tmpIsStar;
                  if (_tmpIsStarValue != 0) {
                     _tmpIsStar = true;
                  } else {
                     _tmpIsStar = false;
                  }

                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  // Each row maps to a full ChatMessageEntity, in the same field order the
                  // insertion adapter binds.
                  ChatMessageEntity item = new ChatMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpConnectionId, _tmpImageUrl);
                  _result.add(item);
               }

               resultList = _result;
            } finally {
               _cursor.close();
            }

            return resultList;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object getLastReadTime(final String conversationId, Continuation<? super Instant> continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT createdAt FROM ChatMessageEntity WHERE conversationId=? ORDER BY createdAt DESC LIMIT 1", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Instant>() {
         @Override
         public Instant call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            Instant value;
            try {
               Instant _result;
               // A NULL createdAt reaches toInstant only when every row in the conversation has
               // NULL createdAt, because DESC sorts NULL last.
               if (_cursor.moveToFirst()) {
                  Long _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(0);
                  }

                  // The stored Long goes through InstantConverter, the same converter the writers
                  // used to store it.
                  InstantConverter converter = InstantConverter.INSTANCE;
                  _result = InstantConverter.toInstant(_tmp);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object updateChatMessage(final ChatMessageEntity chatMessage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               // The whole row is overwritten, so fields the caller did not mean to change must
               // already hold their stored values.
               __replacementAdapterOfChatMessageEntity.insert(chatMessage);
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public kotlinx.coroutines.flow.Flow<ChatMessageEntity> observeLatestMessage() {
      // strftime('%s','now') gives whole seconds. substr(strftime('%f','now'), 4) keeps the three
      // digits after the point of seconds.fraction. Joined, they give the current time in
      // milliseconds as text, and subtracting 20000 makes it a number. For seconds 100 and %f
      // 07.250 this gives 100250, minus 20000 is 80250, so a failed row with createdAt at or below
      // 80250 qualifies. The comparison treats createdAt as milliseconds since the epoch.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ChatMessageEntity WHERE retry < 3 AND (status='PROCESSING' OR ((status='FAILED_UNKNOWN' OR status='FAILED_DUE_TO_NETWORK') AND createdAt <= (strftime('%s','now') || substr(strftime('%f','now'), 4)) - 20000)) ORDER BY createdAt ASC", 0);
      return CoroutinesRoom.createFlow(__db, false, new String[]{"ChatMessageEntity"}, new Callable<ChatMessageEntity>() {
         @Override
         public ChatMessageEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            ChatMessageEntity value;
            try {
               // The column lookups run on every emission. A missing column stops the flow with
               // the thrown error.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfRetry = CursorUtil.getColumnIndexOrThrow(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = CursorUtil.getColumnIndexOrThrow(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
               ChatMessageEntity _result;
               // Only the first row is mapped. ORDER BY createdAt ASC makes it the oldest due row,
               // with NULL createdAt rows first when they are PROCESSING.
               if (_cursor.moveToFirst()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpSenderId;
                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  String _tmpReceiverId;
                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  String _tmpMessage;
                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  String _tmpMessageType;
                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  String _tmpConversationId;
                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  String _tmpSessionId;
                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  int _tmpRetry = _cursor.getInt(_cursorIndexOfRetry);
                  int _tmpBeldaZaId = _cursor.getInt(_cursorIndexOfBeldaZaId);
                  boolean _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  String _tmpImageUrl;
                  if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                     _tmpImageUrl = null;
                  } else {
                     _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                  }

                  // The emitted entity carries its current retry, so a sender can bump it through
                  // updateMessageStatus. Once retry reaches 3, the row drops out of this query.
                  _result = new ChatMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpConnectionId, _tmpImageUrl);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
            }

            return value;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object insertSystemMessage(final SystemMessageEntity systemMessage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               __insertionAdapterOfSystemMessageEntity.insert(systemMessage);
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object getSystemMessageById(final String conversationId, Continuation<? super SystemMessageEntity> continuation) {
      // These are the same id and RECEIVED conditions as the read marker that
      // deleteFavoriteMessage runs, so this finds exactly the row that method would update.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SystemMessageEntity WHERE id=? AND messageType='RECEIVED'", 1);
      if (conversationId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SystemMessageEntity>() {
         @Override
         public SystemMessageEntity call() throws Exception {
            Cursor _cursor = DBUtil.query(__db, _statement, false, null);

            SystemMessageEntity value;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
               int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
               int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
               int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
               int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
               int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
               int _cursorIndexOfDataJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "dataJSON");
               int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
               int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
               int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
               SystemMessageEntity _result;
               // At most one row is mapped. If several matched, the first one returned is used.
               if (_cursor.moveToFirst()) {
                  String _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                     _tmpId = null;
                  } else {
                     _tmpId = _cursor.getString(_cursorIndexOfId);
                  }

                  String _tmpSenderId;
                  if (_cursor.isNull(_cursorIndexOfSenderId)) {
                     _tmpSenderId = null;
                  } else {
                     _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
                  }

                  String _tmpSenderUserName;
                  if (_cursor.isNull(_cursorIndexOfSenderUserName)) {
                     _tmpSenderUserName = null;
                  } else {
                     _tmpSenderUserName = _cursor.getString(_cursorIndexOfSenderUserName);
                  }

                  String _tmpReceiverId;
                  if (_cursor.isNull(_cursorIndexOfReceiverId)) {
                     _tmpReceiverId = null;
                  } else {
                     _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
                  }

                  String _tmpMessage;
                  if (_cursor.isNull(_cursorIndexOfMessage)) {
                     _tmpMessage = null;
                  } else {
                     _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                  }

                  String _tmpMessageType;
                  if (_cursor.isNull(_cursorIndexOfMessageType)) {
                     _tmpMessageType = null;
                  } else {
                     _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
                  }

                  String _tmpConversationId;
                  if (_cursor.isNull(_cursorIndexOfConversationId)) {
                     _tmpConversationId = null;
                  } else {
                     _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  }

                  String _tmpSessionId;
                  if (_cursor.isNull(_cursorIndexOfSessionId)) {
                     _tmpSessionId = null;
                  } else {
                     _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
                  }

                  Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  Instant _tmpCreatedAt = InstantConverter.toInstant(_tmp);
                  String _tmpCategory;
                  if (_cursor.isNull(_cursorIndexOfCategory)) {
                     _tmpCategory = null;
                  } else {
                     _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                  }

                  String _tmpDataJSON;
                  if (_cursor.isNull(_cursorIndexOfDataJSON)) {
                     _tmpDataJSON = null;
                  } else {
                     _tmpDataJSON = _cursor.getString(_cursorIndexOfDataJSON);
                  }

                  String _tmpStatus;
                  if (_cursor.isNull(_cursorIndexOfStatus)) {
                     _tmpStatus = null;
                  } else {
                     _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                  }

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

                  _result = new SystemMessageEntity(_tmpId, _tmpSenderId, _tmpSenderUserName, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpCategory, _tmpDataJSON, _tmpStatus, _tmpIsRead, _tmpConnectionId);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   @Override
   public Object removeFavoriteMessage(final String id, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteById.acquire();
            if (id == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, id);
            }

            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfDeleteFavoriteById.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfDeleteFavoriteById;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }

   @Override
   public Object insertTypedMessage(final TypedMessageEntity typedMessage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               __insertionAdapterOfTypedMessageEntity.insert(typedMessage);
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateUnreadCount(final String status, final int beldaZaId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatusExceptRead.acquire();
            if (status == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindString(1, status);
            }

            // beldaZaId is placeholder 2 and is matched exactly, after the new status at
            // placeholder 1.
            _stmt.bindLong(2, (long)beldaZaId);
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
               SharedSQLiteStatement statement = __preparedStmtOfUpdateStatusExceptRead;
               statement.release(_stmt);
            }
         }
      }, continuation);
   }

   @Override
   public Object insertFeedback(final FeedbackEntity feedback, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            try {
               __insertionAdapterOfFeedbackEntity.insert(feedback);
               __db.setTransactionSuccessful();
               Unit result = Unit.INSTANCE;
               return result;
            } finally {
               __db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object insertFavoriteMessage(final FavoriteMessageEntity favoriteMessage, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               // The favorite is stored with the isStar and updatedAt the entity carries.
               // observeFavoriteMessages emits it only if isStar is true.
               __insertionAdapterOfFavoriteMessageEntity.insert(favoriteMessage);
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } finally {
               __db.endTransaction();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Routes to one of four single-row updates, chosen by which optional values are present.
    * message and updatedAt both present: content plus createdAt. message only: content. updatedAt
    * only: status, retry and createdAt. Neither: status, retry and beldaZaId.
    */
   @Override
   public Object queryMessages(String id, String status, int retry, int beldaZaId, String message, Instant updatedAt, Continuation<? super Unit> continuation) {
      // Each delegate returns either COROUTINE_SUSPENDED or its finished result. The marker must
      // be passed straight up so the caller waits, and because the delegate holds the same
      // continuation, it later resumes the caller directly with its own Unit.
      Object outcome;
      // message is tested first. In this branch retry is not passed on. With message hi and
      // updatedAt null, the call goes to updateChatMessageContentById, which writes message,
      // status and beldaZaId.
      if (message != null) {
         if (updatedAt != null) {
            outcome = this.updateChatMessageContentAndCreatedAt(id, message, status, beldaZaId, updatedAt, continuation);
            if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
         } else {
            outcome = this.updateChatMessageContentById(id, message, status, beldaZaId, continuation);
            if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
         }

         // Whatever a completed delegate returned is dropped in favour of Unit.INSTANCE.
         outcome = Unit.INSTANCE;
      } else {
         // Without a message, updatedAt chooses between the two status updates. The createdAt
         // column receives updatedAt's value, and beldaZaId is written on both paths. With retry 2
         // and updatedAt null, the call goes to updateChatMessageEngineState.
         if (updatedAt != null) {
            outcome = this.updateChatMessageStatusAndCreatedAt(id, status, retry, beldaZaId, updatedAt, continuation);
            if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
         } else {
            outcome = this.updateChatMessageEngineState(id, status, retry, beldaZaId, continuation);
            if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
               return outcome;
            }
         }

         // Same as the content branch: any completed result is replaced by Unit.INSTANCE.
         outcome = Unit.INSTANCE;
      }

      // Reached only when the chosen delegate completed without suspending, so the result is
      // Unit.INSTANCE.
      return outcome;
   }

   @Override
   public Object clearFavoriteMessages(Continuation<? super Unit> continuation) {
      return ChatDao.DefaultImpls.updateFavoriteMessage(this, continuation);
   }

   @Override
   public Object clearFavorites(Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement _stmt = __preparedStmtOfTrimChatMessages.acquire();
            __db.assertNotSuspendingTransaction();
            __db.beginTransaction();

            Unit result;
            try {
               _stmt.executeUpdateDelete();
               __db.setTransactionSuccessful();
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               __db.endTransaction();
               __preparedStmtOfTrimChatMessages.release(_stmt);
               throw e;
            }
            __db.endTransaction();
            SharedSQLiteStatement statement = __preparedStmtOfTrimChatMessages;
            statement.release(_stmt);
            return result;
         }
      }, continuation);
   }
}
