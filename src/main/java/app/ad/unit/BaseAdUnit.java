/*
 * Base for ad units that are shown in an Android context and log under their own tag. Readiness
 * comes from whatever model their data source's holder currently contains.
 */
package app.ad.unit;

import app.ad.model.AdModel;
import app.ad.source.AdDataSource;
import app.core.event.LogTag;

import android.content.Context;

import io.zenderex.android.adUnit.base.AdUnitListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseAdUnit<Listener extends AdUnitListener> {

    public abstract void show(@NotNull Context context);

    @NotNull
    public abstract LogTag getTag();
    @NotNull
    public abstract AdDataSource<? extends AdModel> getDataSource();

    /**
     * Reads the holder again on each call, so the answer follows whatever model is stored at that
     * moment.
     */
    public final boolean hasModel() {
        return getDataSource().getHolder().model != null;
    }

    /**
     * Null until a caller assigns it, so it must be checked before use.
     */
    @Nullable public Listener listener;
}
