// Stand-in for an invented name of the GraphicsLayer record callback: the R8 lambda class A0.j_2.
package callbacks

typealias DispatchLambda = A0.j_2
