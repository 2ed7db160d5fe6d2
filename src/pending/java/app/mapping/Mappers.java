/*
 * Converts server, storage and remote-config models into the app's chat, subscription, user and
 * tag models, and also holds assorted static helpers for coroutine and Kotlin Result failures,
 * transport-stream clock reading, CSS strings and easing math. Most mappers turn string keys into
 * enum values or int codes by scanning every candidate and taking the first equal key. When
 * nothing matches, they either fall back to a default or throw IllegalStateException. The class
 * also serves as an Apollo adapter that writes UpdateUserProfileMutationInput, a gRPC buffer
 * allocator and an int resolver. It has no instance fields, so INSTANCE and ADAPTER behave the
 * same.
 */
package app.mapping;

import android.graphics.Color;
import android.os.Build;

import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.calvavo.core.remoteconfig.models.Criteria;
import com.calvavo.datastore.models.ServerChatExtensionInfo;
import com.calvavo.datastore.models.ServerChatSession;
import com.calvavo.datastore.models.ServerSubscription;
import com.calvavo.datastore.models.ServerSubscriptionPriceWithOutWallet;
import com.calvavo.datastore.models.ServerSubscriptionPriceWithWallet;
import com.calvavo.datastore.models.ServerUserTag;
import com.calvavo.datastore.user.UserEntity;

import app.api.types.UpdateUserProfileMutationInput;
import app.chat3.BlockStatus;
import app.chat3.ChatExtensionInfo;
import app.chat.ChatItem;
import app.chat3.ChatRequestType;
import app.chat3.ChatSession;
import app.chat.Conversation;
import app.chat3.ConversationDetail;
import app.chat.ExtensionStatus;
import app.chat3.ReportStatus;
import app.chat3.RequestState;
import app.chat.state.SessionStatus;
import app.criteria.CriteriaModel;
import app.graphql.adapter.ErrorHelper;
import app.participant.Participant;
import app.profile.model.User;
import app.profile.model.UserChatQuota;
import app.profile.model.UserContact;
import app.profile.model.UserProfile;
import app.profile.model.UserTag;
import app.support.StringConcat;
import app.support.StringConcatChar;
import app.support.SubscriptionTypes;
import app.support.UserTagTypes;
import io.grpc.internal.WritableBuffer;
import io.grpc.internal.WritableBufferAllocator;
import io.grpc.okhttp.OkHttpWritableBuffer;
import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.internal.UndeliveredElementException;
import okio.Buffer;
import payment.SubscriptionFor;
import payment.SubscriptionItem;
import payment.SubscriptionPriceWithWallet;
import payment.SubscriptionPriceWithoutWallet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * The three interface roles are served by allocate, fromJson/toJson and resolve. No instance state
 * is kept between calls.
 */
public class Mappers implements UserAdapter, Adapter, WritableBufferAllocator {

    public static String cachedValue;
    public static final Mappers INSTANCE = new Mappers();
    public static final Mappers ADAPTER = new Mappers();

