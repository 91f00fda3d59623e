// Stand-in for Google Play services' AdvertisingIdClient: the advertising id comes from Play
// services on a device, which isn't here. It gives one random id a process, tracking not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info INFO = new Info(UUID.randomUUID().toString());

    public AdvertisingIdClient(Context context) {
    }

    public void start() {
    }

    public Info getInfo() {
        return INFO;
    }

    public void finish() {
    }

    public static final class Info {
        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return false;
        }
    }
}
