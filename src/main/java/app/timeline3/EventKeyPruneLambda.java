/*
 * Drops cached drag entries for events no longer listed under the selected key. It reads the
 * TimelineTaskViewEntity list stored under selectedKeyState in itemsByKeyState and collects their
 * ids. It then deletes from cache.eventEntries, for the same key, every entry whose key is not
 * among those ids. The block never suspends and always completes with Unit.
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
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventKeyPruneLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DragCache $cache;
    public final MutableState $itemsByKeyState;
    public final MutableState $selectedKeyState;

    public EventKeyPruneLambda(DragCache cache, MutableState itemsByKeyState, MutableState selectedKeyState, Continuation continuation) {
        super(2, continuation);
        this.$cache = cache;
        this.$itemsByKeyState = itemsByKeyState;
        this.$selectedKeyState = selectedKeyState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState itemsByKeyState = this.$itemsByKeyState;
        MutableState selectedKeyState = this.$selectedKeyState;
        return new EventKeyPruneLambda(this.$cache, itemsByKeyState, selectedKeyState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        EventKeyPruneLambda eventKeyPruneLambda = (EventKeyPruneLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        eventKeyPruneLambda.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        a2.l_2.K(obj);
        State selectedKeyState = this.$selectedKeyState;
        // Both maps are looked up with the current selectedKeyState value; a key with no list
        // yields an empty id list, which later marks every cached entry for that key as stale.
        Iterable iterable = (List) ((Map) this.$itemsByKeyState.getValue()).get((String) selectedKeyState.getValue());
        List ids;
        if (iterable == null) {
            ids = EmptyList.INSTANCE;
        } else {
            // Ids are kept as a list, so duplicates are harmless and each membership check is a
            // linear search.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            ids = arrayList;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((TimelineTaskViewEntity) it.next()).id);
            }
        }
        DragCache cache = this.$cache;
        androidx.compose.runtime.snapshots.SnapshotStateMap eventEntries = cache.eventEntries;
        // With no cache map for the key there is nothing to prune, and the removal loop runs over
        // an empty map.
        Map map = (Map) eventEntries.get((String) selectedKeyState.getValue());
        if (map != null) {
            // Stale entries are copied out first so removals happen while iterating the copy, not
            // the live map. Example: ids [a, b] and cached keys {a, b, c} leave only c in the
            // copy, and only c is removed.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (!ids.contains(entry.getKey())) {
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
            // The live map is looked up again for each key, using the current selectedKeyState
            // value.
            Map map2 = (Map) eventEntries.get((String) selectedKeyState.getValue());
            if (map2 != null) {
                map2.remove(str);
            }
        }
        return Unit.INSTANCE;
    }
}
