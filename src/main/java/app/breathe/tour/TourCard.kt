/*
 * Holds one tour card's texts; id returns the title, so cards with equal titles get equal ids.
 */
package app.breathe.tour

/** One card of the intro tour. Its title is also its pager key. */
data class TourCard(val title: String, val subtitle: String, val text: String) {
    val id: String get() = title
}
