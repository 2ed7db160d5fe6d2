// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.core;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {
    private final String subscriptionType;
    private final List<String> roles;
    private final String region;
    private final boolean autoJoinEnabled;

    private AppSettings(AppSettingsBuilder builder) {
        subscriptionType = builder.subscriptionType;
        roles = builder.roles;
        region = builder.region;
        autoJoinEnabled = builder.autoJoinEnabled;
    }

    /** NONE, ALL_USERS, FRIENDS or ROLES. */
    public String getSubscriptionType() {
        return subscriptionType;
    }

    public List<String> getRoles() {
        return roles;
    }

    public String getRegion() {
        return region;
    }

    public boolean isAutoJoinEnabled() {
        return autoJoinEnabled;
    }

    public static class AppSettingsBuilder {
        private String subscriptionType = "NONE";
        private final List<String> roles = new ArrayList<>();
        private String region;
        private boolean autoJoinEnabled = true;

        public AppSettingsBuilder subscribePresenceForAllUsers() {
            subscriptionType = "ALL_USERS";
            return this;
        }

        public AppSettingsBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AppSettings build() {
            return new AppSettings(this);
        }
    }
}
