package com.prirero.android.models.result

/** The state of a network call: loading, its decoded answer, or its failure with the HTTP code when there was one. */
sealed class NetworkResult<out T> {
    data class Success<out T>(val data: T) : NetworkResult<T>()

    data class Error<out T>(val exception: Throwable, val statusCode: Int? = null) : NetworkResult<T>()

    object Loading : NetworkResult<Nothing>()
}
