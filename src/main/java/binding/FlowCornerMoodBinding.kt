package binding

/** The mood pick's binding (fragment_flow_corner_mood, bound as TitleBindingImpl). */
typealias FlowCornerMoodBinding = app.ui.binding2.TitleBinding
