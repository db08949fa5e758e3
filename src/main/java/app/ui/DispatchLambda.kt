/*
 * Packs many small, unrelated callbacks into one class. The integer kind, fixed at construction,
 * picks which branch invoke runs, and first and second hold that branch's captured values, which
 * are cast to the types the branch expects. As a ResponseHandler, it bridges an HTTP call to a
 * coroutine by resuming the continuation held in second with either the reply or the failure. The
 * invoke branches cover list key and content-type lookups by index, toggle callbacks, touch and
 * key dispatch, and lazy class and enum-entry lookup for deserialized and Java classes. They also
 * cover annotation applicability, qualifier lookup, snapshot creation and override linking. If
 * kind does not match the captured values, the first cast throws ClassCastException.
 */
package app.ui

import android.view.MotionEvent
import annotations.AnnotationSymbol
import app.timeline.TimelineTask
import app.timeline3.TimelineItem
import app.timeline3.ToggleRow
import app.ui.common.ObserverSnapshot
import app.ui.common.ObserverSource
import app.ui.common.SnapshotIds
import app.ui4.MenuKeyLambda
import applicability.AnnotationArgs
import applicability.ApplicabilityKind
import builtins.Builtins
import builtins.WellKnownNames
import calendar.DayKeyLambda
import calls.PendingCall
import cards.CardKeyLambda
import coroutines.ResumableContinuation
import deser.FindResult
import descriptors.EnumEntries
import descriptors.NamedSymbol
import descriptors.PropertySymbol
import descutil.DescriptorIds
import deserialization.AnnotationLoader
import deserialization.ComponentSet
import deserialized.DeserializedClass
import deserialized.LazyAnnotations
import enhance.QualifierInfo
import enhance.QualifierOverrides
import enhance.TypeComponent
import errors.UnexpectedBranchException
import events.TaskCreated
import focus.FocusController
import focus.FocusMover
import gestures.TouchInterceptor
import headerkind.HeaderKind
import http.HttpReply
import http.ResponseHandler
import input.KeyEvents
import input.KeyInput
import java.io.IOException
import javaannotations.JavaAnnotationSymbol
import javacomponents.JavaComponentSet
import javaload.ClassNotFound
import javaload.ClassOutOfScope
import javaload.FindClassRequest
import javaload.FoundClass
import javaload.JavaAnnotationDescriptor
import javaload.LazyJavaClass
import javaload.LazyMemberScope
import javaload.PackageScope
import javaload.ScopeLambda
import kotlintypes.KotlinTypeImpl
import layoutkeys.IndexedKeyLambda
import lists.RowKeyLambda
import listutil.Lists
import loadctx.LoadContext
import loadctx.ReflectClassReader
import lookup.EntryTable
import meta.VersionInfo
import misc.SharedUtils
import model.CallableSymbol
import model.ClassSymbol
import model.SourceRef
import overlay.OverlayView
import overriding.OverrideStrategy
import platform.SoftKeyboardImpl
import proto.EntryProto
import qualifiers.QualifierResolver
import reflectjava.ClassIdResolver
import reflectjava.JavaEnumField
import reflectjava.ReflectClass
import reflectload.KotlinClassRef
import results.ResultFactory
import selection.SelectionTracker
import shared.AnnotationSupport
import shared.ClassLookupResult
import shared.EntryKeyLambda
import shared.SharedHelpers
import shared.ToggleSection
import storage.LazyValue
import strings.StringExt
import symbols.ClassRef
import symbols.SymbolName
import sync.WaiterList
import text.EditorState
import text.HandleMode
import text.KeyMatcher
import touch.Consumed
import touch.NotConsumed

