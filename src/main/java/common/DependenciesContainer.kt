package common

/** The shared holder of the app's services, handed to components the system creates (job services). */
class DependenciesContainer private constructor() {
    companion object {
        private val shared by lazy { DependenciesContainer() }

        @JvmStatic
        fun getInstance(): DependenciesContainer = shared
    }
}
