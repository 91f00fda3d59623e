/*
 * Defines the advertising-id callback type and a default that adds the id to the shared
 * headerConfig.
 */
package app.ads.network

import app.ads.params.AdParam

internal typealias ResultDispatcher = (AdParam.AdvertisingIdParam) -> Unit
internal object DefaultResultDispatcher: ResultDispatcher {
    override fun invoke(param: AdParam.AdvertisingIdParam) = AdRequestHeaders.headerConfig.addParam(param)
}
