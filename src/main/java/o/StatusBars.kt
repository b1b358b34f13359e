/*
 * Interface whose factory builds a LambdaStatusBars around the StatusBarsLambda function.
 */
package o

interface StatusBars {
    companion object Factory {
        fun create(): StatusBars {
            return LambdaStatusBars(StatusBarsLambda)
        }
    }
}
