package app.adapter

/** A marker value that no real value equals; its name shows in toString(). */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
