/*
 * Wraps one chat room connection for a live session: initRoom builds the room with a fixed token
 * and attaches a listener, connect and disconnect drive it, and sendMessage posts text tagged with
 * the sender's name and the live id. The listener turns room callbacks into ConnectionState values
 * and ChatMessageItem objects and passes them to the two functions given to the constructor. The
 * connected flag is shared state, set by the listener's onConnected and onDisconnected and read by
 * connect and sendMessage. initRoom must run before connect or sendMessage has any effect, and
 * again after disconnect, which drops the room.
 */
package app.livechat;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.ivs.chat.messaging.ChatRoom;
import com.amazonaws.ivs.chat.messaging.ChatRoomListener;
import com.amazonaws.ivs.chat.messaging.DisconnectReason;
import com.amazonaws.ivs.chat.messaging.entities.ChatEvent;
import com.amazonaws.ivs.chat.messaging.entities.ChatMessage;
import com.amazonaws.ivs.chat.messaging.entities.DeleteMessageEvent;
import com.amazonaws.ivs.chat.messaging.entities.DisconnectUserEvent;
import com.amazonaws.ivs.chat.messaging.requests.SendMessageRequest;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import logging.ErrorLogger;

public final class ChatController {
   public static final ChatController.Companion companion = new ChatController.Companion((DefaultConstructorMarker)null);
   private ChatRoom chatRoom;
   private ChatRoomListener chatRoomListener;
   /**
    * True between the onConnected and onDisconnected callbacks; only the listener changes it, not
    * connect or disconnect.
    */
   private boolean connected;
   /**
    * Receives each ConnectionState change reported by the listener.
    */
   private final Function1 onConnectedState;
   /**
    * Receives each incoming message already mapped to OwnMessage or OtherMessage.
    */
   private final Function1 onMessageReceived;
   private final String liveId;
   /**
    * Compared as text with a sender's user id to decide which messages belong to the current user.
    */
   private final long userId;

   public ChatController(long userId, String liveId, Function1 onConnectedState, Function1 onMessageReceived) {
      super();
      this.userId = userId;
      this.liveId = liveId;
      this.onConnectedState = onConnectedState;
      this.onMessageReceived = onMessageReceived;
   }

   /**
    * These static accessors let the anonymous listener inside initRoom read the callbacks and user
    * id and set the connected flag.
    */
   public static final Function1 access$getOnConnectedState$p(ChatController controller) {
      return controller.onConnectedState;
   }

   public static final Function1 access$getOnMessageReceived$p(ChatController controller) {
      return controller.onMessageReceived;
   }

   public static final long access$getUserId$p(ChatController controller) {
      return controller.userId;
   }

   public static final void access$setConnected$p(ChatController controller, boolean connected) {
      controller.connected = connected;
   }

   /**
    * Skips the call when already connected, and does nothing when initRoom has not run or
    * disconnect has cleared the room; the resulting state change arrives later through the
    * listener.
    */
   public final void connect() {
      if (!this.connected) {
         ChatRoom room = this.chatRoom;
         if (room != null) {
            room.connect();
         }
      }

   }

   /**
    * Disconnects and then forgets the room and listener, so a later connect does nothing until
    * initRoom builds a new room. The connected flag is left for onDisconnected to reset.
    */
   public final void disconnect() {
      ChatRoom room = this.chatRoom;
      if (room != null) {
         room.disconnect();
      }

      this.chatRoom = null;
      this.chatRoomListener = null;
   }

