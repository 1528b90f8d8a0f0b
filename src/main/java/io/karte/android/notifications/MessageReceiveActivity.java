package io.karte.android.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ke.Logger;

import kotlin.jvm.internal.Intrinsics;

import xe.ClickTracker;
import xe.IgnoredMessageHandler;

import ye.ClickedMessage;
import ye.MessageType;

/**
 * Handles notification clicks. Ignored messages are only passed to the handler. Other messages are
 * tracked and prepared, then their target is launched and this activity finishes.
 */
public final class MessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("Karte.MessageReceiveActivity", "Received notification click. Intent=" + this.getIntent(), null, 4, null);
        Intent intent = this.getIntent();
        Intrinsics.e(intent, "intent");
        ClickedMessage message = new ClickedMessage(intent);
        if (message.getMessageType() == MessageType.MESSAGE_IGNORE) {
            IgnoredMessageHandler.INSTANCE.handle(message);
        } else {
            // Tracking runs before prepare and the launch, so the click is recorded even if
            // starting the target fails.
            ClickTracker.Companion.track(message);
            message.prepare();
            this.startActivity(message.getTargetIntent());
            this.finish();
        }

    }
}
