/*
 * Obtains the Firebase Cloud Messaging sender ID and registration token for the SDK. getSenderId
 * reads the GCM sender ID from the options of a FirebaseApp instance. The two getRegistrationToken
 * overloads pass that ID to requestFcmToken, which wraps the blocking FirebaseInstanceId.getToken
 * call in a Token holding either a value or an Error. One overload waits for the result and
 * returns only the string; the other starts a thread and hands both value and error to a callback.
 */
package jp.co.bradavio.AIBeaconSDK;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;

class AIFCMHelper {

    /**
     * Holds the token value, or an error when the senderId was null or the fetch failed.
     */
    private static class Token {
        String value;
        Error error;
        Token(String value, Error error) {
            this.value = value;
            this.error = error;
        }
    }

    /**
     * Private so the class is used only through its static methods.
     */
    private AIFCMHelper() {
    }

    /**
     * Blocks until getToken returns, which is why both getRegistrationToken overloads run it on a
     * thread other than the caller's.
     */
    static Token requestFcmToken(String senderId) {
        return getFcmToken(senderId);
    }

    private static Token getFcmToken(String senderId) {
        AILog.d("invoke");
        AILog.d("senderId = " + senderId);
        String token = null;
        // A null senderId or a failed fetch produces an error.
        if (senderId == null) {
            AILog.d("senderId is null");
            return new Token(null, new Error("senderId is null"));
        }
        try {
            // On IOException the value stays null and an error is attached.
            token = FirebaseInstanceId.getInstance().getToken(senderId, "FCM");
        } catch (IOException e) {
            AILog.d("IOException: message = " + e.getMessage());
            return new Token(null, new Error(e.getMessage(), e));
        }
        AILog.d("token = " + token);
        return new Token(token, null);
    }

    static String getRegistrationToken(final String senderId) {
        AILog.d("invoke");
        AILog.d("senderId = " + senderId);
        // Local holder class: the anonymous Callable may only capture effectively final locals, so
        // it writes its result into this mutable field instead.
        class Container {
            Token token;
        }
        final Container container = new Container();
        AIUtils.performSyncOnOtherThread(new AICallbacks.Callable() {
            @Override
            public void call() {
                container.token = AIFCMHelper.requestFcmToken(senderId);
            }
        });
        // Read after performSyncOnOtherThread returns, so this relies on the callable having
        // completed by then. The Token's error is not returned, so a null senderId and a failed
        // fetch both come back as null.
        String registrationToken = container.token.value;
        AILog.d("registrationToken = " + registrationToken);
        return registrationToken;
    }

    /**
     * Uses the no-name lookup order of getSenderId(String): the 'AIBeaconFCM' app first, then the
     * default app.
     */
    static String getSenderId() {
        return getSenderId(null);
    }

    /**
     * Reports whether the Firebase Messaging class is present by passing its fully qualified name
     * to AIUtils.exitstsClass.
     */
    static boolean isAvailable() {
        return AIUtils.exitstsClass("com.google.firebase.messaging.FirebaseMessaging");
    }

    static String getSenderId(String applicationName) {
        AILog.d("invoke");
        FirebaseApp firebaseApp;
        // With no name, a missing 'AIBeaconFCM' app (getInstance throws IllegalStateException)
        // falls back to the default app. If that is also absent, null is returned.
        if (applicationName == null) {
            try {
                AILog.d("get 'AIBeaconFCM' instance");
                firebaseApp = FirebaseApp.getInstance("AIBeaconFCM");
            } catch (IllegalStateException e) {
                AILog.d("IllegalStateException: message = " + e.getMessage());
                AILog.d("get default instance");
                try {
                    firebaseApp = FirebaseApp.getInstance();
                } catch (IllegalStateException e2) {
                    AILog.d("IllegalStateException: message = " + e2.getMessage());
                    return null;
                }
            }
        } else {
            // An explicit name gets no fallback: if that app does not exist, the result is null.
            try {
                AILog.d("get '" + applicationName + "' instance");
                firebaseApp = FirebaseApp.getInstance(applicationName);
            } catch (IllegalStateException e) {
                AILog.d("IllegalStateException: message = " + e.getMessage());
                return null;
            }
        }
        if (firebaseApp == null) {
            AILog.d("firebaseApp is null");
            return null;
        }
        FirebaseOptions firebaseOptions = firebaseApp.getOptions();
        AILog.d("firebaseOptions = " + firebaseOptions);
        // This is the ID that AIFirebaseMessagingService compares against each message's getFrom.
        // It can be null when the options carry no sender ID.
        String senderId = firebaseOptions.getGcmSenderId();
        AILog.d("senderId = " + senderId);
        return senderId;
    }

    /**
     * Asynchronous overload: it returns immediately, and the caller learns the result only through
     * completion.
     */
    static void getRegistrationToken(final String senderId, final AICallbacks.WithStringError completion) {
        AILog.d("invoke");
        AILog.d("senderId = " + senderId);
        // Runs on a new thread. The completion is called on that thread with the Token's error,
        // and is skipped when null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Token token = AIFCMHelper.requestFcmToken(senderId);
                String registrationToken = token.value;
                AILog.d("registrationToken = " + registrationToken);
                if (completion != null) {
                    completion.call(registrationToken, token.error);
                }
            }
        }).start();
    }
}