   /**
    * Overwrites chatRoom and chatRoomListener without disconnecting a room that is already set.
    * The token is wrapped in ChatTokenProvider, so every token request from the SDK receives this
    * same string.
    */
   public final void initRoom(String region, String token) {
      this.chatRoom = new ChatRoom(region, (Function1)(new ChatTokenProvider(token)));
      ChatRoomListener listener = (ChatRoomListener)(new ChatRoomListener() {
         public void onConnected(ChatRoom room) {
            ErrorLogger.INSTANCE.info("onConnected: room=" + room);
            // The flag is set before notifying, so a callback that calls sendMessage at once sees
            // connected as true.
            ChatController.access$setConnected$p(ChatController.this, true);
            ChatController.access$getOnConnectedState$p(ChatController.this).invoke(ChatController.ConnectionState.CONNECTED);
         }

         public void onConnecting(ChatRoom room) {
            ErrorLogger.INSTANCE.info("onConnecting: room=" + room);
            ChatController.access$getOnConnectedState$p(ChatController.this).invoke(ChatController.ConnectionState.CONNECTING);
         }

         public void onDisconnected(ChatRoom room, DisconnectReason reason) {
            ErrorLogger.INSTANCE.info("onDisconnected: room=" + room + " reason=" + reason);
            // Clearing the flag makes sendMessage drop messages and lets connect try again.
            ChatController.access$setConnected$p(ChatController.this, false);
            ChatController.access$getOnConnectedState$p(ChatController.this).invoke(ChatController.ConnectionState.DISCONNECTED);
         }

         // Other events, deletions and user disconnects are only logged; nothing reaches the
         // caller.
         public void onEventReceived(ChatRoom room, ChatEvent event) {
            ErrorLogger.INSTANCE.info("onEventReceived: room=" + room + " event=" + event);
         }

         public void onMessageDeleted(ChatRoom room, DeleteMessageEvent event) {
            ErrorLogger.INSTANCE.info("onMessageDeleted: room=" + room + " event=" + event);
         }

         public void onMessageReceived(ChatRoom room, ChatMessage message) {
            ErrorLogger.INSTANCE.info("onMessageReceived: room=" + room + " message=" + message);
            // Mapping happens here, so the caller's function receives a ready ChatMessageItem
            // rather than the SDK message.
            ChatController.access$getOnMessageReceived$p(ChatController.this).invoke(this.toMessageItem(message, ChatController.access$getUserId$p(ChatController.this)));
         }

         public void onUserDisconnected(ChatRoom room, DisconnectUserEvent event) {
            ErrorLogger.INSTANCE.info("onUserDisconnected: room=" + room + " event=" + event);
         }

         // Messages sent by the current user become OwnMessage, all others OtherMessage.
         private final ChatController.ChatMessageItem toMessageItem(ChatMessage message, long userId) {
            String name;
            String resolvedName;
            // The labelled block breaks out early with the found name, and falls through to the
            // empty name when the message has no attributes map or no name entry.
            resolve: {
               Map attributes = message.getAttributes();
               if (attributes != null) {
                  name = (String)attributes.get("name");
                  if (name != null) {
                     resolvedName = name;
                     break resolve;
                  }
               }

               resolvedName = "";
            }

            name = resolvedName;
            // The numeric user id is turned into text for the compare: with userId 42, a sender id
            // "42" gives OwnMessage, while a sender "43" gives OtherMessage that keeps "43".
            return (ChatController.ChatMessageItem)(Intrinsics.areEqual(message.getSender().getUserId(), String.valueOf(userId)) ? new ChatController.ChatMessageItem.OwnMessage(message.getId(), name, message.getContent()) : new ChatController.ChatMessageItem.OtherMessage(message.getSender().getUserId(), message.getId(), name, message.getContent()));
         }
      });
      this.chatRoomListener = listener;
      ChatRoom room = this.chatRoom;
      if (room != null) {
         // The room was just assigned, so the listener is attached before any connect call can
         // run.
         room.setListener(listener);
      }

   }

   /**
    * Messages are dropped silently unless both the connected flag is set and the room itself
    * reports CONNECTED. Attributes carry the display name under name and the live id under
    * live_id; the name key is what toMessageItem reads back on receipt.
    */
   public final void sendMessage(String message, String name) {
      if (this.connected) {
         ChatRoom room = this.chatRoom;
         ChatRoom.State state;
         if (room != null) {
            state = room.getState();
         } else {
            state = null;
         }

         if (state == ChatRoom.State.CONNECTED) {
            try {
               ChatRoom currentRoom = this.chatRoom;
               if (currentRoom != null) {
                  // Success or rejection arrives later at SendMessageCallback, which only logs it.
                  currentRoom.sendMessage(new SendMessageRequest(message, MapsKt.mapOf(TuplesKt.to("name", name), TuplesKt.to("live_id", this.liveId))), new SendMessageCallback());
               }
            } catch (IllegalStateException e) {
               ErrorLogger.INSTANCE.error(e);
            }

         }
      }
   }

   /**
    * The no-argument constructor is private; the nested subclasses call the public one with a null
    * marker.
    */
   public abstract static class ChatMessageItem implements Parcelable {
      private ChatMessageItem() {
      }

      public ChatMessageItem(DefaultConstructorMarker $constructor_marker) {
         this();
      }

      public abstract String getContent();

      public abstract String getMessageId();

      public abstract String getName();

      public static final class OtherMessage extends ChatMessageItem {
         /**
          * CREATOR is the field Android's Parcelable machinery looks up to rebuild instances from
          * a Parcel.
          */
         public static final Parcelable.Creator<ChatController.ChatMessageItem.OtherMessage> CREATOR = new ChatController.ChatMessageItem.OtherMessage.Creator();
         private final String content;
         private final String messageId;
         private final String name;
         private final String userId;

         public OtherMessage(String userId, String messageId, String name, String message) {
            super((DefaultConstructorMarker)null);
            this.userId = userId;
            this.messageId = messageId;
            this.name = name;
            this.content = message;
         }

