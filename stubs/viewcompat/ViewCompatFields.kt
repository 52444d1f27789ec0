// Stand-in for a reflected field of androidx.core.view.ViewCompat (read and discarded).
package viewcompat

object ViewCompatFields {
    @JvmField val reflectedField: java.lang.reflect.Field? = null
}