    /**
     * Can be called once per undelivered element while passing the previous return value back in,
     * so that several handler failures collect into one exception.
     */
    public static final UndeliveredElementException callUndeliveredElementCatchingException(
            Function1 onUndeliveredElement, Object element, UndeliveredElementException undeliveredElementException) {
        try {
            // When the handler returns normally, the incoming exception, which may be null, is
            // returned unchanged.
            onUndeliveredElement.invoke(element);
        } catch (Throwable e) {
            // A new wrapper is made when there is nothing to attach to, or when the existing
            // exception already wraps this same throwable. In the second case, adding it as
            // suppressed would attach it twice.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == e) {
                return new UndeliveredElementException(
                        Intrinsics.stringPlus("Exception in undelivered element handler for ", element), e);
            }
            // Later failures become suppressed entries on the first exception, so the first
            // failure stays the primary cause.
            ExceptionsKt.addSuppressed(undeliveredElementException, e);
        }
        return undeliveredElementException;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Wraps the throwable as a Kotlin Result failure value. throwOnFailure is what turns that
     * value back into a thrown exception.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.h(exception, "exception");
        return new Result.Failure(exception);
    }

    // Builds the CSS selector ".name,.name *"
    public static String cssAllClassDescendantsSelector(String className) {
        return androidx.recyclerview.widget.v_2.a(androidx.recyclerview.widget.g_2.c(className,
                androidx.recyclerview.widget.g_2.c(className, 5)), ".", className, ",.", className).append(" *").toString();
    }

    // Reads the PCR of a transport stream packet; -9223372036854775807L means no value
    public static long readPcrFromPacket(ParsableByteArray packetBuffer, int startOfPacket, int pcrPid) {
        packetBuffer.F(startOfPacket);
        if (packetBuffer.a() < 5) {
            return -9223372036854775807L;
        }
        int tsPacketHeader = packetBuffer.f();
        if ((0x800000 & tsPacketHeader) != 0) {
            return -9223372036854775807L;
        }
        if ((0x1fff00 & tsPacketHeader) >> 8 != pcrPid) {
            return -9223372036854775807L;
        }
        if ((tsPacketHeader & 0x20) == 0) {
            return -9223372036854775807L;
        }
        if (packetBuffer.u() >= 7 && packetBuffer.a() >= 7 && (packetBuffer.u() & 0x10) == 16) {
            byte[] pcrBytes = new byte[6];
            System.arraycopy(packetBuffer.data, packetBuffer.b, pcrBytes, 0, 6);
            packetBuffer.b += 6;
            return (pcrBytes[0] & 0xffL) << 25 | (pcrBytes[1] & 0xffL) << 17 | (pcrBytes[2] & 0xffL) << 9
                    | (pcrBytes[3] & 0xffL) << 1 | (pcrBytes[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    public static final boolean hasRestriction(Conversation conversation) {
        Intrinsics.h(conversation, "<this>");
        Participant user = conversation.user;
        Intrinsics.h(user, "<this>");
        Boolean restricted = user.restricted;
        Boolean yes = Boolean.TRUE;
        boolean userRestricted = Intrinsics.areEqual(restricted, yes);
        if (!userRestricted) {
            Participant peer = conversation.peer;
            Intrinsics.h(peer, "<this>");
            if (!Intrinsics.areEqual(peer.restricted, yes)) {
                BlockStatus blockStatus = conversation.blockStatus;
                if (!(blockStatus != null
                        && (Intrinsics.areEqual(blockStatus.byUser, yes) || Intrinsics.areEqual(blockStatus.byPeer, yes)))) {
                    ReportStatus reportStatus = conversation.reportStatus;
                    if (!(reportStatus != null
                            && (Intrinsics.areEqual(reportStatus.byUser, yes) || Intrinsics.areEqual(reportStatus.byPeer, yes)))) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Rethrows only VirtualMachineError (for example OutOfMemoryError), ThreadDeath and
     * LinkageError. Any other throwable returns normally, so the caller may handle or report it.
     */
    public static void throwIfFatal(Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw (VirtualMachineError) throwable;
        }
        if (throwable instanceof ThreadDeath) {
            throw (ThreadDeath) throwable;
        }
        if (throwable instanceof LinkageError) {
            throw (LinkageError) throwable;
        }
    }

    /**
     * Success values pass through silently. Only a Result.Failure causes a throw, and it throws
     * the stored exception itself rather than a wrapper.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            // Routing through sneakyThrow lets checked exceptions leave this method without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one SubscriptionItem per server subscription, in the same order, then maps the
     * optional current chat session. An unknown peer or advisor response key aborts the whole
     * conversion with IllegalStateException.
     */
    public static final ChatExtensionInfo toChatExtensionInfo(ServerChatExtensionInfo info) {
        Intrinsics.h(info, "<this>");
        Iterable subscriptions = info.getSubscriptions();
        Intrinsics.h(subscriptions, "<this>");
        int capacity = CollectionsKt.r(subscriptions, 10);
        ArrayList<SubscriptionItem> list = new ArrayList<>(capacity);
        for (ServerSubscription subscription : (Iterable<ServerSubscription>) subscriptions) {
            Intrinsics.h(subscription, "<this>");
            String id = subscription.getId();
            String name = subscription.getName();
            // The server name is used for both name and displayName.
            String displayName = subscription.getName();
            String currency = subscription.getCurrency();
            String country = subscription.getCountry();
            boolean bestValue = subscription.getBestValue();
            Float pricePerMin = StringsKt.l(subscription.getPricePerMin());
            // The converted price is cut toward zero to an int, so 2.75 becomes 2. A null
            // conversion result leaves the price null.
            Integer pricePerMinValue = pricePerMin != null ? Integer.valueOf((int) pricePerMin.floatValue()) : null;
            ServerSubscriptionPriceWithOutWallet subscriptionPriceWithoutWallet = subscription.getSubscriptionPriceWithoutWallet();
            Intrinsics.h(subscriptionPriceWithoutWallet, "<this>");
            Integer premiumMinsRequired = subscriptionPriceWithoutWallet.getPremiumMinsRequired();
            Integer orderAmount = subscriptionPriceWithoutWallet.getOrderAmount();
            Integer displayPrice = subscriptionPriceWithoutWallet.getDisplayPrice();
            SubscriptionPriceWithoutWallet priceWithoutWallet =
                    new SubscriptionPriceWithoutWallet(premiumMinsRequired, orderAmount, displayPrice);
            // The with-wallet price is copied field by field in the same way as the without-wallet
            // price.
            ServerSubscriptionPriceWithWallet subscriptionPriceWithWallet = subscription.getSubscriptionPriceWithWallet();
            Integer walletPremiumMinsRequired = subscriptionPriceWithWallet.getPremiumMinsRequired();
            Integer walletOrderAmount = subscriptionPriceWithWallet.getOrderAmount();
            Integer walletDisplayPrice = subscriptionPriceWithWallet.getDisplayPrice();
            SubscriptionPriceWithWallet priceWithWallet =
                    new SubscriptionPriceWithWallet(walletPremiumMinsRequired, walletOrderAmount, walletDisplayPrice);
            String subscriptionFor = subscription.getSubscriptionFor();
            Intrinsics.h(subscriptionFor, "key");
            SubscriptionFor matchedFor = null;
            for (SubscriptionFor candidate : SubscriptionFor.values()) {
                if (Intrinsics.areEqual(candidate.key, subscriptionFor)) {
                    matchedFor = candidate;
                    break;
                }
            }
            // A subscriptionFor key that matches no enum key falls back to UNKNOWN instead of
            // failing.
            SubscriptionFor subscriptionForValue = matchedFor == null ? SubscriptionFor.UNKNOWN : matchedFor;
            String subscriptionType = subscription.getSubscriptionType();
            Intrinsics.h(subscriptionType, "key");
            int matchedType = 0;
            // Type codes are non-zero ints, so 0 means that no key matched.
            for (int type : SubscriptionTypes.values()) {
                if (Intrinsics.areEqual(SubscriptionTypes.key(type), subscriptionType)) {
                    matchedType = type;
                    break;
                }
            }
            // 8 is the fallback type for unknown keys
            int subscriptionTypeValue = matchedType == 0 ? 8 : matchedType;
            String expiryDate = subscription.getExpiryDate();
            String amount = subscription.getAmount();
            int sessionDurationInMins = subscription.getSessionDurationInMins();
            Boolean bestValueBoxed = bestValue;
            Integer sessionDuration = sessionDurationInMins;
            list.add(new SubscriptionItem(id, name, displayName, amount, currency, subscriptionForValue, country,
                    subscriptionTypeValue, null, expiryDate, null, null, bestValueBoxed, pricePerMinValue,
                    priceWithoutWallet, priceWithWallet, sessionDuration, 2048));
        }
        // The wallet value is read here, but it does not appear in the returned ChatExtensionInfo.
        info.getPremMinWallet();
        ServerChatSession currentChatSession = info.getCurrentChatSession();
        ChatSession chatSession;
        if (currentChatSession != null) {
            String createdAt = currentChatSession.getCreatedAt();
            String modifiedAt = currentChatSession.getModifiedAt();
            String sessionId = currentChatSession.getSessionId();
            Intrinsics.h(sessionId, "uuid");
            // The session id is stored Base64-encoded with a type prefix
            String rawId = "ChatSessionType:" + sessionId;
            String encodedId;
            // Both branches give the same single-line Base64 text. java.util.Base64 exists only
            // from API 26, and the older android.util.Base64 path uses NO_WRAP so that no line
            // breaks are added.
            if (Build.VERSION.SDK_INT >= 26) {
                Base64.Encoder encoder = Base64.getEncoder();
                byte[] bytes = rawId.getBytes(Charsets.b);
                Intrinsics.g(bytes, "this as java.lang.String).getBytes(charset)");
                encodedId = encoder.encodeToString(bytes);
                Intrinsics.g(encodedId, "{\n        Base64.getEnco\u2026id.toByteArray())\n      }");
            } else {
                byte[] bytes = rawId.getBytes(Charsets.b);
                Intrinsics.g(bytes, "this as java.lang.String).getBytes(charset)");
                encodedId = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
                Intrinsics.g(encodedId, "{\n        android.util.B\u2026l.Base64.DEFAULT)\n      }");
            }
            String status = currentChatSession.getStatus();
            Intrinsics.h(status, "key");
            SessionStatus matchedStatus = null;
            for (SessionStatus candidate : SessionStatus.values()) {
                if (Intrinsics.areEqual(candidate.key, status)) {
                    matchedStatus = candidate;
                    break;
                }
            }
            // An unrecognized or missing status is treated as Cancelled.
            SessionStatus sessionStatus = matchedStatus == null ? SessionStatus.Cancelled : matchedStatus;
            String peerResponse = currentChatSession.getPeerResponse();
            RequestState peerState = null;
            for (RequestState candidate : RequestState.values()) {
                if (Intrinsics.areEqual(candidate.key, peerResponse)) {
                    peerState = candidate;
                    break;
                }
            }
            // Unlike the other keys, peer and advisor responses have no fallback. A key outside
            // RequestState throws, and the message includes the bad key.
            if (peerState == null) {
                String message = StringConcat.concat("Invalid key provided ", peerResponse);
                throw new IllegalStateException(message);
            }
            String advisorResponse = currentChatSession.getAdvisorResponse();
            RequestState advisorState = null;
            for (RequestState candidate : RequestState.values()) {
                if (Intrinsics.areEqual(candidate.key, advisorResponse)) {
                    advisorState = candidate;
                    break;
                }
            }
            if (advisorState == null) {
                String message = StringConcat.concat("Invalid key provided ", advisorResponse);
                throw new IllegalStateException(message);
            }
            Boolean extensionEnabled = currentChatSession.getExtensionEnabled();
            String chatDuration = currentChatSession.getChatDuration();
            String extensionStatus = currentChatSession.getExtensionStatus();
            String extensionKey;
            if (extensionStatus != null) {
                // Locale.ROOT keeps the lowercasing independent of the device locale, for example
                // Turkish dotted and dotless i. The matching is therefore case-insensitive only if
                // the enum keys are lowercase.
                extensionKey = extensionStatus.toLowerCase(Locale.ROOT);
                Intrinsics.g(extensionKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            } else {
                extensionKey = null;
            }
            ExtensionStatus matchedExtension = null;
            for (ExtensionStatus candidate : ExtensionStatus.values()) {
                if (Intrinsics.areEqual(candidate.key, extensionKey)) {
                    matchedExtension = candidate;
                    break;
                }
            }
            // A null or unknown extension status becomes NONE.
            ExtensionStatus extension = matchedExtension == null ? ExtensionStatus.NONE : matchedExtension;
            String type = currentChatSession.getType();
            ChatRequestType matchedType = null;
            for (ChatRequestType candidate : ChatRequestType.values()) {
                if (Intrinsics.areEqual(candidate.key, type)) {
                    matchedType = candidate;
                    break;
                }
            }
            // A null or unknown request type becomes FREE.
            ChatRequestType requestType = matchedType == null ? ChatRequestType.FREE : matchedType;
            String connectionId = currentChatSession.getConnectionId();
            Boolean paid = currentChatSession.isPaid();
            String startTime = currentChatSession.getStartTime();
            chatSession = new ChatSession(createdAt, modifiedAt, encodedId, sessionStatus, peerState, advisorState,
                    extension, extensionEnabled, chatDuration, connectionId, paid, requestType, startTime);
        } else {
            chatSession = null;
        }
        boolean hasUpcomingSession = info.getHasUpcomingSession();
        // The second argument is always passed as null here.
        return new ChatExtensionInfo(list, null, chatSession, hasUpcomingSession);
    }

    /**
     * Returns a list with the same size and order as the input. Only id, type, title, description
     * and ctaText are copied, and every other CriteriaModel field is given a fixed default.
     */
    public static final List toCriteriaModels(List list) {
        ArrayList models = new ArrayList<>(CollectionsKt.r(list, 10));
        for (Criteria criteria : (List<Criteria>) list) {
            Intrinsics.h(criteria, "<this>");
            models.add(new CriteriaModel(criteria.getId(), criteria.getType(), criteria.getTitle(),
                    criteria.getDescription(), criteria.getCtaText(), null, false, false, false, false, false,
                    0.0F, null, 8160));
        }
        return models;
    }

    /**
     * Locale-invariant formatting keeps the decimal separator a dot. Alpha is scaled to 0..1 with
     * three decimals, so an alpha of 128 gives 128/255 = 0.502 and 0x80FF0000 gives
     * rgba(255,0,0,0.502).
     */
    public static String toCssRgba(int color) {
        return Util.formatInvariant("rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color), Color.blue(color),
                Color.alpha(color) / 255.0);
    }

    /**
     * The item must actually be a Conversation, or the cast throws ClassCastException. The given
     * value becomes the detail's extra string, and all other fields come from the conversation.
     */
    public static final ConversationDetail toConversationDetail(ChatItem item, String value) {
        Conversation conversation = (Conversation) item;
        return new ConversationDetail(conversation.id, conversation.user, conversation.peer, conversation.title,
                conversation.status, conversation.createdAt, conversation.modifiedAt, value, conversation.extras,
                null, 512);
    }

    /**
     * Maps a stored user row into the User model. It builds nested profile, contact and quota
     * objects from the flat entity columns.
     */
    public static final User toUser(UserEntity entity) {
        String userId = entity.getUserId();
        String userName = entity.getUserName();
        String displayName = entity.getDisplayName();
        boolean advisor = entity.isAdvisor();
        String advisorStatus = entity.getAdvisorStatus();
        int[] statuses = androidx.recyclerview.widget.x.a();
        // Status codes are non-zero ints, so 0 means no table entry matched advisorStatus.
        int matchedStatus = 0;
        for (int status : statuses) {
            if (Intrinsics.areEqual(androidx.recyclerview.widget.x.b(status), advisorStatus)) {
                matchedStatus = status;
                break;
            }
        }
        // 1 is the fallback status for unknown keys
        int advisorStatusValue = matchedStatus == 0 ? 1 : matchedStatus;
        String deviceId = entity.getDeviceId();
        UserProfile profile = new UserProfile(entity.getProfileId(), entity.getProfileDisplayPic(), null, null, null,
                null, null, null, null, entity.getSmilesSpread(), entity.getTotalChats(), null, null,
                entity.getOrgId(), 6652);
        String createdAt = entity.getCreatedAt();
        String modifiedAt = entity.getModifiedAt();
        // A row that has never been modified uses createdAt as its update time.
        String updatedAt = modifiedAt == null ? entity.getCreatedAt() : modifiedAt;
        String accessToken = entity.getAccessToken();
        String refreshToken = entity.getRefreshToken();
        UserContact contact = new UserContact(entity.getUserContactId(), entity.getUserContactNumber(),
                entity.getUserContactVerified());
        Boolean blackListed = entity.isBlackListed();
        UserChatQuota quota = new UserChatQuota(entity.getUserChatQuotaFreeChatsLeft(),
                entity.getUserChatQuotaInitialChatsLeft(), entity.getUserChatQuotaWindowRefreshTime());
        Boolean activeSubscriptionExists = entity.getActiveSubscriptionExists();
        String cohortType = entity.getCohortType();
        Boolean finalizeCohort = entity.getFinalizeCohort();
        Integer goodFeedbacksCount = entity.getGoodFeedbacksCount();
        return new User(userId, userName, displayName, advisor, advisorStatusValue, deviceId, profile, createdAt,
                updatedAt, accessToken, refreshToken, contact, null, quota, blackListed, cohortType,
                activeSubscriptionExists, finalizeCohort, goodFeedbacksCount, 4096);
    }

    /**
     * Maps a single tag. An unknown type key throws IllegalStateException instead of falling back
     * to a default.
     */
    public static final UserTag toUserTag(ServerUserTag tag) {
        Intrinsics.h(tag, "<this>");
        String id = tag.getId();
        String name = tag.getName();
        String displayName = tag.getDisplayName();
        String type = tag.getType();
        Intrinsics.h(type, "key");
        // Type codes are non-zero ints, so 0 here means that no key matched.
        int matchedType = 0;
        for (int candidate : UserTagTypes.values()) {
            if (Intrinsics.areEqual(UserTagTypes.key(candidate), type)) {
                matchedType = candidate;
                break;
            }
        }
        if (matchedType == 0) {
            // The message ends with a closing brace that has no matching opening brace. For type
            // "x" it reads "Invalid key provided for UserTag Type --> x}".
            String message = StringConcatChar.concat("Invalid key provided for UserTag Type --> ", type, '}');
            throw new IllegalStateException(message);
        }
        int priority = tag.getPriority();
        boolean advisorTag = tag.isAdvisorTag();
        return new UserTag(id, name, displayName, matchedType, priority, advisorTag);
    }

    /**
     * Uses the same per-tag mapping as toUserTag. One tag with an unknown type throws for the
     * whole list, so no partial result is returned.
     */
    public static final List toUserTags(List list) {
        Intrinsics.h(list, "<this>");
        int capacity = CollectionsKt.r(list, 10);
        ArrayList tags = new ArrayList<>(capacity);
        for (ServerUserTag tag : (List<ServerUserTag>) list) {
            String id = tag.getId();
            String name = tag.getName();
            String displayName = tag.getDisplayName();
            String type = tag.getType();
            Intrinsics.h(type, "key");
            int matchedType = 0;
            for (int candidate : UserTagTypes.values()) {
                if (Intrinsics.areEqual(UserTagTypes.key(candidate), type)) {
                    matchedType = candidate;
                    break;
                }
            }
            if (matchedType == 0) {
                String message = StringConcatChar.concat("Invalid key provided for UserTag Type --> ", type, '}');
                throw new IllegalStateException(message);
            }
            int priority = tag.getPriority();
            boolean advisorTag = tag.isAdvisorTag();
            tags.add(new UserTag(id, name, displayName, matchedType, priority, advisorTag));
        }
        return tags;
    }

    @Override
    public WritableBuffer allocate(int capacityHint) {
        // The hint is clamped into 4096..1048576. A hint of 100 gives 4096, a hint of 10000 stays
        // 10000, and a hint of 2000000 gives 1048576.
        int capacity = Math.min(1048576, Math.max(4096, capacityHint));
        // Each call gets a new okio Buffer, so allocated buffers never share storage.
        return new OkHttpWritableBuffer(new Buffer(), capacity);
    }

    @Override
    public Object fromJson(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
        throw ErrorHelper.newStateException(reader, "reader", customScalarAdapters, "customScalarAdapters",
                "Input type used in output position");
    }

    @Override
    public void toJson(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object value) throws IOException {
        UpdateUserProfileMutationInput input = (UpdateUserProfileMutationInput) value;
        Intrinsics.h(writer, "writer");
        Intrinsics.h(customScalarAdapters, "customScalarAdapters");
        Intrinsics.h(input, "value");
        // Each field is handled only when it is Optional.Present. Absent fields are skipped, so
        // nothing is written for them, which is different from writing an explicit null.
        if (input.ageRangeTag instanceof Optional.Present) {
            writer.q1("ageRangeTag");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.ageRangeTag);
        }
        if (input.educationTag instanceof Optional.Present) {
            writer.q1("educationTag");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.educationTag);
        }
        // The three tag-list fields share one adapter composition, and the single-value fields
        // share another.
        if (input.professionTags instanceof Optional.Present) {
            writer.q1("professionTags");
            Adapters.e(Adapters.b(Adapters.a(Adapters.f))).c(writer, customScalarAdapters,
                    (Optional.Present) input.professionTags);
        }
        if (input.userTags instanceof Optional.Present) {
            writer.q1("userTags");
            Adapters.e(Adapters.b(Adapters.a(Adapters.f))).c(writer, customScalarAdapters,
                    (Optional.Present) input.userTags);
        }
        if (input.advisorTags instanceof Optional.Present) {
            writer.q1("advisorTags");
            Adapters.e(Adapters.b(Adapters.a(Adapters.f))).c(writer, customScalarAdapters,
                    (Optional.Present) input.advisorTags);
        }
        if (input.themeId instanceof Optional.Present) {
            writer.q1("themeId");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.themeId);
        }
        if (input.displayAvatarId instanceof Optional.Present) {
            writer.q1("displayAvatarId");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.displayAvatarId);
        }
        if (input.mantra instanceof Optional.Present) {
            writer.q1("mantra");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.mantra);
        }
        if (input.organizationId instanceof Optional.Present) {
            writer.q1("organizationId");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.organizationId);
        }
        // Fields are written in this fixed order, from ageRangeTag through clientMutationId.
        if (input.clientMutationId instanceof Optional.Present) {
            writer.q1("clientMutationId");
            Adapters.e(Adapters.f).c(writer, customScalarAdapters, (Optional.Present) input.clientMutationId);
        }
    }

    /**
     * The min test runs first, so if min > max, a value below min returns min. clamp(5, 0, 3)
     * returns 3, and clamp(-1, 0, 3) returns 0.
     */
    public static int clamp(int amount, int min, int max) {
        if (amount < min) {
            return min;
        }
        if (amount > max) {
            return max;
        }
        return amount;
    }

    // Cubic ease-in-out: t = elapsed time, b = start value, c = change, d = duration
    public static float easeInOutCubic(float t, float b, float c, float d) {
        // Progress is measured in half-durations. Values below 1 are in the accelerating first
        // half, and values from 1 to 2 are in the decelerating second half.
        float progress = t / (d / 2.0F);
        float halfChange = c / 2.0F;
        float result;
        if (progress < 1.0F) {
            // At t = 0 this gives b. Near the midpoint the result approaches b + c/2.
            result = halfChange * progress * progress * progress + b;
        } else {
            float shifted = progress - 2.0F;
            // At t = d/2, shifted = -1, giving (-1 + 2)·c/2 + b = b + c/2, the same as the first
            // half's end. At t = d, shifted = 0, giving 2·c/2 + b = b + c.
            result = (shifted * shifted * shifted + 2.0F) * halfChange + b;
        }
        return result;
    }

    @Override
    public int resolve(int value, String key) {
        return value;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
