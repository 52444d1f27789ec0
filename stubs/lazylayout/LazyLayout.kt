// Stand-ins for invented member names of androidx.compose.foundation.lazy.layout's LazyLayoutItemProvider: itemCount,
// keyAt = getKey, indexOf = getIndex.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package lazylayout

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider

fun LazyLayoutItemProvider.itemCount(): Int = itemCount
fun LazyLayoutItemProvider.keyAt(index: Int): Any = getKey(index)
fun LazyLayoutItemProvider.indexOf(key: Any): Int = getIndex(key)
