// Stand-in for an invented name of ComposeUiNode's companion: the node factory and setters under both spellings
// the compiled bodies use; they point at u0.j_2.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package node

object NodeSetters {
    @JvmField val nodeFactory = u0.j_2.b
    @JvmField val setModifier = u0.j_2.c
    @JvmField val setLocals = u0.j_2.d
    @JvmField val setMeasurePolicy = u0.j_2.e
    @JvmField val setKeyHash = u0.j_2.f

    @JvmField val CONSTRUCTOR = u0.j_2.b
    @JvmField val SET_MODIFIER = u0.j_2.c
    @JvmField val SET_LOCAL_MAP = u0.j_2.d
    @JvmField val SET_MEASURE_POLICY = u0.j_2.e
    @JvmField val SET_COMPOSITE_KEY_HASH = u0.j_2.f
}
