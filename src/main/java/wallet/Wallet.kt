package wallet

import androidx.annotation.Keep

/**
 * The chat extension's wallet object; nothing reads its fields.
 */
@Keep
class Wallet
