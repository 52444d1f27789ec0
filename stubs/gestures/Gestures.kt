// Stand-ins for invented names of androidx.compose.foundation.gestures.
package gestures

typealias FlingBehavior = androidx.compose.foundation.gestures.FlingBehavior
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias ScrollableState = androidx.compose.foundation.gestures.ScrollableState
