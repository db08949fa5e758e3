/*
 * Builds a table that turns an EditorStatus ordinal into a dense case number for switch statements
 * and publishes it in the one static field. Tables for RecurringEditScope and TimeBound are filled
 * in the same static block. Each slot is written inside its own try, so a NoSuchFieldError in one
 * slot leaves the others filled.
 */
package app.editor;

import app.status.EditorStatus;
import app.tasks.RecurringEditScope;
import app.tasks.TimeBound;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by EditorStatus ordinal: 3→1, 0→2, 2→3, 4→4, 5→5, 1→6; any slot left unwritten reads
     * 0. For example, ordinal 1 gives case 6.
     */
    public static final int[] $SwitchMap$app$status$EditorStatus;

    static {
        // Sized from values(), but the fixed indexes go up to 5, so EditorStatus needs at least
        // six constants; otherwise an ArrayIndexOutOfBoundsException, which the catches do not
        // cover, stops class initialization.
        int[] statusMap = new int[EditorStatus.values().length];
        try {
            statusMap[3] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EditorStatus status = EditorStatus.CREATE;
            statusMap[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            EditorStatus status = EditorStatus.CREATE;
            statusMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            EditorStatus status = EditorStatus.CREATE;
            statusMap[4] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            EditorStatus status = EditorStatus.CREATE;
            statusMap[5] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            EditorStatus status = EditorStatus.CREATE;
            statusMap[1] = 6;
        } catch (NoSuchFieldError ignored) {}
        // RecurringEditScope ordinals 0, 1 and 2 map to cases 1, 2 and 3.
        int[] scopeMap = new int[RecurringEditScope.values().length];
        try {
            scopeMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            RecurringEditScope scope = RecurringEditScope.OnlyThis;
            scopeMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            RecurringEditScope scope = RecurringEditScope.OnlyThis;
            scopeMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        // The status table is published only after all six of its slots have been attempted.
        $SwitchMap$app$status$EditorStatus = statusMap;
        // TimeBound ordinals 0 through 3 map to cases 1 through 4.
        int[] boundMap = new int[TimeBound.values().length];
        try {
            boundMap[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeBound bound = TimeBound.Start;
            boundMap[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeBound bound = TimeBound.Start;
            boundMap[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimeBound bound = TimeBound.Start;
            boundMap[3] = 4;
        } catch (NoSuchFieldError ignored) {}
    }
}
