package app.chat;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.m_2;

import bi.n;

import com.calvavo.core.commondata.FeedbackComment;
import com.calvavo.datastore.chat.ChatMessageEntity;
import com.calvavo.datastore.chat.FavoriteMessageEntity;
import com.calvavo.datastore.chat.SystemMessageEntity;
import com.calvavo.datastore.chat.TypedMessageEntity;
import com.calvavo.datastore.feedback.FeedbackEntity;

import chat.conversation.FeedbackCommentListType;

import dbconverter.InstantConverter;

import j$.time.Instant;

import app.coroutines.c0_2;
import app.coroutines.h0_2;
import app.coroutines.j0_2;
import app.coroutines.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import x9.h_2;

/**
 * Database access for the tables ChatMessageEntity, TypedMessageEntity, SystemMessageEntity,
 * FeedbackEntity and FavoriteMessageEntity. All SQL text and its placeholder bindings live in this
 * file. A schema change therefore means editing column lists, placeholder counts, binding indices
 * and cursor reads together. Most methods hand a Callable and the continuation to j1.m_2 and
 * return its result. getPendingMessages instead runs on the calling thread.
 */
public final class ChatMessageDaoImpl implements ChatDao {
   /**
    * Every adapter, statement holder and query below is bound to this one instance.
    */
   public final c0_2 __db;
   /**
    * Each insert adapter pairs the SQL from b() with the binder d(). d() fills placeholders 1..N
    * in exactly the order of the column list in that SQL.
    */
   public final p_2 __insertionAdapterOfChatMessageEntity;
   public final p_2 __insertionAdapterOfTypedMessageEntity;
   /**
    * Same column list and binder as the ChatMessageEntity insertion adapter, but with OR REPLACE.
    * Only updateChatMessages writes through it.
    */
   public final p_2 __replacementAdapterOfChatMessageEntity;
   public final p_2 __insertionAdapterOfSystemMessageEntity;
   public final p_2 __insertionAdapterOfFeedbackEntity;
   public final p_2 __insertionAdapterOfFavoriteMessageEntity;
   /**
    * One holder per fixed UPDATE or DELETE. The SQL is fixed in the constructor, and each method
    * takes its statement with a() and binds its own arguments.
    */
   public final j0_2 __preparedStmtOfMarkSystemMessageRead;
   public final j0_2 __preparedStmtOfUpdateChatMessageStatus;
   public final j0_2 __preparedStmtOfUpdateChatMessageStatusAndCreatedAt;
   public final j0_2 __preparedStmtOfUpdateChatMessageContent;
   public final j0_2 __preparedStmtOfUpdateChatMessageContentAndCreatedAt;
   public final j0_2 __preparedStmtOfMarkConversationRead;
   public final j0_2 __preparedStmtOfDeleteAllChatMessages;
   public final j0_2 __preparedStmtOfTrimChatMessages;
   public final j0_2 __preparedStmtOfUpdateSystemMessageStatus;
   public final j0_2 __preparedStmtOfTrimSystemMessages;
   public final j0_2 __preparedStmtOfUpdateFeedbackHandledAt;
   public final j0_2 __preparedStmtOfUpdateStatusExceptRead;
   public final j0_2 __preparedStmtOfUpdateDeliveredStatus;
   public final j0_2 __preparedStmtOfUpdateStarred;
   public final j0_2 __preparedStmtOfDeleteFavoriteMessage;
   public final j0_2 __preparedStmtOfDeleteFavoriteById;
   public final j0_2 __preparedStmtOfDeleteChatMessagesByConversation;
   /**
    * Initialised with the instance, before the constructor body creates the feedback adapter whose
    * binder checks this field with requireNonNull.
    */
   public final m_2 converters = new m_2();

