/*
 * Keeps notification storage, a dependency-graph walk, a class lookup and preference seeding
 * behind four untyped slots whose meaning depends on the constructor used. When built from the
 * notifications database, database is the Room database, module and cache are entity adapters, and
 * resolver performs upserts. visitNode reads module as a map of dependency lists, resolveClass
 * invokes resolver, and seed treats database as a PreferenceStore. Every method casts its slot on
 * each call, so calling one on an instance built for another purpose throws a cast exception.
 */
package app.notifications2

import Da.m_2
import Da.p_2

import P9.A_2
import P9.C_2
import P9.D_2

import a2.d_2

import com.obvanex.core.notifications.storage.StructuredNotificationsDatabase_Impl

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

import app.transactions.Transactions

import database.EntityAdapter
import database.NotificationsTable

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow
import database.InsertAdapter
import database.UpdateAdapter

import app.energy.DailyEnergyLevel

import forecast.CardSettings
import forecast.ClearCalendarAccountEdit
import forecast.ClearLastSyncEdit
import forecast.ClearSelectedDateEdit
import app.forecast.PreferenceStore
import forecast.SetAutoStartEdit
import forecast.SetCalendarSyncEdit
import forecast.SetCardOptionsEdit
import forecast.SetDefaultCardEdit
import forecast.SetEnabledUnitsEdit
import forecast.SetHapticsEnabledEdit
import forecast.SetLastVersionEdit
import forecast.SetNotificationsEnabledEdit
import forecast.SetOnboardingShownEdit
import forecast.SetScaleEdit
import forecast.SetSearchQueryEdit
import forecast.SetShowCompletedEdit
import forecast.SetShowEnergyEdit
import forecast.SetShowInboxEdit
import forecast.SetShowWeekNumbersEdit
import forecast.SetSoundEnabledEdit
import forecast.SetThemeEdit
import forecast.SetTimelineLayoutEdit
import forecast.setArchivedCards
import forecast.setCardOrder
import forecast.setEnergyLevels
import forecast.setHiddenCards
import forecast.setLayout
import forecast.setPinnedCards
import forecast.setScaleSteps
import forecast.setSections

import io.sentry.android.core.internal.gestures.g_2

import java.util.ArrayList
import java.util.HashSet

import l9.n_2
import l9.v_2

import layout.CardOptions
import app.timeline.LayoutDefault
import app.timeline.TimelineLayout

import na.b_2

import o.S_2

import app.events.j_2

