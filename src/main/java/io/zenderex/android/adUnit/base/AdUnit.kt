/*
 * Base for the public ad-unit singletons that wrap an internal BaseAdUnit; deinitialize drops its
 * cached model.
 */
package io.zenderex.android.adUnit.base

import app.ad.unit.BaseAdUnit

abstract class AdUnit<Listener : AdUnitListener> {
    internal abstract val instance: BaseAdUnit<Listener>

    internal fun deinitialize() {
        instance.dataSource.holder.model = null
    }
}
