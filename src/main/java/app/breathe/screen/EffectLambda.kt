package app.breathe.screen

import app.breathe.tour.TourCard
import iam.rebirth.breathe.MainActivity

class EffectLambda(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any, Any?> {

  override fun invoke(arg: Any): Any? {
    when (kind) {
      0 -> {
        val activity = target as MainActivity
        val callbacks = ActivityLifecycleObserver(activity)
        activity.application.registerActivityLifecycleCallbacks(callbacks)
        // The callbacks are registered on the application, and the same object is handed to the
        // returned disposable.
        return CallbacksDisposable(activity, callbacks, 0)
      }
      1 -> {
        // Constrains the item against the title and the parent with 24 dp margins and a spread width.
        val scope = arg as T0.c_2
        val title = target as T0.d_2
        val anchor: T0.e_2 = scope.d
        val margin = 24f
        T0.e_2.a(anchor, title.e, margin, 4)
        val parent: T0.d_2 = scope.b
        val parentStart: T0.g_2 = parent.b
        T0.e_2.b(scope.c, parentStart, margin, 4)
        val parentEnd: T0.g_2 = parent.d
        T0.e_2.b(scope.e, parentEnd, margin, 4)
        val width = T0.j_2("spread")
        val property = T0.c_2.h[0]
        scope.g.setValue(scope, property, width)
        return Unit
      }
      else -> {
        val index = arg as Int
        // The index is not bounds-checked. Every element must be a TourCard, or the cast
        // throws.
        val pages = target as List<*>
        return (pages[index] as TourCard).id
      }
    }
  }
}
