/*
 * Builds ValueConverter objects from a save function and a restore function. Also hands out one
 * shared converter that passes values through unchanged, cast to whatever type the caller asks
 * for.
 */
package o

object ConverterFactory {

    private val defaultConverter = FunctionConverter<Any?, Any>(ReturnSecond, ReturnSame)

    @JvmStatic
    fun <Original, Saveable : Any> createConverter(
        function: (ObjectPredicate, Original) -> Saveable,
        function1: (Saveable) -> Original
    ): ValueConverter<Original, Saveable> = FunctionConverter(function, function1)


    @JvmStatic
    fun <T> converter(): ValueConverter<T, Any> {
        val converter = defaultConverter as ValueConverter<T, Any>
        return converter
    }
}
