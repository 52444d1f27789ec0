// Stand-in for an invented name of androidx.compose.ui.input.key.KeyEvent.
package keyinput

typealias KeyInputEvent = androidx.compose.ui.input.key.KeyEvent
