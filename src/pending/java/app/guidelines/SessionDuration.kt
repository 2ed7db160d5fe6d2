package app.guidelines

/**
 * The guideline lines the bottom sheet lists first (the screen hands it the remote config's
 * guideline list under this name).
 */
typealias SessionDuration = app.peerchatitems.GuidelineItem
