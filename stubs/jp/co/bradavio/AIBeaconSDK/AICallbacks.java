// Stand-in for the AIBeacon SDK's callback types (jp.co.bradavio.AIBeaconSDK), which no registry serves.
package jp.co.bradavio.AIBeaconSDK;

final class AICallbacks {
    private AICallbacks() {
    }

    interface Callable {
        void call();
    }

    interface WithStringError {
        void call(String value, Error error);
    }

    interface WithAPIResponse {
        void call(AIAPIResponse response);
    }
}
