package steps

/** One step of the become-an-mWarrior progress list. */
typealias ProgressStep = app.advisor.criteria.CriteriaItem
