/*
 * Receives the outcome of each sent message and only logs it; confirmation and rejection have no
 * other effect on the chat.
 */
package app.livechat;

import com.amazonaws.ivs.chat.messaging.RequestCallback;
import com.amazonaws.ivs.chat.messaging.entities.ChatError;
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage;
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest;

import logging.ErrorLogger;

public final class SendMessageCallback implements RequestCallback {
   SendMessageCallback() {
   }

   public void handleConfirmed(SendMessageRequest request, ChatMessage response) {
      ErrorLogger.INSTANCE.info("onConfirmed: request=" + request + " response=" + response);
   }

   public void handleRejected(SendMessageRequest request, ChatError error) {
      ErrorLogger.INSTANCE.info("onRejected: request=" + request + " error=" + error);
   }

   /**
    * The untyped interface methods cast the request and response and forward them to the typed
    * handlers; a request of another type would throw ClassCastException.
    */
   public void onConfirmed(Object request, Object response) {
      this.handleConfirmed((SendMessageRequest)request, (ChatMessage)response);
   }

   public void onRejected(Object request, ChatError error) {
      this.handleRejected((SendMessageRequest)request, error);
   }
}
