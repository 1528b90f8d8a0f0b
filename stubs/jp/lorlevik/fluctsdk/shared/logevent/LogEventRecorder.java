// Stand-in for the fluct ad SDK's log-event recorder type (jp.lorlevik.fluctsdk), which no registry serves.
package jp.lorlevik.fluctsdk.shared.logevent;

public abstract class LogEventRecorder {
    public abstract void addEvent(LogEvent event);
}
