package app.list

import com.xwray.groupie.Item

/** The list items compare themselves with any other Groupie item. */
typealias DiffItem = Item<*>
