/*
 * Groups stateless mapping helpers. Static methods append values to an Appendable, iterate an
 * array, binary-search a segment directory, and turn server, widget and chat models into app
 * models. The instance methods serve as a CodeResolver that returns its int unchanged and as a
 * JSON adapter that writes an UpdateUserMutationInput but refuses to read one.
 */
package app.mapping;

import com.calvavo.datastore.models.ServerTheme;
import com.calvavo.datastore.models.ServerUser;
import com.calvavo.datastore.models.ServerUserContact;
import com.calvavo.datastore.models.ServerUserTag;
import com.calvavo.datastore.models.widget.ServerChannels;
import com.calvavo.datastore.models.widget.ServerDataHeadTopStrip;
import com.calvavo.datastore.models.widget.ServerDataHeadUser;
import com.calvavo.datastore.models.widget.ServerWidgetDataHead;
import com.calvavo.jumpingmindsdata.inspire.Channel;
import com.calvavo.jumpingmindsdata.inspire.Header;
import com.calvavo.jumpingmindsdata.inspire.TopStrip;
import com.calvavo.jumpingmindsdata.inspire.User;

import app.api.types.UpdateUserMutationInput;
import app.chat.state.PostStatus;
import app.chat3.ChatWithAdvisor;
import app.graphql.adapter.ErrorHelper;
import app.profile.model.UserChatQuota;
import app.profile.model.UserContact;
import app.profile.model.UserProfile;
import app.profile.model.UserTag;
import app.profile.model.UserTheme;
import app.user.BaseUser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModelMapper implements CodeResolver, q2.a_2 {

    /**
     * ModelMapper has no instance fields, so INSTANCE and DEFAULT behave the same way.
     */
    public static final ModelMapper INSTANCE = new ModelMapper();

    public static final ModelMapper DEFAULT = new ModelMapper();

    /**
     * A non-null transform takes priority, and its result must be a CharSequence or the cast
     * fails. Without one, null and CharSequence values go straight to append, a Character is
     * appended as one char, and anything else goes through String.valueOf, so 42 becomes "42".
     */
    public static final void appendValue(Appendable appendable, Object obj, kotlin.jvm.functions.Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append(String.valueOf(obj));
        }
    }

    /**
     * Rejects a null array before handing it to mi.a_2.
     */
    public static final Iterator arrayIterator(Object[] array) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(array, "array");
        return new mi.a_2<>(array);
    }

    // Binary search for i + 1 in the directory; when absent, the insertion point is returned.
    public static final int lineIndex(jj.x segmentedByteString, int i) {
        // The search covers only the first l.length entries of m, not the whole m array.
        int[] directory = segmentedByteString.m;
        int i2 = i + 1;
        int length = segmentedByteString.l.length;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(directory, "<this>");
        int i3 = length - 1;
        int i4 = 0;
        int i5 = 0;
        while (true) {
            if (i4 <= i3) {
                // The unsigned shift halves the sum without going negative if i4 + i3 overflows.
                int i6 = (i4 + i3) >>> 1;
                int i7 = directory[i6];
                if (i7 < i2) {
                    i4 = i6 + 1;
                } else if (i7 <= i2) {
                    i5 = i6;
                    break;
                } else {
                    i3 = i6 - 1;
                }
            } else {
                // When the loop ends without a match, i4 is the insertion point, which is encoded
                // as -(i4 + 1). Step 155 undoes this with bitwise NOT. For example, with m = {3,
                // 7, 10} and i = 4 (target 5), the search ends with i4 = 1, so i5 = -2 and the
                // method returns ~(-2) = 1.
                i5 = -(i4 + 1);
                break;
            }
        }
        if (i5 < 0) {
            return ~i5;
        }
        return i5;
    }

    public static final BaseUser toDbModel(ChatWithAdvisor chatWithAdvisor) {
        String str = chatWithAdvisor.displayName;
        // A null display name becomes an empty string. Every other field is passed through
        // unchanged.
        return new BaseUser(str == null ? "" : str, chatWithAdvisor.username, chatWithAdvisor.displayPic, chatWithAdvisor.createdAt, chatWithAdvisor.objectId, null, 32);
    }

    public static final Header toHeader(ServerWidgetDataHead serverWidgetDataHead) {
        String title = serverWidgetDataHead.getTitle();
        ServerDataHeadUser serverDataHeadUser = serverWidgetDataHead.getUser();
        // The head must carry a user, or this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverDataHeadUser, "<this>");
        User user = new User(serverDataHeadUser.getId(), serverDataHeadUser.getUsername(), serverDataHeadUser.getDisplayPicUrl(), null, 8, null);
        List<ServerChannels> channels = serverWidgetDataHead.getChannels();
        TopStrip strip = null;
        // Builds one Channel for each ServerChannels in the same order, and ids are turned into
        // strings with String.valueOf. The initial capacity comes from ci.i_2.r.
        ArrayList arrayList = new ArrayList(ci.i_2.r(channels, 10));
        for (ServerChannels serverChannels : channels) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverChannels, "<this>");
            arrayList.add(new Channel(String.valueOf(serverChannels.getId()), serverChannels.getDisplayName(), serverChannels.getChannelIcon()));
        }
        ServerDataHeadTopStrip topStrip = serverWidgetDataHead.getTopStrip();
        // The top strip is optional, and strip stays null when it is absent.
        if (topStrip != null) {
            strip = new TopStrip(topStrip.getFontColor(), topStrip.getBgColor(), topStrip.getCopy());
        }
        String status = serverWidgetDataHead.getStatus();
        // Picks the first PostStatus whose value equals the status using null-safe equality. If
        // none matches, obj stays null and the Header gets a null status.
        PostStatus[] values = PostStatus.values();
        Object obj = null;
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            }
            PostStatus postStatus = values[i];
            if (kotlin.jvm.internal.Intrinsics.areEqual(postStatus.value, status)) {
                obj = postStatus;
                break;
            }
            i++;
        }
        return new Header(title, user, arrayList, strip, (PostStatus) obj);
    }

    public static final app.profile.model.User toUser(ServerUser serverUser) {
        UserTheme userTheme;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serverUser, "<this>");
        String userId = serverUser.getUserId();
        String username = serverUser.getUsername();
        String displayName = serverUser.getDisplayName();
        boolean isAdvisor = serverUser.isAdvisor();
        String advisorStatus = serverUser.getAdvisorStatus();
        // Look up the advisor status value; 1 is used when none matches.
        int i = 0;
        // x.b turns each candidate from x.a into a string that is compared with advisorStatus, and
        // the first match wins.
        int[] statuses = androidx.recyclerview.widget.x.a();
        int length = statuses.length;
        int i2 = 0;
        while (true) {
            if (i2 >= length) {
                break;
            }
            int i3 = statuses[i2];
            if (kotlin.jvm.internal.Intrinsics.areEqual(androidx.recyclerview.widget.x.b(i3), advisorStatus)) {
                i = i3;
                break;
            }
            i2++;
        }
        // This relies on 0 meaning that no candidate matched.
        if (i == 0) {
            i = 1;
        }
        String deviceId = serverUser.getDeviceId();
        // getProfile() is dereferenced repeatedly without a check, so the server user must carry a
        // profile.
        String profileId = serverUser.getProfile().getProfileId();
        String displayPic = serverUser.getProfile().getDisplayPic();
        String mantra = serverUser.getProfile().getMantra();
        ServerTheme backgroundTheme = serverUser.getProfile().getBackgroundTheme();
        // The background theme, age-range tag, education tag and contact are optional and map to
        // null when absent. The three tag lists are always passed through Mappers.toUserTagModels.
        if (backgroundTheme != null) {
            String id = backgroundTheme.getId();
            String imageUrl = backgroundTheme.getImageUrl();
            userTheme = new UserTheme(id, imageUrl);
        } else {
            userTheme = null;
        }
        ServerUserTag ageRangeTag = serverUser.getProfile().getAgeRangeTag();
        UserTag userTagModel = ageRangeTag != null ? Mappers.toUserTagModel(ageRangeTag) : null;
        ServerUserTag educationTag = serverUser.getProfile().getEducationTag();
        UserProfile userProfile = new UserProfile(profileId, displayPic, mantra, userTheme, userTagModel, educationTag != null ? Mappers.toUserTagModel(educationTag) : null, Mappers.toUserTagModels(serverUser.getProfile().getProfessionTags()), Mappers.toUserTagModels(serverUser.getProfile().getUserTags()), Mappers.toUserTagModels(serverUser.getProfile().getAdvisorTags()), serverUser.getProfile().getSmilesSpread(), serverUser.getProfile().getTotalChats(), serverUser.getProfile().getCreatedAt(), serverUser.getProfile().getModifiedAt(), serverUser.getProfile().getOrganizationId());
        String createdAt = serverUser.getCreatedAt();
        String modifiedAt = serverUser.getModifiedAt();
        String accessToken = serverUser.getAccessToken();
        String refreshToken = serverUser.getRefreshToken();
        ServerUserContact userContact = serverUser.getUserContact();
        UserContact userContact2 = userContact != null ? new UserContact(userContact.getId(), userContact.getPhoneNumber(), userContact.getVerified()) : null;
        Boolean isBlackListed = serverUser.isBlackListed();
        // Values the server user does not carry are filled in here: a null, a new UserChatQuota,
        // and Boolean.FALSE for two flags.
        return new app.profile.model.User(userId, username, displayName, isAdvisor, i, deviceId, userProfile, createdAt, modifiedAt, accessToken, refreshToken, userContact2, null, new UserChatQuota(), isBlackListed, serverUser.getCohortType(), Boolean.FALSE, Boolean.FALSE, serverUser.getGoodFeedbackCount());
    }

    /**
     * Reading is never supported, and every call throws the error built by
     * ErrorHelper.checkedError.
     */
    @Override
    public Object d(u2.d_2 jsonReader, q2.f_2 customScalarAdapters) {
        throw ErrorHelper.checkedError(jsonReader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position");
    }

    // Writes only the fields whose optional value is present.
    @Override
    public void e(u2.e_2 jsonWriter, q2.f_2 customScalarAdapters, Object value) throws IOException {
        // The value is cast before the null checks. A value of the wrong type fails with
        // ClassCastException, and a null value passes the cast but then fails the check at step
        // 264.
        UpdateUserMutationInput input = (UpdateUserMutationInput) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "value");
        // Each present field is written as its name followed by its value, in this fixed order.
        // Fields that are not q2.p_2.b_2 instances are left out of the JSON entirely.
        if (input.name instanceof q2.p_2.b_2) {
            jsonWriter.q1("name");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.name);
        }
        if (input.username instanceof q2.p_2.b_2) {
            jsonWriter.q1("username");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.username);
        }
        if (input.email instanceof q2.p_2.b_2) {
            jsonWriter.q1("email");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.email);
        }
        if (input.contactId instanceof q2.p_2.b_2) {
            jsonWriter.q1("contactId");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.contactId);
        }
        if (input.registrationToken instanceof q2.p_2.b_2) {
            jsonWriter.q1("registrationToken");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.registrationToken);
        }
        if (input.unlockBenefit instanceof q2.p_2.b_2) {
            jsonWriter.q1("unlockBenefit");
            // unlockBenefit is the only field whose value goes through q2.b_2.i. All the others
            // use q2.b_2.f.
            q2.b_2.e(q2.b_2.i).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.unlockBenefit);
        }
        if (input.clientMutationId instanceof q2.p_2.b_2) {
            jsonWriter.q1("clientMutationId");
            q2.b_2.e(q2.b_2.f).c(jsonWriter, customScalarAdapters, (q2.p_2.b_2) input.clientMutationId);
        }
    }

    @Override
    public int resolve(int i, String str) {
        return i;
    }
}
