/*
 * Broadcast receiver for notification clicks. It wraps the intent in a ClickedMessage and hands
 * ignored messages to IgnoredMessageHandler, stopping there. Otherwise it tracks the click,
 * prepares the message and starts its target activity from the receiver's context. Tracking and
 * preparing both happen before the target intent is read.
 */
package io.karte.android.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.karte.android.core.logger.Logger;

import io.karte.android.notifications.internal.ClickTracker;
import io.karte.android.notifications.internal.IgnoredMessageHandler;

import io.karte.android.notifications.internal.ClickedMessage;
import io.karte.android.notifications.internal.MessageType;

public final class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("Karte.MessageReceiver", "Received notification click. Intent=" + intent);
        ClickedMessage message = new ClickedMessage(intent);
        if (message.getMessageType() == MessageType.MESSAGE_IGNORE) {
            IgnoredMessageHandler.INSTANCE.handle(message);
        } else {
            ClickTracker.Companion.track(message);
            message.prepare();
            context.startActivity(message.getTargetIntent());
        }

    }
}