         public String getContent() {
            return this.content;
         }

         public String getMessageId() {
            return this.messageId;
         }

         public String getName() {
            return this.name;
         }

         public final String getUserId() {
            return this.userId;
         }

         public int describeContents() {
            return 0;
         }

         /**
          * Equal when all four fields match, compared null-safely; the same object short-circuits
          * to true.
          */
         public boolean equals(Object o) {
            if (this != o) {
               if (!(o instanceof ChatController.ChatMessageItem.OtherMessage)) {
                  return false;
               }

               ChatController.ChatMessageItem.OtherMessage other = (ChatController.ChatMessageItem.OtherMessage)o;
               if (!Intrinsics.areEqual(this.userId, other.userId)) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.getMessageId(), other.getMessageId())) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.getContent(), other.getContent())) {
                  return false;
               }
            }

            return true;
         }

         /**
          * Combines the four fields in equals order with the factor 31, so equal objects give
          * equal hashes.
          */
         public int hashCode() {
            return ((this.userId.hashCode() * 31 + this.getMessageId().hashCode()) * 31 + this.getName().hashCode()) * 31 + this.getContent().hashCode();
         }

         public String toString() {
            return "Other(userId=" + this.userId + ", messageId=" + this.getMessageId() + ", name=" + this.getName() + ", message=" + this.getContent() + ")";
         }

         /**
          * Writes userId, messageId, name, content; createFromParcel must read them in exactly
          * this order or the fields swap.
          */
         public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.userId);
            out.writeString(this.messageId);
            out.writeString(this.name);
            out.writeString(this.content);
         }

         public static final class Creator implements Parcelable.Creator {
            public final ChatController.ChatMessageItem.OtherMessage createFromParcel(Parcel parcel) {
               // Constructor arguments follow the write order: userId, messageId, name, then
               // content.
               return new ChatController.ChatMessageItem.OtherMessage(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
            }

            public final ChatController.ChatMessageItem.OtherMessage[] newArray(int size) {
               return new ChatController.ChatMessageItem.OtherMessage[size];
            }
         }
      }

      public static final class OwnMessage extends ChatMessageItem {
         public static final Parcelable.Creator<ChatController.ChatMessageItem.OwnMessage> CREATOR = new ChatController.ChatMessageItem.OwnMessage.Creator();
         private final String content;
         private final String messageId;
         private final String name;

         /**
          * Holds no sender id, unlike OtherMessage, since toMessageItem builds it only for the
          * current user's messages.
          */
         public OwnMessage(String messageId, String name, String message) {
            super((DefaultConstructorMarker)null);
            this.messageId = messageId;
            this.name = name;
            this.content = message;
         }

         public String getContent() {
            return this.content;
         }

         public String getMessageId() {
            return this.messageId;
         }

         public String getName() {
            return this.name;
         }

         public int describeContents() {
            return 0;
         }

         /**
          * Compares message id, name and content null-safely; the same object short-circuits to
          * true.
          */
         public boolean equals(Object o) {
            if (this != o) {
               if (!(o instanceof ChatController.ChatMessageItem.OwnMessage)) {
                  return false;
               }

               ChatController.ChatMessageItem.OwnMessage other = (ChatController.ChatMessageItem.OwnMessage)o;
               if (!Intrinsics.areEqual(this.getMessageId(), other.getMessageId())) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.getName(), other.getName())) {
                  return false;
               }

               if (!Intrinsics.areEqual(this.getContent(), other.getContent())) {
                  return false;
               }
            }

            return true;
         }

         public int hashCode() {
            return (this.getMessageId().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getContent().hashCode();
         }

         public String toString() {
            return "Own(messageId=" + this.getMessageId() + ", name=" + this.getName() + ", message=" + this.getContent() + ")";
         }

         /**
          * Three strings, in the order createFromParcel reads them back.
          */
         public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.messageId);
            out.writeString(this.name);
            out.writeString(this.content);
         }

         public static final class Creator implements Parcelable.Creator {
            public final ChatController.ChatMessageItem.OwnMessage createFromParcel(Parcel parcel) {
               return new ChatController.ChatMessageItem.OwnMessage(parcel.readString(), parcel.readString(), parcel.readString());
            }

            public final ChatController.ChatMessageItem.OwnMessage[] newArray(int size) {
               return new ChatController.ChatMessageItem.OwnMessage[size];
            }
         }
      }
   }

   /**
    * Passed to onConnectedState: CONNECTING and CONNECTED from the matching listener callbacks,
    * DISCONNECTED from onDisconnected.
    */
   public static enum ConnectionState {
      CONNECTING,
      CONNECTED,
      DISCONNECTED;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
