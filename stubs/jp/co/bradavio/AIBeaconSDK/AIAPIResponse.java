// Stand-in for the AIBeacon SDK's API response (jp.co.bradavio.AIBeaconSDK), which no registry serves:
// whether the request succeeded, the text received, its JSON, or the error that ended it.
package jp.co.bradavio.AIBeaconSDK;

class AIAPIResponse {
    enum Format {
        Json,
        PlainText
    }

    boolean success;
    String text;
    String error;
    AIJSONObject jsonObject;

    AIAPIResponse() {
    }

    AIAPIResponse(boolean success, String text) {
        this.success = success;
        this.text = text;
    }

    AIAPIResponse setError(String error) {
        this.success = false;
        this.error = error;
        return this;
    }

    AIAPIResponse setJsonObject(AIJSONObject jsonObject) {
        this.jsonObject = jsonObject;
        return this;
    }

    @Override
    public String toString() {
        return "{success=" + success + ",text=" + text + ",error=" + error + ",jsonObject=" + jsonObject + "}";
    }
}