   public ChatMessageDaoImpl(c0_2 __db) {
      this.__db = __db;
      this.__insertionAdapterOfChatMessageEntity = new p_2(__db) {
         @Override
         public String b() {
            // OR IGNORE: a row that would break the primary key or a unique constraint is skipped
            // without error. Re-inserting a known message therefore leaves its stored status,
            // retry, is_read and isStar as they were. The 15 columns here must match the 15
            // placeholders and the indices used in d() below.
            return "INSERT OR IGNORE INTO `ChatMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`connectionId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            ChatMessageEntity entity = (ChatMessageEntity) item;
            // Index 1 is id, then each column follows in list order up to 15 for imageUrl. A null
            // value takes the S0 branch; a present one is bound at the same index.
            if (entity.getId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.S0(3);
            } else {
               statement.x(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.S0(4);
            } else {
               statement.x(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.S0(5);
            } else {
               statement.x(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.S0(6);
            } else {
               statement.x(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.S0(7);
            } else {
               statement.x(7, entity.getSessionId());
            }

            // createdAt is stored as the Long that InstantConverter.toLong gives. When it gives
            // null, index 8 takes the S0 branch like the nullable strings.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.S0(8);
            } else {
               statement.e0(8, _tmp);
            }

            if (entity.getStatus() == null) {
               statement.S0(9);
            } else {
               statement.x(9, entity.getStatus());
            }

            // Booleans go in as 1 or 0. Every reader in this class turns them back with != 0, so
            // any non-zero value reads as true.
            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.e0(10, _tmp_1);
            // retry and beldaZaId are primitive ints and are bound on every insert, never
            // through the null branch. getPendingMessages and observeLatestMessage filter on retry
            // < 3.
            statement.e0(11, entity.getRetry());
            statement.e0(12, entity.getBeldaZaId());
            _tmp_1 = entity.isStar() ? 1 : 0;
            statement.e0(13, _tmp_1);
            if (entity.getConnectionId() == null) {
               statement.S0(14);
            } else {
               statement.x(14, entity.getConnectionId());
            }

            if (entity.getImageUrl() == null) {
               statement.S0(15);
            } else {
               statement.x(15, entity.getImageUrl());
            }

         }
      };
      this.__insertionAdapterOfTypedMessageEntity = new p_2(__db) {
         @Override
         public String b() {
            // OR REPLACE: a second insert with the same key replaces the stored row.
            // getPreviousToken therefore reads back the message written last for that key.
            return "INSERT OR REPLACE INTO `TypedMessageEntity` (`conversationId`,`message`) VALUES (?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            TypedMessageEntity entity = (TypedMessageEntity) item;
            if (entity.getConversationId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getConversationId());
            }

            if (entity.getMessage() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getMessage());
            }

         }
      };
      this.__replacementAdapterOfChatMessageEntity = new p_2(__db) {
         @Override
         public String b() {
            // OR REPLACE: on a key conflict SQLite deletes the stored row and inserts this one, so
            // every column takes the entity's value, including is_read and isStar. The binder
            // below must stay identical to the one in the OR IGNORE adapter, since both use the
            // same column list.
            return "INSERT OR REPLACE INTO `ChatMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`connectionId`,`imageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            ChatMessageEntity entity = (ChatMessageEntity) item;
            if (entity.getId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.S0(3);
            } else {
               statement.x(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.S0(4);
            } else {
               statement.x(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.S0(5);
            } else {
               statement.x(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.S0(6);
            } else {
               statement.x(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.S0(7);
            } else {
               statement.x(7, entity.getSessionId());
            }

            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.S0(8);
            } else {
               statement.e0(8, _tmp);
            }

            if (entity.getStatus() == null) {
               statement.S0(9);
            } else {
               statement.x(9, entity.getStatus());
            }

            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.e0(10, _tmp_1);
            statement.e0(11, entity.getRetry());
            statement.e0(12, entity.getBeldaZaId());
            _tmp_1 = entity.isStar() ? 1 : 0;
            statement.e0(13, _tmp_1);
            if (entity.getConnectionId() == null) {
               statement.S0(14);
            } else {
               statement.x(14, entity.getConnectionId());
            }

            if (entity.getImageUrl() == null) {
               statement.S0(15);
            } else {
               statement.x(15, entity.getImageUrl());
            }

         }
      };
      this.__insertionAdapterOfSystemMessageEntity = new p_2(__db) {
         @Override
         public String b() {
            // Fourteen columns. senderUserName at index 3 shifts the later fields one place
            // further than in ChatMessageEntity, so createdAt is 9, status 12 and is_read 13.
            // There is no retry, beldaZaId or isStar.
            return "INSERT OR IGNORE INTO `SystemMessageEntity` (`id`,`senderId`,`senderUserName`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`category`,`dataJSON`,`status`,`is_read`,`connectionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            SystemMessageEntity entity = (SystemMessageEntity) item;
            if (entity.getId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getSenderId());
            }

            if (entity.getSenderUserName() == null) {
               statement.S0(3);
            } else {
               statement.x(3, entity.getSenderUserName());
            }

            if (entity.getReceiverId() == null) {
               statement.S0(4);
            } else {
               statement.x(4, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.S0(5);
            } else {
               statement.x(5, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.S0(6);
            } else {
               statement.x(6, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.S0(7);
            } else {
               statement.x(7, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.S0(8);
            } else {
               statement.x(8, entity.getSessionId());
            }

            // createdAt is index 9 here, not 8 as in the chat message adapters.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.S0(9);
            } else {
               statement.e0(9, _tmp);
            }

            if (entity.getCategory() == null) {
               statement.S0(10);
            } else {
               statement.x(10, entity.getCategory());
            }

            if (entity.getDataJSON() == null) {
               statement.S0(11);
            } else {
               statement.x(11, entity.getDataJSON());
            }

            if (entity.getStatus() == null) {
               statement.S0(12);
            } else {
               statement.x(12, entity.getStatus());
            }

            // is_read is index 13 here, bound as 1 or 0.
            int _tmp_1 = entity.isRead() ? 1 : 0;
            statement.e0(13, _tmp_1);
            if (entity.getConnectionId() == null) {
               statement.S0(14);
            } else {
               statement.x(14, entity.getConnectionId());
            }

         }
      };
      this.__insertionAdapterOfFeedbackEntity = new p_2(__db) {
         @Override
         public String b() {
            // OR IGNORE: an insert that conflicts with a stored row is dropped. Later changes to
            // feedbackHandledAt go through the UPDATE statement, not re-insertion.
            return "INSERT OR IGNORE INTO `FeedbackEntity` (`feedbackId`,`conversationId`,`senderUserId`,`feedbackResponses`,`feedbackAuthor`,`feedbackHandledAt`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            FeedbackEntity entity = (FeedbackEntity) item;
            if (entity.getFeedbackId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getFeedbackId());
            }

            if (entity.getConversationId() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getConversationId());
            }

            if (entity.getSenderUserId() == null) {
               statement.S0(3);
            } else {
               statement.x(3, entity.getSenderUserId());
            }

            m_2 typeConverters = ChatMessageDaoImpl.this.converters;
            List<FeedbackComment> feedbackResponses = entity.getFeedbackResponses();
            Objects.requireNonNull(typeConverters);

            // The response list becomes a string through h_2.g before binding. observeFeedback
            // reads it back with h_2.c and FeedbackCommentListType, so both sides must keep the
            // same format. If g gives null, index 4 takes the S0 branch.
            String feedbackResponsesJson = new h_2().g(feedbackResponses);
            if (feedbackResponsesJson == null) {
               statement.S0(4);
            } else {
               statement.x(4, feedbackResponsesJson);
            }

            if (entity.getFeedbackAuthor() == null) {
               statement.S0(5);
            } else {
               statement.x(5, entity.getFeedbackAuthor());
            }

            // A null from InstantConverter.toLong takes the S0 branch at index 6.
            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getFeedbackHandledAt());
            if (_tmp == null) {
               statement.S0(6);
            } else {
               statement.e0(6, _tmp);
            }

         }
      };
      this.__insertionAdapterOfFavoriteMessageEntity = new p_2(__db) {
         @Override
         public String b() {
            // OR IGNORE: inserting a favorite whose key already exists keeps the first row and its
            // updatedAt. That value orders observeFavoriteMessages and getLastFavoriteMessageId.
            // The fourteen columns are the chat message columns up to isStar, then updatedAt in
            // place of connectionId and imageUrl.
            return "INSERT OR IGNORE INTO `FavoriteMessageEntity` (`id`,`senderId`,`receiverId`,`message`,`messageType`,`conversationId`,`sessionId`,`createdAt`,`status`,`is_read`,`retry`,`beldaZaId`,`isStar`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void d(m1.f_2 statement, Object item) {
            FavoriteMessageEntity entity = (FavoriteMessageEntity) item;
            if (entity.getId() == null) {
               statement.S0(1);
            } else {
               statement.x(1, entity.getId());
            }

            if (entity.getSenderId() == null) {
               statement.S0(2);
            } else {
               statement.x(2, entity.getSenderId());
            }

            if (entity.getReceiverId() == null) {
               statement.S0(3);
            } else {
               statement.x(3, entity.getReceiverId());
            }

            if (entity.getMessage() == null) {
               statement.S0(4);
            } else {
               statement.x(4, entity.getMessage());
            }

            if (entity.getMessageType() == null) {
               statement.S0(5);
            } else {
               statement.x(5, entity.getMessageType());
            }

            if (entity.getConversationId() == null) {
               statement.S0(6);
            } else {
               statement.x(6, entity.getConversationId());
            }

            if (entity.getSessionId() == null) {
               statement.S0(7);
            } else {
               statement.x(7, entity.getSessionId());
            }

            Long _tmp = InstantConverter.INSTANCE.toLong(entity.getCreatedAt());
            if (_tmp == null) {
               statement.S0(8);
            } else {
               statement.e0(8, _tmp);
            }

            if (entity.getStatus() == null) {
               statement.S0(9);
            } else {
               statement.x(9, entity.getStatus());
            }

            int flagValue = entity.isRead() ? 1 : 0;
            statement.e0(10, flagValue);
            statement.e0(11, entity.getRetry());
            statement.e0(12, entity.getBeldaZaId());
            flagValue = entity.isStar() ? 1 : 0;
            statement.e0(13, flagValue);
            // updatedAt at index 14 goes through the same converter as createdAt, and a null takes
            // the S0 branch.
            Long _tmp_1 = InstantConverter.INSTANCE.toLong(entity.getUpdatedAt());
            if (_tmp_1 == null) {
               statement.S0(14);
            } else {
               statement.e0(14, _tmp_1);
            }

         }
      };
      this.__preparedStmtOfMarkSystemMessageRead = new j0_2(__db) {
         @Override
         public String b() {
            // Only rows with messageType 'RECEIVED' are marked. A row with the same id and any
            // other messageType keeps its is_read.
            String query = "UPDATE SystemMessageEntity SET is_read=1 WHERE id=? AND messageType='RECEIVED'";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageStatus = new j0_2(__db) {
         @Override
         public String b() {
            // Placeholders in order: status, retry, beldaZaId, id. message and createdAt stay
            // as stored.
            String query = "UPDATE ChatMessageEntity SET status=?, retry=?, beldaZaId=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageStatusAndCreatedAt = new j0_2(__db) {
         @Override
         public String b() {
            // Like the status statement, with createdAt as placeholder 4, which moves id to
            // placeholder 5.
            String query = "UPDATE ChatMessageEntity SET status=?, retry=?, beldaZaId=?, createdAt = ? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageContent = new j0_2(__db) {
         @Override
         public String b() {
            // Placeholders in order: message, status, beldaZaId, id. retry and createdAt are
            // not touched.
            String query = "UPDATE ChatMessageEntity SET message=?, status=?, beldaZaId=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateChatMessageContentAndCreatedAt = new j0_2(__db) {
         @Override
         public String b() {
            // Adds createdAt as placeholder 4, which moves id to 5; retry is not touched.
            String query = "UPDATE ChatMessageEntity SET message=?, status=?, beldaZaId=?, createdAt = ? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfMarkConversationRead = new j0_2(__db) {
         @Override
         public String b() {
            // Sets is_read on every row of the conversation, whatever its messageType.
            String query = "UPDATE ChatMessageEntity SET is_read = 1 WHERE conversationId=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteAllChatMessages = new j0_2(__db) {
         @Override
         public String b() {
            // No WHERE clause: every chat message in every conversation is deleted. The other
            // tables keep their rows.
            String query = "DELETE FROM ChatMessageEntity";
            return query;
         }
      };
      this.__preparedStmtOfTrimChatMessages = new j0_2(__db) {
         @Override
         public String b() {
            // Keeps the 1000 newest chat messages by createdAt and deletes all others. Example:
            // with 1200 rows the subquery keeps 1000 ids and the 200 oldest are deleted; with 800
            // rows nothing is deleted. Under DESC, SQLite puts NULL createdAt last, so rows
            // without a time are the first to go. Rows tied at the cut-off are split in no fixed
            // order. If the kept set holds a NULL id, NOT IN is NULL for every other row, and then
            // nothing is deleted.
            String query = "DELETE FROM ChatMessageEntity where id NOT IN (SELECT id from ChatMessageEntity ORDER BY createdAt DESC LIMIT 1000)";
            return query;
         }
      };
      this.__preparedStmtOfUpdateSystemMessageStatus = new j0_2(__db) {
         @Override
         public String b() {
            // Placeholder 1 is the new status, 2 the id.
            String query = "UPDATE SystemMessageEntity SET status=? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfTrimSystemMessages = new j0_2(__db) {
         @Override
         public String b() {
            // Same rule as the chat trim, with a cap of 100: with 150 system messages the 50
            // oldest are deleted. Both caps exist only in these SQL strings.
            String query = "DELETE FROM SystemMessageEntity where id NOT IN (SELECT id from SystemMessageEntity ORDER BY createdAt DESC LIMIT 100)";
            return query;
         }
      };
      new AtomicBoolean(false);
      this.__preparedStmtOfUpdateFeedbackHandledAt = new j0_2(__db) {
         @Override
         public String b() {
            // Placeholder 1 is the handled-at value, 2 the feedbackId.
            String query = "UPDATE FeedbackEntity SET feedbackHandledAt =? WHERE feedbackId =?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateStatusExceptRead = new j0_2(__db) {
         @Override
         public String b() {
            // status <> 'READ' is NULL, not true, when status is NULL, so rows without a status
            // are skipped along with READ ones. A READ row is never changed by this statement.
            // Every row whose beldaZaId equals the bound value changes, which may be more than
            // one.
            String query = "UPDATE ChatMessageEntity SET status =? WHERE status <> 'READ' AND beldaZaId=?";
            return query;
         }
      };
      this.__preparedStmtOfUpdateDeliveredStatus = new j0_2(__db) {
         @Override
         public String b() {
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
      this.__preparedStmtOfUpdateStarred = new j0_2(__db) {
         @Override
         public String b() {
            // isStar is bound as 1 or 0 and only ChatMessageEntity changes. A matching
            // FavoriteMessageEntity row is not touched by this statement.
            String query = "UPDATE ChatMessageEntity SET isStar =? WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteFavoriteMessage = new j0_2(__db) {
         @Override
         public String b() {
            String query = "Delete from FavoriteMessageEntity WHERE id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteFavoriteById = new j0_2(__db) {
         @Override
         public String b() {
            String query = "delete from FavoriteMessageEntity where id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteChatMessagesByConversation = new j0_2(__db) {
         @Override
         public String b() {
            // Removes only ChatMessageEntity rows. System messages, typed text, feedback and
            // favorites with the same conversationId stay.
            String query = "Delete from ChatMessageEntity WHERE conversationId=?";
            return query;
         }
      };
   }

   /**
    * Deletes every chat message of one conversation in a single statement. FavoriteMessageEntity
    * rows with the same conversationId survive.
    */
   @Override
   public Object deleteMessagesForConversation(final String conversationId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfDeleteChatMessagesByConversation.a();
            if (conversationId == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, conversationId);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfDeleteChatMessagesByConversation.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfDeleteChatMessagesByConversation;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object countUnreadMessages(final String conversationId, ei.d_2<? super Integer> continuation) {
      // COUNT(id) counts only rows whose id is not NULL.
      final h0_2 _statement = h0_2.h("SELECT COUNT(id) FROM ChatMessageEntity WHERE conversationId=? ", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            Integer value;
            try {
               Integer _result;
               // moveToFirst is false on an empty result. The isNull check keeps a NULL column
               // from being read as a number. Both cases give null.
               if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                  _result = _cursor.getInt(0);
               } else {
                  _result = null;
               }

               value = _result;
            } finally {
               // The cursor is closed and the statement released in finally, so both happen even
               // when reading throws. The statement serves this one call only.
               _cursor.close();
               _statement.release();
            }

            return value;
         }
      }, continuation);
   }

   /**
    * Inserts the batch through the OR IGNORE adapter. Entries whose key is already stored are
    * skipped and the others are written.
    */
   @Override
   public Object insertSystemMessages(final List<SystemMessageEntity> systemMessages, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            try {
               __insertionAdapterOfSystemMessageEntity.f(systemMessages);
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
            }
         }
      }, continuation);
   }

   /**
    * Runs the unfiltered DELETE on ChatMessageEntity; the other tables are not touched.
    */
   @Override
   public Object clearAllMessages(ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfDeleteAllChatMessages.a();
            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfDeleteAllChatMessages.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfDeleteAllChatMessages;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object deleteSystemMessagesById(final String conversationId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfMarkConversationRead.a();
            if (conversationId == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, conversationId);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfMarkConversationRead.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfMarkConversationRead;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Sets status, retry and beldaZaId on the message with this id. An id that matches no row
    * changes nothing and raises no error.
    */
   @Override
   public Object updateMessageStatus(final String id, final String status, final int retry, final int beldaZaId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateChatMessageStatus.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            // The ints are widened to long for binding; every int value fits.
            _stmt.e0(2, (long)retry);
            _stmt.e0(3, (long)beldaZaId);
            if (id == null) {
               _stmt.S0(4);
            } else {
               _stmt.x(4, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateChatMessageStatus;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * OR IGNORE: messages already stored keep their status, retry and flags.
    */
   @Override
   public Object insertChatMessages(final List<ChatMessageEntity> chatMessages, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            try {
               __insertionAdapterOfChatMessageEntity.f(chatMessages);
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
            }
         }
      }, continuation);
   }

   @Override
   public xi.f_2<Integer> observeUnreadCount(final String connectionId) {
      final h0_2 _statement = h0_2.h("SELECT COUNT(id) FROM ChatMessageEntity WHERE connectionId=? AND messageType='SENT'", 1);
      if (connectionId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, connectionId);
      }

      // The table array names the table in the FROM clause; keep the two in step.
      return j1.m_2.a(__db, false, new String[]{"ChatMessageEntity"}, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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
            }

            return value;
         }

         // The statement is bound once, reused by every call() and released only here, so call()
         // must not release it.
         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   @Override
   public Object deleteFavoriteMessage(final String id, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfMarkSystemMessageRead.a();
            if (id == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, id);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfMarkSystemMessageRead.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfMarkSystemMessageRead;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateSyncState(final String status, final int beldaZaId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateDeliveredStatus.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            // beldaZaId fills the placeholder inside the subquery, index 2, after the new
            // status at index 1.
            _stmt.e0(2, (long)beldaZaId);
            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateDeliveredStatus;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   @Override
   public Object countFavoriteMessages(final String conversationId, ei.d_2<? super Integer> continuation) {
      final h0_2 _statement = h0_2.h("SELECT COUNT(id) FROM ChatMessageEntity WHERE is_read = 0 AND conversationId=?", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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
   public xi.f_2<List<FeedbackEntity>> observeFeedback() {
      // Returns every feedback row. There is no ORDER BY, so the row order is whatever SQLite
      // yields.
      final h0_2 _statement = h0_2.h("SELECT * FROM FeedbackEntity", 0);
      return j1.m_2.a(__db, false, new String[]{"FeedbackEntity"}, new Callable<List<FeedbackEntity>>() {
         @Override
         public List<FeedbackEntity> call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            List resultList;
            String _tmpFeedbackId;
            String _tmpConversationId;
            try {
               int _cursorIndexOfFeedbackId = l1.b_2.a(_cursor, "feedbackId");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSenderUserId = l1.b_2.a(_cursor, "senderUserId");
               int _cursorIndexOfFeedbackResponses = l1.b_2.a(_cursor, "feedbackResponses");
               int _cursorIndexOfFeedbackAuthor = l1.b_2.a(_cursor, "feedbackAuthor");
               int _cursorIndexOfFeedbackHandledAt = l1.b_2.a(_cursor, "feedbackHandledAt");
               // Sized from the cursor's row count so the list never has to grow.
               List _result = new ArrayList(_cursor.getCount());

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

                  Objects.requireNonNull(ChatMessageDaoImpl.this.converters);
                  // Mirrors h_2.g in the feedback adapter. A NULL column reaches c as null.
                  List _tmpFeedbackResponses = (List) new h_2().c(_tmp, new FeedbackCommentListType().b);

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
                     _tmpHandledAtMillis = _cursor.getLong(_cursorIndexOfFeedbackHandledAt);
                  }

                  InstantConverter converter = InstantConverter.INSTANCE;
                  // A NULL column reaches toInstant as null.
                  Instant _tmpFeedbackHandledAt = InstantConverter.toInstant(_tmpHandledAtMillis);
                  // Arguments follow the FeedbackEntity constructor order.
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

   /**
    * OR REPLACE for each entity: a stored row with the same key is replaced as a whole. An entity
    * with a new key is inserted rather than rejected.
    */
   @Override
   public Object updateChatMessages(final List<ChatMessageEntity> chatMessages, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            n result;
            try {
               __replacementAdapterOfChatMessageEntity.f(chatMessages);
               __db.o();
               result = n.a;
            } finally {
               __db.k();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Rewrites message, status and beldaZaId; retry and createdAt keep their stored values.
    */
   public Object updateChatMessageContentById(final String id, final String message, final String status, final int beldaZaId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateChatMessageContent.a();
            if (message == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, message);
            }

            if (status == null) {
               _stmt.S0(2);
            } else {
               _stmt.x(2, status);
            }

            _stmt.e0(3, (long)beldaZaId);
            if (id == null) {
               _stmt.S0(4);
            } else {
               _stmt.x(4, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateChatMessageContent;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * Same statement and bindings as updateMessageStatus.
    */
   public Object updateChatMessageEngineState(final String id, final String status, final int retry, final int beldaZaId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateChatMessageStatus.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            _stmt.e0(2, (long)retry);
            _stmt.e0(3, (long)beldaZaId);
            if (id == null) {
               _stmt.S0(4);
            } else {
               _stmt.x(4, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateChatMessageStatus;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * Also replaces createdAt, which changes where the message falls in every createdAt ordering
    * and in the trim.
    */
   public Object updateChatMessageStatusAndCreatedAt(final String id, final String status, final int retry, final int beldaZaId, final Instant createdAt, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateChatMessageStatusAndCreatedAt.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            _stmt.e0(2, (long)retry);
            _stmt.e0(3, (long)beldaZaId);
            // A null from toLong takes the S0 branch at index 4; id then binds at 5.
            Long _tmp = InstantConverter.INSTANCE.toLong(createdAt);
            if (_tmp == null) {
               _stmt.S0(4);
            } else {
               _stmt.e0(4, _tmp);
            }

            if (id == null) {
               _stmt.S0(5);
            } else {
               _stmt.x(5, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateChatMessageStatusAndCreatedAt;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * Content update plus createdAt; retry stays as stored.
    */
   public Object updateChatMessageContentAndCreatedAt(final String id, final String message, final String status, final int beldaZaId, final Instant createdAt, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateChatMessageContentAndCreatedAt.a();
            if (message == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, message);
            }

            if (status == null) {
               _stmt.S0(2);
            } else {
               _stmt.x(2, status);
            }

            _stmt.e0(3, (long)beldaZaId);
            // A null from toLong takes the S0 branch at index 4; id binds at 5.
            Long _tmp = InstantConverter.INSTANCE.toLong(createdAt);
            if (_tmp == null) {
               _stmt.S0(4);
            } else {
               _stmt.e0(4, _tmp);
            }

            if (id == null) {
               _stmt.S0(5);
            } else {
               _stmt.x(5, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateChatMessageContentAndCreatedAt;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   @Override
   public Object updateLastRead(final String feedbackId, final Instant handledAt, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateFeedbackHandledAt.a();
            // handledAt binds before feedbackId because SET comes before WHERE in the SQL.
            Long _tmp = InstantConverter.INSTANCE.toLong(handledAt);
            if (_tmp == null) {
               _stmt.S0(1);
            } else {
               _stmt.e0(1, _tmp);
            }

            if (feedbackId == null) {
               _stmt.S0(2);
            } else {
               _stmt.x(2, feedbackId);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfUpdateFeedbackHandledAt.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfUpdateFeedbackHandledAt;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public xi.f_2<List<SystemMessageEntity>> observeSystemMessages(final String conversationId) {
      // All system messages of the conversation, in no fixed order.
      final h0_2 _statement = h0_2.h("SELECT * FROM SystemMessageEntity WHERE conversationId=?", 1);
      _statement.x(1, conversationId);
      return j1.m_2.a(__db, false, new String[]{"SystemMessageEntity"}, new Callable<List<SystemMessageEntity>>() {
         @Override
         public List<SystemMessageEntity> call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = l1.b_2.a(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfCategory = l1.b_2.a(_cursor, "category");
               int _cursorIndexOfDataJSON = l1.b_2.a(_cursor, "dataJSON");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               // Sized from the cursor's row count.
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
                  // A NULL createdAt reaches toInstant as null.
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

                  boolean _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead) != 0;
                  String _tmpConnectionId;
                  if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                     _tmpConnectionId = null;
                  } else {
                     _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId);
                  }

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
    * ORDER BY without DESC is ascending, so this gives the id with the smallest updatedAt. SQLite
    * puts NULL updatedAt before every value. An empty table or a NULL id gives null.
    */
   public Object getLastFavoriteMessageId(ei.d_2<? super String> continuation) {
      final h0_2 _statement = h0_2.h("select id from FavoriteMessageEntity ORDER BY updatedAt LIMIT 1", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<String>() {
         @Override
         public String call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            String value;
            try {
               String _result;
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
   public Object deleteSystemMessages(final String id, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfDeleteFavoriteMessage.a();
            if (id == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, id);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfDeleteFavoriteMessage.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfDeleteFavoriteMessage;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public xi.f_2<List<FavoriteMessageEntity>> observeFavoriteMessages() {
      // Only rows with isStar = 1, oldest updatedAt first. Rows with NULL updatedAt come before
      // all others.
      final h0_2 _statement = h0_2.h("SELECT * FROM FavoriteMessageEntity WHERE isStar = 1 ORDER BY updatedAt", 0);
      return j1.m_2.a(__db, false, new String[]{"FavoriteMessageEntity"}, new Callable<List<FavoriteMessageEntity>>() {
         @Override
         public List<FavoriteMessageEntity> call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfRetry = l1.b_2.a(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = l1.b_2.a(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = l1.b_2.a(_cursor, "isStar");
               int _cursorIndexOfUpdatedAt = l1.b_2.a(_cursor, "updatedAt");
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

                  // _tmp is reused for updatedAt. Both branches below assign it, so the createdAt
                  // value never carries over into updatedAt.
                  Instant _tmpUpdatedAt;
                  if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                  }

                  _tmpUpdatedAt = InstantConverter.toInstant(_tmp);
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
   public Object getPreviousToken(final String conversationId, ei.d_2<? super String> continuation) {
      // No ORDER BY or LIMIT: if several rows match, the first one SQLite returns is used. The
      // result is null when there is no row or its message is NULL.
      final h0_2 _statement = h0_2.h("SELECT message FROM TypedMessageEntity WHERE conversationId=?", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<String>() {
         @Override
         public String call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            String value;
            try {
               String _result;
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
   public Object countAllMessages(ei.d_2<? super Integer> continuation) {
      final h0_2 _statement = h0_2.h("SELECT COUNT(id) FROM FavoriteMessageEntity", 0);
      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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

   /**
    * Keeps the 100 newest system messages by createdAt and deletes the rest.
    */
   @Override
   public Object clearSystemMessages(ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfTrimSystemMessages.a();
            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfTrimSystemMessages.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfTrimSystemMessages;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateMessageText(final String id, final String status, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateSystemMessageStatus.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            if (id == null) {
               _stmt.S0(2);
            } else {
               _stmt.x(2, id);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfUpdateSystemMessageStatus.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfUpdateSystemMessageStatus;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Changes only isStar on ChatMessageEntity. FavoriteMessageEntity rows are added and removed by
    * their own methods.
    */
   @Override
   public Object setMessageFavorite(final boolean isStar, final String id, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateStarred.a();
            int starValue = isStar ? 1 : 0;
            _stmt.e0(1, starValue);
            if (id == null) {
               _stmt.S0(2);
            } else {
               _stmt.x(2, id);
            }

            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateStarred;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * Runs on the calling thread and returns the list itself instead of handing a Callable off; the
    * statement is released in finally. Returns messages that failed with FAILED_DUE_TO_NETWORK and
    * have retry 0, 1 or 2, oldest createdAt first. Once retry reaches 3 a message is no longer
    * returned.
    */
   @Override
   public List<ChatMessageEntity> getPendingMessages() {
      final String _sql = "SELECT * FROM ChatMessageEntity WHERE retry < 3 AND status='FAILED_DUE_TO_NETWORK' ORDER BY createdAt ASC";
      final h0_2 _statement = h0_2.h(_sql, 0);
      this.__db.b();
      Cursor _cursor = l1.c_2.b(this.__db, _statement, false, null);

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
         int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
         int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
         int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
         int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
         int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
         int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
         int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
         int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
         int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
         int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
         int _cursorIndexOfRetry = l1.b_2.a(_cursor, "retry");
         int _cursorIndexOfBeldaZaId = l1.b_2.a(_cursor, "beldaZaId");
         int _cursorIndexOfIsStar = l1.b_2.a(_cursor, "isStar");
         int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
         int _cursorIndexOfImageUrl = l1.b_2.a(_cursor, "imageUrl");
         // Sized from the cursor's row count.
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

            ChatMessageEntity item = new ChatMessageEntity(_tmpId, _tmpSenderId, _tmpReceiverId, _tmpMessage, _tmpMessageType, _tmpConversationId, _tmpSessionId, _tmpCreatedAt, _tmpStatus, _tmpIsRead, _tmpRetry, _tmpBeldaZaId, _tmpIsStar, _tmpConnectionId, _tmpImageUrl);
            _result.add(item);
         }

         resultList = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return resultList;
   }

   /**
    * Returns the newest message of the conversation by createdAt, or null when it has none.
    */
   @Override
   public Object getMessageById(final String conversationId, ei.d_2<? super ChatMessageEntity> continuation) {
      final h0_2 _statement = h0_2.h("SELECT * FROM ChatMessageEntity WHERE conversationId=? ORDER BY createdAt DESC LIMIT 1", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<ChatMessageEntity>() {
         @Override
         public ChatMessageEntity call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            ChatMessageEntity value;
            try {
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfRetry = l1.b_2.a(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = l1.b_2.a(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = l1.b_2.a(_cursor, "isStar");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = l1.b_2.a(_cursor, "imageUrl");
               ChatMessageEntity _result;
               // Only the first row is read; LIMIT 1 already caps the result.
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
   public xi.f_2<SystemMessageEntity> observeLatestSystemMessage() {
      // Only PROCESSING or FAILED_UNKNOWN rows. DESC plus reading just the first row emits the
      // newest such message, or null when there is none.
      final h0_2 _statement = h0_2.h("SELECT * FROM SystemMessageEntity WHERE status='PROCESSING' OR status='FAILED_UNKNOWN' ORDER BY createdAt DESC", 0);
      return j1.m_2.a(__db, false, new String[]{"SystemMessageEntity"}, new Callable<SystemMessageEntity>() {
         @Override
         public SystemMessageEntity call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            SystemMessageEntity value;
            try {
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = l1.b_2.a(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfCategory = l1.b_2.a(_cursor, "category");
               int _cursorIndexOfDataJSON = l1.b_2.a(_cursor, "dataJSON");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               SystemMessageEntity _result;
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
   public xi.f_2<List<ChatMessageEntity>> observeMessages(final String conversationId) {
      // No ORDER BY: rows come in whatever order SQLite returns.
      final h0_2 _statement = h0_2.h("SELECT * FROM ChatMessageEntity WHERE conversationId=?", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      return j1.m_2.a(__db, false, new String[]{"ChatMessageEntity"}, new Callable<List<ChatMessageEntity>>() {
         @Override
         public List<ChatMessageEntity> call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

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
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfRetry = l1.b_2.a(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = l1.b_2.a(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = l1.b_2.a(_cursor, "isStar");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = l1.b_2.a(_cursor, "imageUrl");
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
   public Object getLastReadTime(final String conversationId, ei.d_2<? super Instant> continuation) {
      // Only the newest createdAt of the conversation. The result is null when the conversation
      // has no messages, and a NULL column reaches toInstant as null.
      final h0_2 _statement = h0_2.h("SELECT createdAt FROM ChatMessageEntity WHERE conversationId=? ORDER BY createdAt DESC LIMIT 1", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<Instant>() {
         @Override
         public Instant call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            Instant value;
            try {
               Instant _result;
               if (_cursor.moveToFirst()) {
                  Long _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getLong(0);
                  }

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
   public Object updateChatMessage(final ChatMessageEntity chatMessage, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            try {
               __insertionAdapterOfChatMessageEntity.g(chatMessage);
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
            }
         }
      }, continuation);
   }

   @Override
   public xi.f_2<ChatMessageEntity> observeLatestMessage() {
      // Picks messages still due for a send attempt: retry below 3 and either PROCESSING at any
      // age, or FAILED_UNKNOWN / FAILED_DUE_TO_NETWORK and created at least 20 seconds ago. The
      // outer parentheses make retry < 3 apply to both branches. Without them AND would bind
      // first, and old failed rows would pass at any retry count. The right-hand side builds the
      // current time in epoch milliseconds inside SQLite. strftime('%s','now') gives whole
      // seconds, and strftime('%f','now') gives "SS.SSS". substr(...,4) keeps its three
      // millisecond digits, so the two strings joined read as milliseconds. Example: %s = "1000"
      // and %f = "40.250" give "1000250", and 1000250 - 20000 = 980250. A failed row then
      // qualifies only if createdAt <= 980250. The comparison holds only while createdAt is stored
      // in the same millisecond unit. A failed row with NULL createdAt never qualifies, because
      // the comparison is NULL. A PROCESSING row with NULL createdAt still does, and it sorts
      // first under ASC.
      final h0_2 _statement = h0_2.h("SELECT * FROM ChatMessageEntity WHERE retry < 3 AND (status='PROCESSING' OR ((status='FAILED_UNKNOWN' OR status='FAILED_DUE_TO_NETWORK') AND createdAt <= (strftime('%s','now') || substr(strftime('%f','now'), 4)) - 20000)) ORDER BY createdAt ASC", 0);
      return j1.m_2.a(__db, false, new String[]{"ChatMessageEntity"}, new Callable<ChatMessageEntity>() {
         @Override
         public ChatMessageEntity call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            ChatMessageEntity value;
            try {
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfRetry = l1.b_2.a(_cursor, "retry");
               int _cursorIndexOfBeldaZaId = l1.b_2.a(_cursor, "beldaZaId");
               int _cursorIndexOfIsStar = l1.b_2.a(_cursor, "isStar");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               int _cursorIndexOfImageUrl = l1.b_2.a(_cursor, "imageUrl");
               ChatMessageEntity _result;
               // Only the first row is mapped, so with ORDER BY createdAt ASC the oldest eligible
               // message is emitted. When nothing qualifies the result is null.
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
            }

            return value;
         }

         @Override
         public void finalize() {
            _statement.release();
         }
      });
   }

   /**
    * OR IGNORE: a system message whose key is already stored is skipped.
    */
   @Override
   public Object insertSystemMessage(final SystemMessageEntity systemMessage, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            try {
               __insertionAdapterOfSystemMessageEntity.g(systemMessage);
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
            }
         }
      }, continuation);
   }

   @Override
   public Object getSystemMessageById(final String conversationId, ei.d_2<? super SystemMessageEntity> continuation) {
      // The argument is matched against id, not conversationId, and only RECEIVED rows qualify.
      // The result is null when none match.
      final h0_2 _statement = h0_2.h("SELECT * FROM SystemMessageEntity WHERE id=? AND messageType='RECEIVED'", 1);
      if (conversationId == null) {
         _statement.S0(1);
      } else {
         _statement.x(1, conversationId);
      }

      CancellationSignal _cancellationSignal = new CancellationSignal();
      return j1.m_2.b(__db, false, _cancellationSignal, new Callable<SystemMessageEntity>() {
         @Override
         public SystemMessageEntity call() throws Exception {
            Cursor _cursor = l1.c_2.b(__db, _statement, false, null);

            SystemMessageEntity value;
            try {
               int _cursorIndexOfId = l1.b_2.a(_cursor, "id");
               int _cursorIndexOfSenderId = l1.b_2.a(_cursor, "senderId");
               int _cursorIndexOfSenderUserName = l1.b_2.a(_cursor, "senderUserName");
               int _cursorIndexOfReceiverId = l1.b_2.a(_cursor, "receiverId");
               int _cursorIndexOfMessage = l1.b_2.a(_cursor, "message");
               int _cursorIndexOfMessageType = l1.b_2.a(_cursor, "messageType");
               int _cursorIndexOfConversationId = l1.b_2.a(_cursor, "conversationId");
               int _cursorIndexOfSessionId = l1.b_2.a(_cursor, "sessionId");
               int _cursorIndexOfCreatedAt = l1.b_2.a(_cursor, "createdAt");
               int _cursorIndexOfCategory = l1.b_2.a(_cursor, "category");
               int _cursorIndexOfDataJSON = l1.b_2.a(_cursor, "dataJSON");
               int _cursorIndexOfStatus = l1.b_2.a(_cursor, "status");
               int _cursorIndexOfIsRead = l1.b_2.a(_cursor, "is_read");
               int _cursorIndexOfConnectionId = l1.b_2.a(_cursor, "connectionId");
               SystemMessageEntity _result;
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

   /**
    * Deletes the favorite row by id; ChatMessageEntity.isStar stays as stored.
    */
   @Override
   public Object removeFavoriteMessage(final String id, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfDeleteFavoriteById.a();
            if (id == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, id);
            }

            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfDeleteFavoriteById.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfDeleteFavoriteById;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }

   /**
    * OR REPLACE: the stored row for the same key is overwritten.
    */
   @Override
   public Object insertTypedMessage(final TypedMessageEntity typedMessage, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            n result;
            try {
               __insertionAdapterOfTypedMessageEntity.g(typedMessage);
               __db.o();
               result = n.a;
            } finally {
               __db.k();
            }

            return result;
         }
      }, continuation);
   }

   @Override
   public Object updateUnreadCount(final String status, final int beldaZaId, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfUpdateStatusExceptRead.a();
            if (status == null) {
               _stmt.S0(1);
            } else {
               _stmt.x(1, status);
            }

            // beldaZaId is placeholder 2 and is matched exactly, after the new status at
            // placeholder 1.
            _stmt.e0(2, (long)beldaZaId);
            __db.a();
            __db.j();

            try {
               _stmt.J();
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
               j0_2 statement = __preparedStmtOfUpdateStatusExceptRead;
               if (_stmt == statement.c) {
                  statement.a.set(false);
               }
            }
         }
      }, continuation);
   }

   /**
    * OR IGNORE: feedback already stored is not overwritten.
    */
   @Override
   public Object insertFeedback(final FeedbackEntity feedback, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            try {
               __insertionAdapterOfFeedbackEntity.g(feedback);
               __db.o();
               n result = n.a;
               return result;
            } finally {
               __db.k();
            }
         }
      }, continuation);
   }

   /**
    * OR IGNORE: an existing favorite keeps its row and updatedAt.
    */
   @Override
   public Object insertFavoriteMessage(final FavoriteMessageEntity favoriteMessage, ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            __db.a();
            __db.j();

            n result;
            try {
               __insertionAdapterOfFavoriteMessageEntity.g(favoriteMessage);
               __db.o();
               result = n.a;
            } finally {
               __db.k();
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
   public Object queryMessages(String id, String status, int retry, int beldaZaId, String message, Instant updatedAt, ei.d_2<? super n> continuation) {
      Object outcome;
      // The content statements have no retry column, so on this branch the retry argument is
      // ignored and the stored count stays.
      if (message != null) {
         if (updatedAt != null) {
            // updatedAt is written into the createdAt column. It therefore moves the message in
            // every createdAt ordering, in both trims and in the 20-second check of
            // observeLatestMessage.
            outcome = this.updateChatMessageContentAndCreatedAt(id, message, status, beldaZaId, updatedAt, continuation);
            // A COROUTINE_SUSPENDED result is passed straight back so the caller resumes later
            // through the continuation. Only a completed call falls through.
            if (outcome == fi.a_2.COROUTINE_SUSPENDED) {
               return outcome;
            }
         } else {
            outcome = this.updateChatMessageContentById(id, message, status, beldaZaId, continuation);
            if (outcome == fi.a_2.COROUTINE_SUSPENDED) {
               return outcome;
            }
         }

         // Whatever a completed delegate returned is dropped in favour of n.a.
         outcome = n.a;
      } else {
         if (updatedAt != null) {
            outcome = this.updateChatMessageStatusAndCreatedAt(id, status, retry, beldaZaId, updatedAt, continuation);
            if (outcome == fi.a_2.COROUTINE_SUSPENDED) {
               return outcome;
            }
         } else {
            outcome = this.updateChatMessageEngineState(id, status, retry, beldaZaId, continuation);
            if (outcome == fi.a_2.COROUTINE_SUSPENDED) {
               return outcome;
            }
         }

         // Same as the content branch: any completed result is replaced by n.a.
         outcome = n.a;
      }

      return outcome;
   }

   @Override
   public Object clearFavoriteMessages(ei.d_2<? super n> continuation) {
      return ChatDao.DefaultImpls.updateFavoriteMessage(this, continuation);
   }

   @Override
   public Object clearFavorites(ei.d_2<? super n> continuation) {
      return j1.m_2.c(__db, true, new Callable<n>() {
         @Override
         public n call() throws Exception {
            m1.f_2 _stmt = __preparedStmtOfTrimChatMessages.a();
            __db.a();
            __db.j();

            n result;
            try {
               _stmt.J();
               __db.o();
               result = n.a;
            } catch (Throwable e) {
               __db.k();
               __preparedStmtOfTrimChatMessages.c(_stmt);
               throw e;
            }
            __db.k();
            j0_2 statement = __preparedStmtOfTrimChatMessages;
            if (_stmt == statement.c) {
               statement.a.set(false);
            }
            return result;
         }
      }, continuation);
   }
}
