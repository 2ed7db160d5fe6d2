package app.fragments

/** Picks the quote at [selectedPosition] as the selected feedback ([SelectFeedbackUpdate] by its argument name). */
class MatchAdapter(selectedPosition: Int) :
    (PostFeedbackDialogViewState) -> PostFeedbackDialogViewState by SelectFeedbackUpdate(selectedPosition)
