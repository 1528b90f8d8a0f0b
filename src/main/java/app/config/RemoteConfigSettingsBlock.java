package app.config;

import bg.Unit;
import ng.Function1;
import og.Intrinsics;
import og.Lambda;
import qb.FirebaseRemoteConfigSettings;

final class RemoteConfigSettingsBlock extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final RemoteConfigSettingsBlock INSTANCE = new RemoteConfigSettingsBlock();

    RemoteConfigSettingsBlock() {
        super(1);
    }

    public final void configure(FirebaseRemoteConfigSettings.Builder remoteConfigSettings) {
        Intrinsics.i(remoteConfigSettings, "$this$remoteConfigSettings");
        // The only setting changed is 1800; everything else keeps the builder's defaults.
        remoteConfigSettings.e(1800L);
    }

    @Override
    public Object invoke(Object o) {
        configure((FirebaseRemoteConfigSettings.Builder) o);
        return Unit.a;
    }
}
