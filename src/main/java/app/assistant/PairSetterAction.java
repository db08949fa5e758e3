/*
 * Writes Boolean values into two ChatSettings holders, always setting first before second: kind 0
 * sets both to TRUE, and any other kind sets first to FALSE and second to TRUE.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import runtime.ChatSettings;

public final class PairSetterAction implements Function0 {

    public final int kind;
    public final ChatSettings first;
    public final ChatSettings second;

    public PairSetterAction(ChatSettings first, ChatSettings second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Boolean bl = Boolean.TRUE;
                this.first.setValue(bl);
                this.second.setValue(bl);
                return Unit.INSTANCE;
            default:
                // For example, kind 1 leaves first at FALSE and second at TRUE, whatever they held
                // before.
                Boolean bl2 = Boolean.FALSE;
                this.first.setValue(bl2);
                Boolean bl3 = Boolean.TRUE;
                this.second.setValue(bl3);
                return Unit.INSTANCE;
        }
    }
}
