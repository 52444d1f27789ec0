// Stand-in for an invented name of androidx.collection's MutableScatterSet.
package collection

typealias HashedSet = androidx.collection.MutableScatterSet<Any?>
