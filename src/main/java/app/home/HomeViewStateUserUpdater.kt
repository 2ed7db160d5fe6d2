/*
 * Copies an emitted user, null included, into the user field, leaving every other field unchanged.
 */
package app.home

import app.profile.model.User2

internal val homeViewStateUserUpdater:
        HomeViewState.(User2?) -> HomeViewState
    get() = {
        copy(
            user = it
        )
    }
