/*
 * Supplies a pager's page count: invoke returns how many cards the list holds.
 */
package app.breathe.screen

/** Kind 1: the tour's page count, the number of cards. */
class PageCountLambda(@JvmField val kind: Int, @JvmField val cards: List<*>) : () -> Int {
    override fun invoke(): Int = cards.size
}
