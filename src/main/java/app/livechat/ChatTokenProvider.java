/*
 * Supplies one fixed token string to the chat SDK, acting as its token provider function.
 */
package app.livechat;

import com.amazonaws.ivs.chat.messaging.ChatToken;
import com.amazonaws.ivs.chat.messaging.ChatTokenCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Hands the already fetched token to the chat SDK.
final class ChatTokenProvider extends Lambda implements Function1 {
   final String token;

   ChatTokenProvider(String token) {
      super(1);
      this.token = token;
   }

   /**
    * Untyped Function1 entry point: casts the argument to ChatTokenCallback and returns Unit.
    */
   public Object invoke(Object p1) {
      this.invoke((ChatTokenCallback)p1);
      return Unit.INSTANCE;
   }

   public final void invoke(ChatTokenCallback it) {
      // Calls onSuccess at once with the stored token and null for the other two arguments, so
      // every request gets the same token.
      it.onSuccess(new ChatToken(this.token, null, null));
   }
}
