package io.zenderex.android.common.error

/**
 * Each case fixes its own numeric code and message, and every case except NetworkError is a
 * singleton.
 */
sealed class ZendeRexError(val code: Int, val message: String) {

    object SomeErrorOccurred : ZendeRexError(0, "Some error occurred.")
    object SDKNotInitialized : ZendeRexError(1, "The SDK has not been initialized.")
    object NoCachedAd : ZendeRexError(2, "No cached Ad. Must be loaded first.")
    object InvalidAdFormat : ZendeRexError(3, "Invalid ad format.")
    object InvalidResponseFormat : ZendeRexError(4, "Invalid response format.")
    /**
     * Each failure builds a new instance that carries the network code inside its message, while
     * its own code stays 5.
     */
    class NetworkError(networkCode: Int) : ZendeRexError(5, "A network error occurred [$networkCode]")

    /**
     * For example, InvalidAdFormat gives "[ERROR: 3] Invalid ad format."
     */
    internal val formatted get() = "[ERROR: $code] $message"
}
