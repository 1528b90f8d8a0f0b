package io.karte.android.notifications;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.karte.android.core.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import io.karte.android.notifications.internal.ClickTracker;
import io.karte.android.notifications.internal.IgnoredMessageHandler;

import io.karte.android.notifications.internal.ClickedMessage;
import io.karte.android.notifications.internal.MessageType;

/**
 * Handles notification clicks. Ignored messages are only passed to the handler, then this activity
 * finishes. Other messages are
 * tracked and prepared, then their target is launched and this activity finishes.
 */
public final class MessageReceiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("Karte.MessageReceiveActivity", "Received notification click. Intent=" + this.getIntent());
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        ClickedMessage message = new ClickedMessage(intent);
        if (message.getMessageType() == MessageType.MESSAGE_IGNORE) {
            IgnoredMessageHandler.INSTANCE.handle(message);
            this.finish();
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
