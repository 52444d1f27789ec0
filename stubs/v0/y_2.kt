// Stand-in for an R8 name of Compose's owner view (AndroidComposeView, a View).
package v0

typealias y_2 = android.view.View
