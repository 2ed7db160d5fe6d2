package personalinfo

/**
 * The name the wizard's bindings give its view state: [PersonalInfoViewState].
 */
typealias PersonalInfoUiState = PersonalInfoViewState
