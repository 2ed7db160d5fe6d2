package request

import q2.j_2
import ui.b0_2
import ui.e0_2

class ClientContext(
    val dispatcher: b0_2,
    val clock: e0_2
) : j_2.b_2 {

    override val key: j_2.c_2<*>
        get() = KEY

    /**
     * The companion is the key itself, so every ClientContext shares one key.
     */
    companion object KEY : j_2.c_2<ClientContext>
}
