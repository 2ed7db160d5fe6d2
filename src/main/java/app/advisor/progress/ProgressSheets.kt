package app.advisor.progress

/** The complete-your-profile step opens the profile sheet. */
typealias CompleteProfileBottomSheet = BecomeMwarriorFragment

/** The choose-your-topics step opens the topics sheet. */
internal typealias ChooseTagBottomSheet = ChooseTagsBottomSheet
