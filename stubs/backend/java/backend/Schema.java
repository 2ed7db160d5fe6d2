// Stand-in for the app's backend (its GraphQL schema, built from what the app's documents select and pass), which can't be had here.
package backend;

import graphql.GraphQL;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandler;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/** The GraphQL schema the app's operations run against; each area wires its own root fields. */
final class Schema {
    private Schema() {
    }

    private static final String SDL = """
            schema { query: Query mutation: Mutation }

            enum SubscriptionForChoices { PREMIUM_MCORNER PREMIUM_STORIES PREMIUM_SOUND PREMIUM_CHAT_MINUTES EXTRA_CHAT_REQUESTS
              INITIAL_CHATS FREE_CHATS DAILY_FREE_CHATS DAILY_FREE_CHATS_INTERNAL PREMIUM_CHAT_EXTENSIONS ALL }
            enum UserSubscriptionInputEnum { EXPIRED ACTIVE UPCOMING ALL }
            enum ReactionType2 { like inspire celebrate hug }
            enum ReactionKind { like inspire celebrate hug }
            enum ChatRequestStatus { PENDING ACCEPTED DECLINED }
            enum ChatRequestState { PENDING ACCEPTED DECLINED }

            type Query {
              allNpsEvents: NpsEventTypeConnection
              availableChatRequests(first: Int): ChatRequestTypeConnection
              comicCornerPosts(first: Int): ComicCornerPostTypeConnection
              getComments(first: Int, offset: Int, objectId: ID!): CommentTypeConnection
              feedbackList(first: Int): FeedbackTypeConnection
              allMorningCornerScreens(userMood: String): CornerScreenTypeConnection
              allPeaceCornerScreens(userMood: String): CornerScreenTypeConnection
              allTimeslots: TimeslotTypeConnection
              getSubscriptionPlansByScreen(subscriptionFor: SubscriptionForChoices!, minPrice: Int, fromNudge: Boolean): [SubscriptionPlanType]
              getUserChatById(chatId: String): ChatType
              getUserChatRequestById(chatRequestId: String): ChatRequestType
              getUserChats(isAdvisor: Boolean): ChatTypeConnection
              getUserSubscriptionsByScreen(subscriptionFor: String, filterBy: UserSubscriptionInputEnum!): [UserSubscriptionType]
              getWallet: WalletTypeConnection
              getWalletById(walletId: ID!): WalletType
              getPreferredAdvisors(first: Int, offset: Int): PreferredAdvisorTypeConnection
              soundCornerPosts: SoundCornerPostTypeConnection
            }

            type Mutation {
              acceptOrRejectChatRequest(input: AcceptOrRejectChatRequestMutationInput!): ChatRequestPayload
              addComment(input: AddCommentInput!): CommentPayload
              addPreferredAdvisor(input: AddPreferredAdvisorMutationInput!): PreferredAdvisorPayload
              addComicCornerPostReaction(id: ID!, reaction: ReactionType2!): StoryPayload
              blockUser(input: BlockUserMutationInput!): BlockUserPayload
              cancelChatRequest(input: CancelChatRequestMutationInput!): ChatRequestPayload
              captureSoundCornerReaction(input: CaptureSoundCornerReactionMutationInput!): SoundCornerPayload
              createChatRequest(input: CreateChatRequestMutationInput!): ChatRequestPayload
              createOrder(input: CreatePaymentOrderMutationInput!): OrderPayload
              reconnectRequest(input: ReconnectRequestMutationInput!): ChatRequestPayload
              deleteComment(input: DeleteCommentInput!): CommentPayload
              endChat(input: EndChatMutationInput!): ChatPayload
              generateOtp(input: GenerateOTPMutationInput!): GenerateOtpPayload
              updateUserProfile(input: UpdateUserProfileMutationInput!): ProfilePayload
              recordPayment(input: RecordPaymentOrderMutationInput!): PaymentPayload
              redeemJmCash(input: RedeemJmCashMutationInput!): RedeemPayload
              registerExpertConsultation(input: RegisterExpertConsultationMutationInput!): ConsultationPayload
              removeChat(input: RemoveChatMutationInput!): ChatPayload
              reportAndBlockChat(input: ReportAndBlockChatMutationInput!): ChatPayload
              reportComment(input: ReportCommentInput!): CommentPayload
              resumeChat(input: ResumeChatMutationInput!): ChatPayload
              setUserPreferences(flexibleOnWeekend: Boolean, notificationTimeslots: [ID], notificationsLimit: Int!, flexibleForHighMatch: Boolean): UserPayload
              submitNpsScore(eventId: String!, score: Int!): NpsPayload
              updateSession(input: UpdateSessionMutationInput!): ChatSessionPayload
              updateUser(input: UpdateUserMutationInput!): UserPayload
              verifyOtpAndCreateUser(input: VerifyOTPAndCreateUserMutationInput!): UserPayload
              verifyOtp(input: VerifyOTPMutationInput!): UserPayload
            }

            input AcceptOrRejectChatRequestMutationInput { chatRequestId: ID! isAccepted: Boolean! clientMutationId: String }
            input AddCommentInput { content: String! parentId: ID! }
            input AddPreferredAdvisorMutationInput { advisorId: ID! clientMutationId: String }
            input BlockUserMutationInput { userId: ID! reason: String! contentId: ID clientMutationId: String }
            input CancelChatRequestMutationInput { chatRequestId: ID! clientMutationId: String }
            input CaptureSoundCornerReactionMutationInput { id: ID! reaction: ReactionKind clientMutationId: String }
            input CreateChatRequestMutationInput { tagId: ID! moodRecording: String! isPaid: Boolean clientMutationId: String }
            input CreatePaymentOrderMutationInput { amount: Int! extraDiscount: ID subscription: ID! coupon: ID currency: String!
              country: String! chatId: ID clientMutationId: String }
            input ReconnectRequestMutationInput { tagId: ID! moodRecording: String! preferredAdvisorId: ID clientMutationId: String }
            input DeleteCommentInput { id: ID! }
            input EndChatMutationInput { chatId: ID! clientMutationId: String }
            input GenerateOTPMutationInput { phoneNumber: String! clientMutationId: String }
            input UpdateUserProfileMutationInput { ageRangeTag: ID educationTag: ID professionTags: [ID] userTags: [ID] advisorTags: [ID]
              themeId: ID displayAvatarId: ID mantra: String organizationId: String clientMutationId: String }
            input RecordPaymentOrderMutationInput { orderId: ID! paymentId: ID! signature: String clientMutationId: String }
            input RedeemJmCashMutationInput { amount: Int! clientMutationId: String }
            input RegisterExpertConsultationMutationInput { description: String scheduledAt: String clientMutationId: String }
            input RemoveChatMutationInput { chatId: ID! clientMutationId: String }
            input ReportAndBlockChatMutationInput { chatId: ID! blockedUserId: ID! reason: String! clientMutationId: String }
            input ReportCommentInput { reason: String! id: ID! }
            input ResumeChatMutationInput { chatId: ID! duration: Int! reconnect: Boolean clientMutationId: String }
            input UpdateSessionMutationInput { chatSessionId: ID! advisorResponse: ChatRequestStatus peerResponse: ChatRequestState clientMutationId: String }
            input UpdateUserMutationInput { name: String username: String email: String contactId: ID registrationToken: ID
              unlockBenefit: Boolean clientMutationId: String }
            input VerifyOTPAndCreateUserMutationInput { phoneNumber: String! sentOtp: Int! username: String deviceId: String!
              registrationToken: ID clientMutationId: String }
            input VerifyOTPMutationInput { phoneNumber: String! sentOtp: Int! clientMutationId: String }

            type ChatRequestPayload { success: Boolean errorMessage: String message: String data: ChatRequestType }
            type ChatPayload { success: Boolean message: String data: ChatType }
            type ChatSessionPayload { data: ChatSessionType }
            type CommentPayload { data: CommentType }
            type PreferredAdvisorPayload { data: PreferredAdvisorType }
            type StoryPayload { story: ComicCornerPostType }
            type BlockUserPayload { data: BlockType }
            type SoundCornerPayload { data: SoundCornerPostType }
            type OrderPayload { data: OrderType }
            type GenerateOtpPayload { phoneNumber: String success: String message: String }
            type ProfilePayload { data: ProfileType }
            type PaymentPayload { success: Boolean message: String data: PaymentType }
            type RedeemPayload { data: RedeemType }
            type ConsultationPayload { data: ConsultationType }
            type NpsPayload { npsRecord: NpsRecordType }
            type UserPayload { success: Boolean message: String contactId: ID data: UserType user: UserType }

            type UserType { id: ID! userId: ID username: String name: String deviceId: String linkedinUrl: String
              advisorType: String cohortType: String advisorStatus: String createdAt: String modifiedAt: String
              isBlacklisted: Boolean displayPic: String goodFeedbacksCount: Int tokens: TokensType contact: ContactType
              profile: ProfileType preferences: PreferencesType }
            type TokensType { accessToken: String refreshToken: String }
            type ContactType { id: ID phoneNumber: String verified: Boolean }
            type ProfileType { id: ID! createdAt: String modifiedAt: String displayPic: String mantra: String badgesEarned: [String]
              smilesSpread: Int totalChats: Int ageRangeTag: TagType educationTag: TagType professionTags: [TagType]
              userTags: [TagType] advisorTags: [TagType] theme: ThemeType organizationId: String }
            type TagType { id: ID! name: String displayName: String platform: String tagType: String }
            type ThemeType { id: ID! imageUrl: String text: String themeType: String }
            type PreferencesType { flexibleOnWeekend: Boolean flexibleForHighMatch: Boolean notificationsLimit: Int timezone: String
              notificationTimeslots: [TimeslotType] }
            type TimeslotType { id: ID! name: String start: String end: String iconUrl: String slotType: String }
            type NpsEventType { eventId: String scoreStart: Int scoreEnd: Int questionText: String createdAt: String modifiedAt: String }
            type NpsRecordType { id: ID! user: UserType score: Int createdAt: String modifiedAt: String }

            type MatchType { score: Int description: [String] }
            type ChatRequestType { id: ID! createdAt: String modifiedAt: String moodRecording: String status: String newUser: Boolean
              type: String isPaid: Boolean tag: TagType match: MatchType user: UserType advisor: UserType matchScore: Float chat: ChatType }
            type ChatType { id: ID! createdAt: String modifiedAt: String status: String tag: TagType user: UserType advisor: UserType
              userFeedback: UserFeedbackType quota: QuotaType isPreferredAdvisor: Boolean
              sessions(offset: Int, first: Int): ChatSessionTypeConnection blocked: FlagsType reports: FlagsType }
            type UserFeedbackType { type: String }
            type QuotaType { daysLeft: Int resetDate: String quotaLeft: Int }
            type FlagsType { byPeer: Boolean byAdvisor: Boolean }
            type ChatSessionType { id: ID! createdAt: String modifiedAt: String status: String isPaid: Boolean startTime: String
              endTime: String advisorResponse: String peerResponse: String extensionStatus: String extensionEnabled: Boolean
              duration: Float connectionId: String type: String }
            type PreferredAdvisorType { advisor: UserType chat: ChatType lastConnectedOn: String }
            type FeedbackType { id: ID! user: UserType feedbackFor: UserType feedbackComment: FeedbackCommentTypeConnection }
            type FeedbackCommentType { id: ID! feedback: FeedbackType userResponse: String comment: String }

            type CommentType { id: ID! content: String status: String createdAt: String author: UserType }
            type ReactionTotalType { reaction: String total: Int }
            type ReactionsType { total: [ReactionTotalType] you: String }
            type MediaType { image: String }
            type ComicCornerPostType { id: ID! title: String content: String widgetType: String publishedAt: String media: [MediaType]
              user: UserType actions: String reactions: String }
            type SoundMediaType { id: ID! thumbnailUrl: String audio: String video: String order: Int description: String }
            type SoundCornerPostType { id: ID! title: String content: String publishedAt: String createdAt: String user: UserType
              audio: [SoundMediaType] video: [SoundMediaType] widgetType: String reactions: ReactionsType }
            type CornerTextType { text: String size: String fontFamily: String }
            type CornerTextDataType { header1: CornerTextType header2: CornerTextType description1: CornerTextType
              description2: CornerTextType description3: CornerTextType footer1: CornerTextType footer2: CornerTextType }
            type CornerScreenType { screenNo: String imageUrl: String centerIconLeft: String centerIconRight: String flowType: String
              userMood: String playMusic: Boolean playBreathingMusic: Boolean backgroundImageUrl: String textData: CornerTextDataType }

            type SubscriptionPlanType { id: ID! name: String description: String amount: Int currency: String subscriptionFor: String
              country: String subscriptionType: String activationDate: String expiryDate: String bestValue: Boolean
              durationInDays: Int isActive: Boolean }
            type UserSubscriptionType { id: ID! subscription: SubscriptionPlanType activationDate: String expiryDate: String
              noDailyFreeChats: Int noFreeChats: Int freeChatsLeft: Int }
            type CouponType { id: ID! couponCode: String description: String currency: String couponType: String couponValue: Int
              maxDiscountValue: Int minDiscountValue: Int maxUsage: Int country: String byAdmin: Boolean activationDate: String
              expiryDate: String }
            type OrderType { id: ID! orderId: String paymentId: String amount: Int subscription: SubscriptionPlanType currency: String
              country: String extraDiscount: CouponType coupon: CouponType user: UserType }
            type PaymentType { id: ID! subscription: SubscriptionPlanType order: OrderType user: UserType }
            type RedeemType { wallet: WalletType }
            type ConsultationType { id: ID! user: UserType status: String description: String }
            type BlockType { id: ID! blockedUser: UserType blockedBy: UserType reason: String createdAt: String modifiedAt: String }
            type WalletType { id: ID! currency: String balance: Float pricePerMinute: Float minReconnectMinutesRequired: Int
              minExtensionMinutesRequired: Int transactions(first: Int, offset: Int): WalletTransactionTypeConnection }
            type WalletTransactionType { id: ID! createdAt: String amount: Float transactionType: String description: String }
            """;

