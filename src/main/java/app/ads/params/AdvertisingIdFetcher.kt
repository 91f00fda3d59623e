package app.ads.params

import com.google.android.gms.ads.identifier.AdvertisingIdClient

internal class AdvertisingIdFetcher(private val client: AdvertisingIdClient) {
    // Returns null when ad tracking is limited or the id cannot be read
    internal fun fetch(): String? = try {
        // This call blocks, so fetch must run off the main thread.
        client.start()
        // The client is finished even when reading the info throws.
        val advertisingInfo = try { client.info } finally { client.finish() }
        if(advertisingInfo.isLimitAdTrackingEnabled) null else advertisingInfo.id
    } catch(exception: Exception) { null }
}
