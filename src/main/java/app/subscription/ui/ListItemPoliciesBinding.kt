package app.subscription.ui

/** The policies row's binding (list_item_policies, bound as TermsLinksBinding). */
typealias ListItemPoliciesBinding = TermsBinding
