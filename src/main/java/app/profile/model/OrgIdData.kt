/*
 * Wraps one organization id, which may be empty when none is known.
 */
package app.profile.model

data class OrgIdData(val orgId: String)