/**
 * Any kind not matched by 0 to 28, negatives included, falls to the last branch. first and second
 * are untyped, so whoever builds an instance must supply exactly the types that the chosen branch
 * casts them to.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?>,
    ResponseHandler {
    /**
     * A failure is delivered as a failure result only while the call is not canceled. This method
     * does not resume a canceled call's continuation at all.
     */
    override fun onFailure(
        call: PendingCall,
        e: IOException,
    ) {
        if (!call.canceled) {
            (second as ResumableContinuation).resumeWith(ResultFactory.failure(e))
        }
    }

    /**
     * Resumes with the reply itself and does not check the call's canceled flag, unlike onFailure.
     */
    override fun onResponse(
        call: PendingCall,
        response: HttpReply,
    ) {
        (second as ResumableContinuation).resumeWith(response)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // classSymbol and handled are shared result slots. The lookup branches (6, 20, 22) return
        // classSymbol, which stays null when nothing is found. The key and annotation branches (8,
        // 9, 26) return handled, which is false unless a case sets it.
        var classSymbol: ClassSymbol? = null
        var handled = false
        return when (kind) {
            // The index branches (0, 2, 3, 4, 5, 12 to 18, 24, 25) treat p1 as a position in the
            // list held in second and pass the element at that position to the lambda in first.
            // For example, p1 = 2 with a five-item list passes the third item. An index outside
            // the list throws IndexOutOfBoundsException.
            0 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemKeyLambda).invoke(item)
            }
            // Forwards a checkbox change: the TimelineItem captured in second and the new checked
            // state go to the row's onToggle. The branch returns Unit.
            1 -> {
                val checked = p1 as Boolean
                (first as ToggleRow).onToggle.invoke(second as TimelineItem, checked)
                Unit
            }
            2 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemContentTypeLambda).invoke(item)
            }
            // The key lambda runs for the item, but its result is dropped, so every index yields
            // the same constant "AllDayTask".
            3 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemKeyLambda).invoke(item)
                "AllDayTask"
            }
            4 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemContentTypeLambda).invoke(item)
            }
            5 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as ItemKeyLambda).invoke(item)
            }
            // Looks up an enum entry by name in the table held in first and returns null when the
            // name has no entry. Otherwise it builds an entry class owned by the deserialized
            // class in second. That class gets the table's factory as its lazy value, annotations
            // loaded lazily from the entry through the owner's component store, and no source
            // reference.
            6 -> {
                val name = p1 as SymbolName
                val table = first as EntryTable
                val entry = (table.entries as LinkedHashMap<Any?, Any?>)[name] as EntryProto?
                if (entry != null) {
                    val owner = second as DeserializedClass
                    classSymbol =
                        EnumEntries.createEntryClass(
                            (owner.context.components as ComponentSet).store,
                            owner,
                            name,
                            table.factory as LazyValue,
                            LazyAnnotations(
                                (owner.context.components as ComponentSet).store,
                                AnnotationLoader(1, owner, entry),
                            ),
                            SourceRef.NONE,
                        )
                }
                classSymbol
            }
            // Passes a touch event down a chain. While the iterator in second has interceptors,
            // the next one receives the event and this same object as the way to continue, so each
            // step advances the shared iterator by one. Once the iterator is exhausted, the
            // overlay's target view dispatches the event, and its boolean result becomes Consumed
            // or NotConsumed. Because the iterator is consumed as it goes, a later event through
            // the same object skips interceptors already passed.
            7 -> {
                val event = p1 as MotionEvent
                val interceptors = second as Iterator<*>
                if (interceptors.hasNext()) {
                    (interceptors.next() as TouchInterceptor).intercept(event, this)
                } else if ((first as OverlayView).target.dispatchTouchEvent(event)) {
                    Consumed.value
                } else {
                    NotConsumed.value
                }
            }
            // Returns true, after clearing the selection in second, only when the editor in first
            // is in selection mode and the event passes both key checks. Every other event returns
            // false and leaves the selection alone.
            8 -> {
                val keyEvent = (p1 as KeyInput).nativeEvent
                // Key code 4 is the back key.
                if ((first as EditorState).handleState() == HandleMode.Selection &&
                    keyEvent.keyCode == 4 &&
                    com.google.android.gms.internal.play_billing.r0_2.N(KeyEvents.type(keyEvent), 1)
                ) {
                    (second as SelectionTracker).setSelection(null)
                    handled = true
                }
                handled
            }
            // Turns directional keys from a non-virtual device into focus moves on the controller
            // in first, and handled takes whatever moveFocus returns. The center key shows the
            // soft keyboard of the editor in second when one exists, and it reports true even when
            // there is none. Other keys, and events from devices that fail the source checks,
            // return false.
            9 -> {
                val keyEvent = (p1 as KeyInput).nativeEvent
                val device = keyEvent.device
                // Only physical D-pad input (source 513) that is not reported as a keyboard (source 257).
                if (device != null &&
                    (
                        device.supportsSource(513) &&
                            (
                                !device.isVirtual &&
                                    (
                                        com.google.android.gms.internal.play_billing.r0_2.N(KeyEvents.type(keyEvent), 2) &&
                                            keyEvent.source != 257
                                    )
                            )
                    )
                ) {
                    // Key codes 19 to 23: D-pad up, down, left, right and center.
                    val isUp = KeyMatcher.isKey(19, keyEvent)
                    val focus = first as FocusMover
                    if (isUp) {
                        handled = (focus as FocusController).moveFocus(5)
                    } else if (KeyMatcher.isKey(20, keyEvent)) {
                        handled = (focus as FocusController).moveFocus(6)
                    } else if (KeyMatcher.isKey(21, keyEvent)) {
                        handled = (focus as FocusController).moveFocus(3)
                    } else if (KeyMatcher.isKey(22, keyEvent)) {
                        handled = (focus as FocusController).moveFocus(4)
                    } else if (KeyMatcher.isKey(23, keyEvent)) {
                        val keyboard = (second as EditorState).keyboard
                        if (keyboard != null) {
                            (keyboard as SoftKeyboardImpl).show()
                        }
                        handled = true
                    }
                }
                handled
            }
            // The Throwable argument, which may be null, is not used. The pending call in first is
            // canceled, and any Throwable that cancel throws is caught and dropped, so it never
            // leaves this callback.
            10 -> {
                p1 as Throwable?
                try {
                    (first as PendingCall).cancel()
                } catch (ignored: Throwable) {
                }
                Unit
            }
            // First sends a TaskCreated event for the task to the callback in first. Then it calls
            // the four-argument callback in second with the task id, the action "CREATE", the task
            // details and true.
            11 -> {
                val task = p1 as TimelineTask
                val created = TaskCreated(task)
                (first as Function1<Any?, Any?>).invoke(created)
                val create = true
                (second as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(task.id, "CREATE", task.details, create)
                Unit
            }
            // Works like the other index branches, but second must be an ArrayList; any other List
            // type fails the cast.
            12 -> {
                val index = (p1 as Number).toInt()
                val item = (second as ArrayList<*>)[index]
                (first as RowKeyLambda).invoke(item)
            }
            13 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as RowKeyLambda).invoke(item)
            }
            // The key lambda runs for the item and its result is dropped, so every index yields
            // the constant "example".
            14 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as RowKeyLambda).invoke(item)
                "example"
            }
            15 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as MenuKeyLambda).invoke(item)
            }
            16 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as CardKeyLambda).invoke(item)
            }
            17 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as DayKeyLambda).invoke(item)
            }
            18 -> {
                val index = (p1 as Number).toInt()
                val item = (second as List<*>)[index]
                (first as EntryKeyLambda).invoke(item)
            }
            // Same as branch 1, but the owner of onToggle is a ToggleSection.
            19 -> {
                val checked = p1 as Boolean
                (first as ToggleSection).onToggle.invoke(second as TimelineItem, checked)
                Unit
            }
            // Resolves a member class of a lazily loaded Java class by name, trying three sources
            // in order: real nested classes, generated nested names, then enum entries. A real
            // nested class is loaded by binary name through the class finder's loader, and the
            // result is null if loading fails. For example, Inner in com.x.Outer has the relative
            // name Outer.Inner, which becomes the binary name com.x.Outer$Inner. In the root
            // package, the relative name alone is used.
            20 -> {
                val name = p1 as SymbolName
                val scope = first as LazyMemberScope
                val contains = (scope.nestedClassNames.invoke() as Set<Any?>).contains(name)
                val owner = scope.owner
                val context = second as LoadContext
                if (contains) {
                    val components = context.components as JavaComponentSet
                    // The !! throws NullPointerException when the owner has no class id.
                    val ownerId = DescriptorIds.classIdOf(owner)!!
                    val nestedId = ownerId.createNested(name)
                    val finder = components.classFinder
                    val relative = StringExt.replaceChar(nestedId.relativeName.raw.text, '.', '$')
                    val packageName = nestedId.packageName
                    val binaryName =
                        if (!packageName.raw.isRoot()) packageName.raw.text + "." + relative else relative
                    val loaded = SharedUtils.tryLoadClass(finder.classLoader, binaryName)
                    val javaClass: ReflectClass? =
                        if (loaded != null) {
                            ReflectClass(loaded)
                        } else {
                            null
                        }
                    if (javaClass != null) {
                        val nested = LazyJavaClass(context, owner, javaClass, null)
                        classSymbol = nested
                    }
                } else if ((scope.generatedNestedNames.invoke() as Set<Any?>).contains(name)) {
                    // With zero generated results the branch yields null, and with two or more it
                    // throws IllegalStateException, so a result is returned only when exactly one
                    // exists.
                    val builder = SharedHelpers.newListBuilder()
                    val generated = SharedHelpers.build(builder)
                    val count = generated.size()
                    if (count != 0) {
                        if (count != 1) {
                            throw IllegalStateException("Multiple classes with same name are generated: $generated")
                        }
                        classSymbol = Lists.single(generated) as ClassSymbol
                    }
                } else {
                    // The last fallback: a Java enum field with this name becomes an entry class
                    // owned by the scope's owner. Its annotations and source come from the field,
                    // and its lazy value comes from a ScopeLambda of kind 2.
                    val field = (scope.enumEntryIndex.invoke() as Map<Any?, Any?>)[name] as JavaEnumField?
                    if (field != null) {
                        val store = (context.components as JavaComponentSet).store
                        val factory = ScopeLambda(scope, 2)
                        val lazyValue = LazyValue(store, factory, 0)
                        val components = context.components as JavaComponentSet
                        val componentStore = components.store
                        val annotations = AnnotationSupport.resolveAnnotations(context, field)
                        val source = components.sourceFactory.sourceOf(field)
                        classSymbol =
                            EnumEntries.createEntryClass(componentStore, scope.owner, name, lazyValue, annotations, source)
                    }
                }
                classSymbol
            }
            // Collects candidates for an accessor name. It returns the property alone when the
            // name equals the property's own name. Otherwise it returns the scope's ordinary
            // members with that name followed by its synthetic members.
            21 -> {
                val accessorName = p1 as SymbolName
                val property: NamedSymbol = first as PropertySymbol
                val members =
                    if (property.name == accessorName) {
                        SharedHelpers.listOf(property)
                    } else {
                        val scope = second as LazyMemberScope
                        Lists.plus(scope.membersNamed(accessorName), scope.syntheticMembersNamed(accessorName))
                    }
                members
            }
            // Finds a top-level class in a package scope, looking for compiled Kotlin class data
            // first. It loads the request's Java class by its fully qualified name when the
            // request has one, or else asks the binary finder for the class id. Any step that
            // finds nothing leaves found as null.
            22 -> {
                val request = p1 as FindClassRequest
                val packageScope = first as PackageScope
                val classId = ClassRef(packageScope.fragment.fqName, request.name)
                val context = second as LoadContext
                val scopeContext = packageScope.context
                val components = context.components as JavaComponentSet
                var javaClass = request.javaClass
                val found: FindResult? =
                    if (javaClass != null) {
                        (scopeContext.components as JavaComponentSet).descriptorResolver.components().configuration
                        val binaryFinder = components.binaryFinder
                        val fqName = javaClass.fqName()
                        if (fqName != null) {
                            val text = fqName.raw.text
                            if (text != null) {
                                val loaded = SharedUtils.tryLoadClass(binaryFinder.classLoader, text)
                                if (loaded != null) {
                                    val classRef = ReflectClassReader.read(loaded)
                                    if (classRef != null) {
                                        FindResult(classRef, 0)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        (scopeContext.components as JavaComponentSet).descriptorResolver.components().configuration
                        val version = VersionInfo.current
                        components.binaryFinder.findKotlinClass(classId, version)
                    }
                val kotlinClass =
                    if (found != null) {
                        found.value as KotlinClassRef
                    } else {
                        null
                    }
                val foundId =
                    if (kotlinClass != null) {
                        ClassIdResolver.resolve(kotlinClass.klass)
                    } else {
                        null
                    }
                // Goes on only when no Kotlin class id was found, or the id is neither nested nor
                // local. A nested or local id ends the branch with null.
                if (foundId == null || !foundId.isNestedClass() && !foundId.isLocal) {
                    // The lookup starts as not found. A Kotlin class whose header kind is CLASS is
                    // read into a descriptor if it has class data. Any other header kind marks the
                    // lookup out of scope, which ends the branch with null without trying Java.
                    var lookup: ClassLookupResult = ClassNotFound.INSTANCE
                    if (kotlinClass != null) {
                        val header = kotlinClass.header
                        val classKind = HeaderKind.CLASS
                        if (header.kind as HeaderKind == classKind) {
                            val resolver = (scopeContext.components as JavaComponentSet).descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor: ClassSymbol? =
                                if (classData == null) {
                                    null
                                } else {
                                    val parts = resolver.components()
                                    val id = ClassIdResolver.resolve(kotlinClass.klass)
                                    parts.classReader.readClass(id, classData)
                                }
                            if (descriptor != null) {
                                lookup = FoundClass(descriptor)
                            }
                        } else {
                            lookup = ClassOutOfScope.INSTANCE
                        }
                    }
                    // A found descriptor is returned, and an out-of-scope result gives null. Any
                    // result other than FoundClass, ClassOutOfScope or ClassNotFound throws
                    // UnexpectedBranchException. Only ClassNotFound falls through to the Java
                    // fallback.
                    if (lookup is FoundClass) {
                        classSymbol = lookup.descriptor
                    } else if (lookup !is ClassOutOfScope) {
                        if (lookup !is ClassNotFound) {
                            throw UnexpectedBranchException()
                        }
                        // Without a Java class in the request, one is loaded by a binary name
                        // built from the class id, the same way the nested-class branch builds it.
                        if (javaClass == null) {
                            val finder = components.classFinder
                            val relative = StringExt.replaceChar(classId.relativeName.raw.text, '.', '$')
                            val packageName = classId.packageName
                            val binaryName =
                                if (!packageName.raw.isRoot()) packageName.raw.text + "." + relative else relative
                            val loaded = SharedUtils.tryLoadClass(finder.classLoader, binaryName)
                            javaClass =
                                if (loaded != null) {
                                    ReflectClass(loaded)
                                } else {
                                    null
                                }
                        }
                        val fqName =
                            if (javaClass != null) {
                                javaClass.fqName()
                            } else {
                                null
                            }
                        // The Java class is used only when its parent name equals this package
                        // fragment's name. For example, com.x.A is accepted in package com.x but
                        // not in com.y, and a root-level name is rejected.
                        if (fqName != null && !fqName.raw.isRoot()) {
                            val parent = fqName.parentName()
                            val fragment = packageScope.fragment
                            if (parent == fragment.fqName) {
                                val nested = LazyJavaClass(context, fragment, javaClass, null)
                                classSymbol = nested
                            }
                        }
                    }
                }
                classSymbol
            }
            // Removes the continuation in second from the waiter list while holding the list's own
            // lock, so the removal is serialized with other code that locks it. The Throwable
            // argument is not used.
            23 -> {
                p1 as Throwable?
                val waiters = first as WaiterList
                val lock = waiters.lock
                val continuation = second as ResumableContinuation
                synchronized(lock) {
                    (waiters.waiters as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }
            // The indexed variant: the lambda receives both the index and the element at it.
            24 -> {
                val index = (p1 as Number).toInt()
                val boxedIndex: Int? = index
                val item = (second as List<*>)[index]
                (first as IndexedKeyLambda).invoke(boxedIndex, item)
            }
            25 -> {
                val index = (p1 as Number).toInt()
                val boxedIndex: Int? = index
                val item = (second as List<*>)[index]
                (first as IndexedKeyLambda).invoke(boxedIndex, item)
            }
            // Decides whether an annotation applies to a type use. A Java annotation descriptor
            // marked type-use returns true at once, as does any such descriptor while the resolver
            // works on type-parameter bounds. Otherwise the result is true only when
            // Builtins.elementTypeOf finds an element type for the component type's declaration
            // and the annotation's target argument names the entry TYPE. A missing type,
            // declaration or target argument, or an empty target list, gives false.
            26 -> {
                val component = second as TypeComponent
                val resolver = first as QualifierResolver
                val annotation = p1 as AnnotationSymbol
                if (annotation is JavaAnnotationSymbol) {
                    val javaAnnotation = annotation
                }
                val isDescriptor = annotation is JavaAnnotationDescriptor
                val context = resolver.context as LoadContext
                if (isDescriptor) {
                    if ((annotation as JavaAnnotationDescriptor).isTypeUse) {
                        handled = true
                        return handled
                    }
                    val bounds = ApplicabilityKind.TYPE_PARAMETER_BOUNDS
                    if (resolver.applicabilityType as ApplicabilityKind == bounds) {
                        handled = true
                        return handled
                    }
                }
                val type = component.type
                if (type != null) {
                    val kotlinType = type as KotlinTypeImpl
                    val rootName = Builtins.rootName
                    val declaration = kotlinType.typeConstructor().declaration()
                    if (declaration != null && Builtins.elementTypeOf(declaration) != null) {
                        val targetArgument = AnnotationArgs.argument(annotation, WellKnownNames.target)
                        if (targetArgument != null) {
                            val targets = AnnotationArgs.enumEntryNames(targetArgument, false)
                            if (!targets.isEmpty()) {
                                val iterator = targets.iterator()
                                // Walks the target names and stops at the first "TYPE". Running
                                // out of names returns false before handled is set.
                                do {
                                    if (!iterator.hasNext()) {
                                        return handled
                                    }
                                } while (iterator.next() as String != "TYPE")
                                handled = true
                            }
                        }
                    }
                }
                handled
            }
            // Picks qualifier info for a type index. An entry in the overrides for that index
            // comes first, then the default array entry if the index is in range, and otherwise
            // QualifierInfo.NONE. For example, with no override and three defaults, index 1 gives
            // defaults[1], while index 3 or -1 gives NONE.
            27 -> {
                val index = (p1 as Number).toInt()
                val overrides = first as QualifierOverrides?
                var info: QualifierInfo?
                if (overrides != null) {
                    info = overrides.byIndex.get(index) as QualifierInfo?
                    if (info != null) {
                        return info
                    }
                }
                if (index >= 0) {
                    val defaults = second as Array<QualifierInfo>
                    if (index < defaults.size) {
                        return defaults[index]
                    }
                }
                info = QualifierInfo.NONE
                info
            }
            // Takes the next snapshot id from the shared counter, with the read and the increment
            // both done under SnapshotIds.lock, so concurrent callers never share an id. The value
            // before the increment is used: a counter of 7 gives id 7 and leaves 8.
            28 -> {
                val source = p1 as ObserverSource
                val id =
                    synchronized(SnapshotIds.lock) {
                        val current = SnapshotIds.nextId
                        SnapshotIds.nextId = 1 + current
                        current
                    }
                val readObserver = first as Function1<*, *>
                val writeObserver = second as Function1<*, *>
                ObserverSnapshot(id, source, readObserver, writeObserver)
            }
            else -> {
                // Passes the member in second and the callable p1 to the strategy's link, then
                // returns Unit.
                val overridden = p1 as CallableSymbol
                val strategy = first as OverrideStrategy
                val member = second as CallableSymbol
                strategy.link(member, overridden)
                Unit
            }
        }
    }
}
