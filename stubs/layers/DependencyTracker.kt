// Stand-in for Compose's ChildLayerDependenciesTracker: the one child layer and the set of child
// layers (collection.HashedSet) a layer draws, the previous ones while recording, and whether it is
// recording.
package layers

class DependencyTracker {
    var child: Any? = null
    var children: Any? = null
    var previousChild: Any? = null
    var previousChildren: Any? = null
    var tracking: Boolean = false
}
