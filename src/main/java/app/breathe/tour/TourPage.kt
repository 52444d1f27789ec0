/*
 * Draws the pages of the intro tour pager. TourPage is the pager's page content: for a page index
 * it takes that card from cards and hands it to TourCardView. TourCardView centres the card's
 * title, subtitle and body in a column of fixed width.
 */
package app.breathe.tour

import adapters.handOn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The tour pager's page content: the card at the page, [pageWidth] dp wide, centred. */
class TourPage(private val cards: List<*>, private val pageWidth: Float, private val pagerState: PagerState) :
    (PagerScope, Int, Composer, Int) -> Unit {
    /**
     * page must be a valid index of cards and the element must be a TourCard, or the lookup or the
     * cast throws.
     */
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) =
        handOn(composer) { TourCardView(cards[page] as TourCard, pageWidth) }
}

@Composable
private fun TourCardView(card: TourCard, pageWidth: Float) {
    // The box fills the page and centres the column in both directions.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // pageWidth is read as dp, so the column keeps that width whatever the page size, and the
        // texts wrap inside it.
        Column(
            Modifier.width(pageWidth.dp).padding(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Title, subtitle and body are all centred; only the subtitle uses the secondary
            // colour.
            Text(card.title, style = MaterialTheme.typography.headlineSmall, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
            Text(card.subtitle, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.secondary, textAlign = TextAlign.Center)
            Text(card.text, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.onBackground, textAlign = TextAlign.Center)
        }
    }
}
