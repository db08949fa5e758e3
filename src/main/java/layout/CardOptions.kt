package layout

/** The display options of a card: none are defined yet. */
class CardOptions {
    override fun toString(): String = ""
}
