package adapters

/** A section of the profile's wallet and feedback grid, updated with a new item list. */
typealias ProfileAdapter = com.xwray.groupie.Section
