package app.view

object InclusiveSetter : (e1.l0_2) -> Unit {
    override fun invoke(builder: e1.l0_2) {
        // Marks the pop as inclusive, so the popUpTo destination is removed too.
        builder.a = true
    }
}
