// Stand-in for an unidentified type that a no-op callback only casts its argument to.
package callbacks

typealias CallbackValue = Any
