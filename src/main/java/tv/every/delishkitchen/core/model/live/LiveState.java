/*
 * Live stream states, each carrying the lowercase status string that getStatus returns; UNKNOWN
 * carries "unknown".
 */
package tv.every.delishkitchen.core.model.live;

public enum LiveState {
    IN_PREPARATION("in_preparation"),
    READY("ready"),
    STREAMING("streaming"),
    ARCHIVE("archive"),
    END_STREAMING("end_streaming"),
    UNKNOWN("unknown");
    
    private final String status;

    private LiveState(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return this.status;
    }
}
