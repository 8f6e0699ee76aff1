package startup

/**
 * One of the splash's start-up objects, built once when SplashScreenActivity is constructed and
 * kept by nobody; kind is the number the splash passes (1). It does nothing.
 */
class StartupTask(@Suppress("UNUSED_PARAMETER") kind: Int)
