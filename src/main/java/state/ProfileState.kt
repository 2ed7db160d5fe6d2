package state

/** The progress step a step's click action reads (whether its sheet was already shown). */
typealias ProfileState = app.advisor.criteria.CriteriaItem
