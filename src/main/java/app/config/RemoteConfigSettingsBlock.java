/*
 * A singleton one-argument function passed to remoteConfigSettings. Its invoke casts the argument
 * to the settings builder, sets a minimum fetch interval of 1800 seconds (30 minutes) and returns
 * Unit. Passing anything other than a builder throws ClassCastException.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

final class RemoteConfigSettingsBlock extends Lambda implements Function1 {
    public static final RemoteConfigSettingsBlock INSTANCE = new RemoteConfigSettingsBlock();

    RemoteConfigSettingsBlock() {
        super(1);
    }

    public final void configure(FirebaseRemoteConfigSettings.Builder remoteConfigSettings) {
        Intrinsics.checkNotNullParameter(remoteConfigSettings, "$this$remoteConfigSettings");
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(1800L);
    }

    @Override
    public Object invoke(Object o) {
        configure((FirebaseRemoteConfigSettings.Builder) o);
        return Unit.INSTANCE;
    }
}
