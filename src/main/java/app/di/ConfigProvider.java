package app.di;

import app.param.AppConfig;

public final class ConfigProvider {
    /**
     * The settings as the DI hands them out: ConfigModule.ConfigImpl reads each one from
     * app.config.AppConfig.INSTANCE at call time and keeps nothing.
     */
    public final AppConfig provideCookingNoteConfig() {
        return new ConfigModule.ConfigImpl();
    }
}
