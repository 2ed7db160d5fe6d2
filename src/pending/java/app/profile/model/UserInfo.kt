package app.profile.model

interface UserInfo {
    /**
     * Only id is non-null; every other member may be absent.
     */
    val id : String
    val phoneNumber: String?
    val user : User2?
    val tags: UserTags?
    val mantra: UserMantra?
    val backgroundTheme : UserTheme?
}
