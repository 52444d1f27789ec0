// Stand-in for an invented name of androidx.compose.runtime.State (the decompiled code reads it untyped).
package runtime

typealias ObservableState = androidx.compose.runtime.State<*>