    private static final List<String> CONNECTIONS = List.of("NpsEventType", "ChatRequestType", "ComicCornerPostType",
            "CommentType", "FeedbackType", "FeedbackCommentType", "CornerScreenType", "TimeslotType", "ChatType", "WalletType",
            "PreferredAdvisorType", "SoundCornerPostType", "ChatSessionType", "WalletTransactionType");

    static GraphQL build(BackendStandIn server) {
        StringBuilder sdl = new StringBuilder(SDL);
        for (String node : CONNECTIONS) {
            sdl.append("type ").append(node).append("Connection { edges: [").append(node)
                    .append("Edge] totalCount: Int edgeCount: Int }\ntype ").append(node).append("Edge { node: ").append(node).append(" }\n");
        }
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring();
        server.users.wire(wiring);
        server.chats.wire(wiring);
        server.payments.wire(wiring);
        server.content.wire(wiring);
        DataFetcherExceptionHandler errors = params -> CompletableFuture.completedFuture(
                DataFetcherExceptionHandlerResult.newResult(GraphqlErrorBuilder.newError()
                        .message(String.valueOf(params.getException().getMessage()))
                        .path(params.getPath()).location(params.getSourceLocation()).build()).build());
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl.toString()), wiring.build()))
                .defaultDataFetcherExceptionHandler(errors).build();
    }

    /** The signed-in caller of a GraphQL operation (error when there is none). */
    static Map<String, Object> me(DataFetchingEnvironment env) {
        Map<String, Object> user = env.getGraphQlContext().get("user");
        if (user == null) throw new BackendStandIn.Fail(401, "not_authenticated", "Authentication credentials were not provided.");
        return user;
    }

    static Map<String, Object> input(DataFetchingEnvironment env) {
        return env.getArgument("input");
    }

    static <T> T arg(DataFetchingEnvironment env, String name) {
        return env.getArgument(name);
    }
}
