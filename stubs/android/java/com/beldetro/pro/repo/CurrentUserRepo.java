// Stand-in for the chat SDK (com.beldetro.pro), which can't be had here: a small replacement over Smack.
package com.beldetro.pro.repo;

import com.beldetro.pro.models.CurrentUser;

public class CurrentUserRepo {
    private static CurrentUser currentUser;

    /** Null while nobody is logged in. */
    public static CurrentUser getCurrentUser() {
        return currentUser;
    }

    public static void saveCurrentUser(CurrentUser user) {
        currentUser = user;
    }
}
