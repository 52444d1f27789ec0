// Stand-in for an R8 name of foundation's ScrollScope.
package app.breath

typealias t0_2 = androidx.compose.foundation.gestures.ScrollScope
