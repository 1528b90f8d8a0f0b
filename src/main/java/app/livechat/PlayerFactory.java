/*
 * Creates players from the streaming player library and wires each one to two caller-supplied
 * callbacks. A listener attached in createPlayer logs player events through ErrorLogger and
 * forwards three kinds. Text metadata cues go to onTextMetadataCue as strings. State changes and
 * errors are translated into PlayerState values and sent to onStateChanged. PlayerState is a
 * closed set of five stateless singletons plus ErrorState, which carries the error code and
 * message and compares by value.
 */
package app.livechat;

import android.content.Context;

import logging.ErrorLogger;

import com.amazonaws.ivs.player.Cue;
import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerException;
import com.amazonaws.ivs.player.Quality;
import com.amazonaws.ivs.player.TextMetadataCue;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlayerFactory {

    /**
     * Receives each translated state and each error; shared by every player this factory creates.
     */
    private final Function1<? super PlayerState, Unit> onStateChanged;
    /**
     * Receives the text of each text metadata cue.
     */
    private final Function1<? super String, Unit> onTextMetadataCue;

    public PlayerFactory(@NotNull Function1<? super PlayerState, Unit> onStateChanged,
                         @NotNull Function1<? super String, Unit> onTextMetadataCue) {
        this.onStateChanged = onStateChanged;
        this.onTextMetadataCue = onTextMetadataCue;
    }

    @NotNull
    public final Player createPlayer(@NotNull Context context) {
        // Each call builds a separate player with its own listener; the factory keeps no reference
        // to it, so the caller holds the only one.
        Player player = Player.Factory.create(context);
        player.addListener(new Player.Listener() {
            @Override
            public void onAnalyticsEvent(@NotNull String name, @NotNull String properties) {
                ErrorLogger.INSTANCE.log("onAnalyticsEvent: name=" + name + " properties=" + properties);
            }

            @Override
            public void onCue(@NotNull Cue cue) {
                // Cues of any other type are neither logged nor forwarded.
                if (cue instanceof TextMetadataCue) {
                    TextMetadataCue textCue = (TextMetadataCue) cue;
                    ErrorLogger.INSTANCE.log("onCue: " + textCue.text);
                    // The cue text is forwarded as-is, with no parsing.
                    onTextMetadataCue.invoke(textCue.text);
                }
            }

            @Override
            public void onDurationChanged(long duration) {
                ErrorLogger.INSTANCE.log("onDurationChanged: duration=" + duration);
            }

            @Override
            public void onError(@NotNull PlayerException e) {
                ErrorLogger.INSTANCE.log("onError: " + e);
                // Errors reach the state callback as an ErrorState; the message may be null, which
                // ErrorState's equals and hashCode handle.
                PlayerFactory.this.onStateChanged.invoke(new PlayerState.ErrorState(e.getCode(), e.getMessage()));
            }

            @Override
            public void onMetadata(@NotNull String mediaType, @NotNull ByteBuffer data) {
                // Only these two media types are decoded and logged; others are dropped silently.
                // Decoding as UTF-8 reads the buffer up to its limit, advancing its position.
                if (mediaType.equals("text/plain") || mediaType.equals("text/json")) {
                    CharBuffer text = StandardCharsets.UTF_8.decode(data);
                    ErrorLogger.INSTANCE.log("onMetadata: mediaType=" + mediaType + " data=" + text);
                }
            }

            @Override
            public void onNetworkUnavailable() {
                ErrorLogger.INSTANCE.log("onNetworkUnavailable");
            }

            @Override
            public void onQualityChanged(@NotNull Quality quality) {
                ErrorLogger.INSTANCE.log("onQualityChanged: quality=" + quality);
            }

            @Override
            public void onRebuffering() {
                ErrorLogger.INSTANCE.log("onRebuffering");
            }

            @Override
            public void onSeekCompleted(long time) {
                ErrorLogger.INSTANCE.log("onSeekCompleted: seed=" + time);
            }

            @Override
            public void onStateChanged(@NotNull Player.State state) {
                ErrorLogger.INSTANCE.log("onStateChanged: " + state);
                PlayerState playerState;
                // Maps each of the five player states one-to-one onto a PlayerState singleton, so
                // the callback receives stateless values it can compare by identity.
                switch (state) {
                    case BUFFERING:
                        playerState = PlayerState.BufferingState.INSTANCE;
                        break;
                    case PLAYING:
                        playerState = PlayerState.PlayingState.INSTANCE;
                        break;
                    case READY:
                        playerState = PlayerState.ReadyState.INSTANCE;
                        break;
                    case IDLE:
                        playerState = PlayerState.IdleState.INSTANCE;
                        break;
                    case ENDED:
                        playerState = PlayerState.EndedState.INSTANCE;
                        break;
                    default:
                        // Reached only for a player state constant not listed above; the listener
                        // then throws instead of sending a state.
                        throw new NoWhenBranchMatchedException();
                }
                PlayerFactory.this.onStateChanged.invoke(playerState);
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {
                ErrorLogger.INSTANCE.log("onVideoSizeChanged: p0=" + width + " p1=" + height);
            }
        });
        return player;
    }

    /**
     * The private constructor means only the nested classes can extend PlayerState, so a check
     * over the six subclasses covers every case.
     */
    public abstract static class PlayerState {

        private PlayerState() {
        }

        public static final class BufferingState extends PlayerState {
            /**
             * Stateless states are singletons, so == is enough to compare them.
             */
            public static final BufferingState INSTANCE = new BufferingState();

            private BufferingState() {
            }
        }

        public static final class IdleState extends PlayerState {
            public static final IdleState INSTANCE = new IdleState();

            private IdleState() {
            }
        }

        public static final class EndedState extends PlayerState {
            public static final EndedState INSTANCE = new EndedState();

            private EndedState() {
            }
        }

        public static final class PlayingState extends PlayerState {
            public static final PlayingState INSTANCE = new PlayingState();

            private PlayingState() {
            }
        }

        public static final class ReadyState extends PlayerState {
            public static final ReadyState INSTANCE = new ReadyState();

            private ReadyState() {
            }
        }

        /**
         * Unlike the other states, a new ErrorState is created for each error, so compare with
         * equals.
         */
        public static final class ErrorState extends PlayerState {
            private final int code;
            private final String message;

            public ErrorState(int code, String message) {
                this.code = code;
                this.message = message;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ErrorState)) {
                    return false;
                }
                ErrorState other = (ErrorState) o;
                // Value equality: same code and same message, where two null messages count as
                // equal.
                if (code != other.code) {
                    return false;
                }
                if (!Intrinsics.areEqual(message, other.message)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Example: code 5 and a null message give 5 * 31 + 0 = 155. Both fields feed the
                // hash, so equal objects always yield equal hashes.
                int result = Integer.hashCode(code) * 31;
                String msg = message;
                return result + (msg == null ? 0 : msg.hashCode());
            }

            @Override
            public String toString() {
                return "Error(code=" + code + ", message=" + message + ")";
            }
        }
    }
}
