package widgets

/** A row whose click runs onClick. */
class CallbackItem(@JvmField val onClick: () -> Unit)
