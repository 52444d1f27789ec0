/*
 * Returns the wrapped Boolean from a suspend call, so it can act as a flow predicate.
 */
package app.breathing.viewmodel

class BooleanEchoLambda(private val value: Boolean) {
    suspend operator fun invoke() = value
}
