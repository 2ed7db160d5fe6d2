package criteria

/** The criteria row under the name the wallet state imports. */
typealias CriteriaModel = app.criteria.CriteriaModel
