/*
 * Codes how the app was opened as an int from 1 to 4, read through getOpenType. The nested
 * Companion, reached through the static Companion field, turns a first-launch flag into the code
 * for either the first open or a normal open.
 */
package tv.every.delishkitchen.core.type;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AppOpenType {

    // アプリの初回立ち上げ
    APP_FIRST_OPEN(1),

    // アプリケーションプロセスが未起動から起動する場合
    APP_OPEN(2),

    // アプリ(プロセス自体)がフォアグランドになる場合
    APP_RESUME(3),

    /**
     * <p>アプリ起動のきっかけを判断できない場合</p>
     */
    OTHER(4),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * A single Companion instance is created at class load, and Java callers reach it as
     * AppOpenType.Companion.appFirstOpen(...).
     */
    public static final Companion Companion = new Companion(null);
    private final int openType;

    AppOpenType(int openType) {
        this.openType = openType;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getOpenType() {
        return openType;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Example: true yields 1 (APP_FIRST_OPEN) and false yields 2 (APP_OPEN), so APP_RESUME and
         * OTHER are never returned here.
         */
        public final int appFirstOpen(boolean isFirstLaunch) {
            return isFirstLaunch ? APP_FIRST_OPEN.getOpenType() : APP_OPEN.getOpenType();
        }

    }
}