class NotificationsDatabase(
    @JvmField var database: Any?,
    @JvmField var module: Any?,
    @JvmField var cache: Any?,
    @JvmField var resolver: Any?
) {
    /**
     * The primary constructor leaves cache and resolver null, and both are then filled from
     * storageManager.b, each given a C_2 that holds this instance; the second call compiles
     * because the earlier as-cast smart-casts storageManager to m_2.
     */
    constructor(storageManager: p_2, module: A_2) : this(storageManager, module, null, null) {
        cache = (storageManager as m_2).b(C_2(this, 0))
        resolver = storageManager.b(C_2(this, 1))
    }

    constructor(database: StructuredNotificationsDatabase_Impl) : this(database, EntityAdapter(database, 14), EntityAdapter(database, 15), j_2(InsertAdapter(database, 4), UpdateAdapter(database, 4))) {}

    /**
     * Every slot is null, so each public field must be assigned before any method casts it.
     */
    constructor() : this(null, null, null, null)

    /** As the notifications DAO: its insertion adapter and delete-by-id statement. */
    val insertionAdapter: EntityAdapter get() = module as EntityAdapter

    /**
     * Valid only when cache holds an EntityAdapter, as the notifications database constructor
     * arranges.
     */
    val deleteByIdStatement: EntityAdapter get() = cache as EntityAdapter

    /** Every stored notification, soonest first; runs again whenever the table changes. */
    fun observeAll(): Flow<List<NotificationEntity>> =
        CoroutinesRoom.createFlow(database as RoomDatabase, false, arrayOf(NotificationsTable.NAME), Callable { readAll() })

    /**
     * One-shot, non-transactional read of the same sorted list that observeAll emits.
     */
    suspend fun getAll(): List<NotificationEntity> =
        CoroutinesRoom.execute(database as RoomDatabase, false, Callable { readAll() })

    /** Inserts the notification, or updates the stored one with its id. */
    suspend fun upsert(notification: NotificationEntity) {
        Transactions.runInTransaction(database as RoomDatabase, Callable {
            (resolver as j_2<NotificationEntity>).upsert(notification)
        })
    }

    suspend fun deleteById(id: String) {
        Transactions.runInTransaction(database as RoomDatabase, Callable {
            // The shared statement is borrowed and bound anew on each call, and the finally
            // returns it even if binding or execution throws.
            val statement = deleteByIdStatement.acquire()
            try {
                // Index 1 is the statement's first placeholder; an id that matches no row deletes
                // nothing and raises no error.
                statement.bindString(1, id)
                statement.executeUpdateDelete()
            } finally {
                deleteByIdStatement.release(statement)
            }
        })
    }

    private fun readAll(): List<NotificationEntity> {
        // Ascending triggerAtMillis puts the soonest notification first; rows with equal times
        // come back in no set order.
        val cursor = (database as RoomDatabase).query("SELECT * FROM notifications ORDER BY triggerAtMillis", null)
        try {
            // Presized from the row count; an empty table yields an empty list.
            val result = ArrayList<NotificationEntity>(cursor.count)
            while (cursor.moveToNext()) result.add(NotificationsTable.read(cursor))
            return result
        } finally {
            cursor.close()
        }
    }

    // Depth-first visit: a node is appended only after all of its dependencies.
    fun visitNode(element: Any?, list: ArrayList<Any?>, hashSet: HashSet<Any?>) {
        // list is both the output and the visited set, so a node already placed is skipped and a
        // shared dependency appears only once.
        if (list.contains(element)) return
        // hashSet holds only the current path: if A depends on B and B on A, visiting A puts A on
        // the path, visits B, then meets A again and throws.
        if (hashSet.contains(element)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        hashSet.add(element)
        val list2 = (module as S_2<Any?, Any?>).get(element) as ArrayList<*>?
        if (list2 != null) {
            for (i in 0 until list2.size) {
                visitNode(list2.get(i), list, hashSet)
            }
        }
        // Dropping the node from the path before appending it lets other branches reach it without
        // a false cycle; for A→B and B→C the list ends C, B, A.
        hashSet.remove(element)
        list.add(element)
    }

    fun resolveClass(classId: b_2, typeArguments: MutableList<Any?>): P9.e_2 {
        // Requires resolver to be a Da.e_2; the result is cast to P9.e_2, throwing if it is
        // another type.
        return (resolver as Da.e_2).invoke(D_2(classId, typeArguments)) as P9.e_2
    }

    // Writes the default value of every stored preference.
    suspend fun seed() {
        // Requires database to hold a PreferenceStore; each d_2.C call applies one edit to its
        // dataStore, and the calls run in sequence.
        val ps = database as PreferenceStore
        d_2.C(ps.dataStore, SetOnboardingShownEdit(ps, false, null))
        d_2.C(ps.dataStore, SetNotificationsEnabledEdit(ps, true, null))
        d_2.C(ps.dataStore, SetSoundEnabledEdit(ps, true, null))
        d_2.C(ps.dataStore, SetSearchQueryEdit(ps, "", null))
        d_2.C(ps.dataStore, SetDefaultCardEdit(ps, CardSettings.defaultCardId, null))
        d_2.C(ps.dataStore, SetEnabledUnitsEdit(ps, n_2.K1(g_2.k()), null))
        d_2.C(ps.dataStore, SetTimelineLayoutEdit(ps, TimelineLayout.Full, null))
        d_2.C(ps.dataStore, SetLastVersionEdit(ps, "", null))
        ps.setLayout(LayoutDefault)
        ps.setCardOrder(CardSettings.defaultCardOrder)
        ps.setHiddenCards(v_2.m)
        ps.setPinnedCards(v_2.m)
        ps.setSections(CardSettings.defaultSections)
        ps.setScaleSteps(listOf(9.0f))
        d_2.C(ps.dataStore, SetThemeEdit(ps, "default", null))
        d_2.C(ps.dataStore, SetCalendarSyncEdit(ps, false, null))
        d_2.C(ps.dataStore, SetShowCompletedEdit(ps, true, null))
        d_2.C(ps.dataStore, SetScaleEdit(ps, 9.0f, null))
        d_2.C(ps.dataStore, SetAutoStartEdit(ps, false, null))
        ps.setEnergyLevels(setOf(DailyEnergyLevel(20, null, null)))
        d_2.C(ps.dataStore, SetHapticsEnabledEdit(ps, true, null))
        d_2.C(ps.dataStore, SetShowWeekNumbersEdit(ps, true, null))
        d_2.C(ps.dataStore, ClearCalendarAccountEdit(null, ps, null))
        d_2.C(ps.dataStore, ClearLastSyncEdit(null, ps, null))
        d_2.C(ps.dataStore, ClearSelectedDateEdit(null, ps, null))
        ps.setArchivedCards(v_2.m)
        d_2.C(ps.dataStore, SetShowInboxEdit(ps, true, null))
        d_2.C(ps.dataStore, SetShowEnergyEdit(ps, true, null))
        d_2.C(ps.dataStore, SetCardOptionsEdit(ps, CardOptions(), null))
    }
}
