/*
 * Named query parameter key/value pairs; each UserSessionParam construction draws a new random
 * UUID, so separate instances never share a session value.
 */
package app.ads.params

import java.util.UUID

internal sealed class AdParam(val key: String, val value: String) {
    internal class ApiKeyParam(value: String): AdParam(key = "apikey", value = value)
    internal class UserSessionParam: AdParam(key = "usersession", value = UUID.randomUUID().toString())
    internal class AdvertisingIdParam(advertisingId: String): AdParam(key = "advertisingid", value = advertisingId)
}
