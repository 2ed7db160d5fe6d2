package app.profile.model;

/**
 * The current user's details. Only the id is expected non-null; every other member may be absent.
 * A Java interface so that Kotlin callers can read both {@code info.user} and {@code info.getUser()}.
 */
public interface UserInfo {
    String getId();

    String getPhoneNumber();

    User getUser();

    UserTags getTags();

    UserMantra getMantra();

    UserTheme getBackgroundTheme();
}
