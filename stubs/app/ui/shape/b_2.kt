// Stand-in for an R8 name of Compose's GraphicsLayer: the copy of it in the tree, ShapeOutline.
package app.ui.shape

typealias b_2 = ShapeOutline
