package o

/** The target type of a FunctionPairConverter (a mangled name of the first commit's). */
interface getRumApplicationIddd_sdk_android_release
