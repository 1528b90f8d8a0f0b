/*
 * Enumerates three answer kinds, each tied to a lowercase string, and maps strings back to
 * constants through the static factory, falling back to RADIO for anything it does not recognise.
 */
package app.survey2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum AnswerType {
    RADIO("radio"),
    CHECKBOX("checkbox"),
    TWO_ALTERNATIVE("two_alternative");
    
    public static final AnswerTypeFactory factory = new AnswerTypeFactory(null);
    private final String value;

    private AnswerType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class AnswerTypeFactory {
        private AnswerTypeFactory() {
        }

        public AnswerTypeFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final AnswerType fromValue(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            AnswerType[] values = AnswerType.values();
            // Walks the first three entries of values(), which are the three constants above.
            // Matching is exact, so "Checkbox" or "slider" both fall through to RADIO.
            for (int i = 0; i < 3; i++) {
                AnswerType answerType = values[i];
                if (Intrinsics.areEqual(answerType.getValue(), type)) {
                    return answerType;
                }
            }
            return AnswerType.RADIO;
        }
    }
}
