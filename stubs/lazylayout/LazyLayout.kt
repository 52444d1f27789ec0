// Stand-ins for invented names of androidx.compose.foundation.lazy.layout / gestures: KeyIndexMap =
// LazyLayoutItemProvider (itemCount, keyAt = getKey, indexOf = getIndex), ScrollSpec = BringIntoViewSpec.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

typealias KeyIndexMap = LazyLayoutItemProvider
typealias ScrollSpec = androidx.compose.foundation.gestures.BringIntoViewSpec

fun LazyLayoutItemProvider.itemCount(): Int = itemCount
fun LazyLayoutItemProvider.keyAt(index: Int): Any = getKey(index)
fun LazyLayoutItemProvider.indexOf(key: Any): Int = getIndex(key)
