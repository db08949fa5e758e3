/*
 * Drops cached drag entries for tasks that no longer appear under the selected key. It reads the
 * CalendarItem list stored under selectedKeyState in itemsByKeyState and takes each item's task id
 * into a set. It then deletes from cache.taskEntries, for the same key, every entry whose key is
 * outside that set. It never suspends and completes with Unit.
 */
package app.timeline3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import drag.DragCache;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyMap;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TaskKeyPruneLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DragCache $cache;
    public final MutableState $itemsByKeyState;
    public final MutableState $selectedKeyState;

    public TaskKeyPruneLambda(DragCache cache, MutableState itemsByKeyState, MutableState selectedKeyState, Continuation continuation) {
        super(2, continuation);
        this.$cache = cache;
        this.$itemsByKeyState = itemsByKeyState;
        this.$selectedKeyState = selectedKeyState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState itemsByKeyState = this.$itemsByKeyState;
        MutableState selectedKeyState = this.$selectedKeyState;
        return new TaskKeyPruneLambda(this.$cache, itemsByKeyState, selectedKeyState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        TaskKeyPruneLambda taskKeyPruneLambda = (TaskKeyPruneLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        taskKeyPruneLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        State selectedKeyState = this.$selectedKeyState;
        // A missing list yields an empty set, which marks every cached entry for that key as
        // stale.
        Iterable iterable = (List) ((Map) this.$itemsByKeyState.getValue()).get((String) selectedKeyState.getValue());
        Set keys;
        if (iterable == null) {
            keys = EmptySet.INSTANCE;
        } else {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                CalendarItem calendarItem = (CalendarItem) it.next();
                String key;
                // Both permitted subclasses expose task.id, so each item maps to one id; any other
                // value, including null, reaches the throw.
                if (calendarItem instanceof TimedTaskItem) {
                    key = ((TimedTaskItem) calendarItem).task.id;
                } else if (calendarItem instanceof GapItem) {
                    key = ((GapItem) calendarItem).task.id;
                } else {
                    throw new L4.b_2();
                }
                arrayList.add(key);
            }
            // Converting to a set collapses duplicate ids and makes the membership test below a
            // set lookup.
            keys = CollectionsKt.toSet(arrayList);
        }
        DragCache cache = this.$cache;
        androidx.compose.runtime.snapshots.SnapshotStateMap taskEntries = cache.taskEntries;
        // No cache map for the key leaves nothing to prune, and the removal loop runs over an
        // empty map.
        Map map = (Map) taskEntries.get((String) selectedKeyState.getValue());
        if (map != null) {
            // Stale entries are collected into a separate map before removal, so the live map is
            // not changed while it is being iterated. Example: ids {t1, t2} and cached keys {t1,
            // t3} put only t3 in the copy, and only t3 is removed.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!keys.contains(entry.getKey())) {
                    linkedHashMap.put(entry.getKey(), entry.getValue());
                }
            }
            map = linkedHashMap;
        } else {
            map = EmptyMap.INSTANCE;
        }
        Iterator it2 = map.entrySet().iterator();
        while (it2.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it2.next();
            String str = (String) entry2.getKey();
            // The live map is fetched again for every key, using the current selectedKeyState
            // value.
            Map map2 = (Map) taskEntries.get((String) selectedKeyState.getValue());
            if (map2 != null) {
                map2.remove(str);
            }
        }
        return Unit.INSTANCE;
    }
}
