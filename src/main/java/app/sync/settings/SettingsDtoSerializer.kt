/*
 * Converts SettingsDto to and from any kotlinx.serialization format through a fixed table of 40
 * named elements. The descriptor gives each wire key an index from 0 to 39. serialize writes the
 * DTO's properties in that index order. deserialize accepts indices in whatever order the decoder
 * reports them, keeps each value in a local and sets that element's bit in one of two masks, then
 * passes the masks and all locals to the SettingsDto constructor. The descriptor, both methods and
 * childSerializers all rely on the same index numbers, so any change to the element list must be
 * made in all four places.
 */
package app.sync.settings

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import org.joda.time.DateTime
import serializers.DateTimeSerializer

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object SettingsDtoSerializer : GeneratedSerializer<SettingsDto> {
    /**
     * The count 40 must equal the number of addElement calls below. Passing this lets the
     * descriptor call childSerializers() to get each element's own descriptor. An element's index
     * comes from its position in this list, not from the matching property name, so reordering
     * these lines renumbers every element in both methods.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.obvanex.core.sync.model.SettingsDto", this, 40).apply {
        // The boolean is the element's isElementOptional flag as formats see it. user_id is
        // required (false), while keys such as modified_at and received_at are marked optional
        // (true).
        addElement("user_id", false)
        addElement("replication_revision", false)
        addElement("schema_version", false)
        addElement("created_at", false)
        addElement("modified_at", true)
        addElement("received_at", true)
        addElement("_deleted", false)
        addElement("theme", false)
        addElement("analytics_id", true)
        addElement("font", false)
        addElement("layout", false)
        addElement("did_complete_onboarding", false)
        addElement("is_analytics_enabled", false)
        addElement("first_weekday", true)
        addElement("duration_presets", true)
        addElement("recent_symbols", false)
        addElement("recent_timezones", false)
        addElement("alert_sound", false)
        addElement("all_day_default_alerts", false)
        addElement("displayed_surveys", false)
        addElement("initial_build", true)
        addElement("installation_date", true)
        addElement("is_calendar_alert_enabled", false)
        addElement("is_icon_analytics_enabled", false)
        addElement("is_reminder_alert_enabled", false)
        addElement("pro_provider", true)
        addElement("timed_default_alerts", false)
        addElement("wake_up_time", false)
        addElement("daily_energy_levels", false)
        addElement("is_energy_monitor_enabled", false)
        addElement("allows_popups", false)
        addElement("allows_surveys", false)
        addElement("ai_terms_date", true)
        addElement("cloud_terms_date", true)
        addElement("donation_terms_date", true)
        addElement("is_haptics_enabled", false)
        addElement("is_sound_effect_enabled", false)
        addElement("recent_sounds", false)
        addElement("theme_palette", false)
        // metadata is the last element, index 39, which bitMask1 covers with 0x80 in deserialize.
        addElement("metadata", true)
    }

    /**
     * Writes all 40 elements in ascending index order between beginStructure and endStructure.
     * Unchecked casts are suppressed because entries of SettingsDto.childSerializers are cast to
     * KSerializer<Any?> or KSerializer<Any> to fit the encode calls.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SettingsDto) {
        // The composite encoder opened here must be closed with endStructure after the last
        // element; formats such as JSON finish the object there.
        val output = encoder.beginStructure(descriptor)
        // Each encode*Element call passes the descriptor and index so the format can find the key
        // name, here user_id for index 0.
        output.encodeStringElement(descriptor, 0, value.userId)
        output.encodeStringElement(descriptor, 1, value.replicationRevision)
        output.encodeIntElement(descriptor, 2, value.schemaVersion)
        output.encodeSerializableElement(descriptor, 3, DateTimeSerializer, value.createdAt)
        // modifiedAt is written even when null, unlike receivedAt just below, so modified_at
        // always appears in the output.
        output.encodeNullableSerializableElement(descriptor, 4, DateTimeSerializer, value.modifiedAt)
        // A nullable optional element is skipped only when it is null and the format says defaults
        // need not be encoded. For example, with receivedAt = null and Json set to encodeDefaults
        // = false, received_at is left out; a non-null value is always written. The same check
        // guards indices 8, 13, 14, 20, 21 and 25.
        if ((output.shouldEncodeElementDefault(descriptor, 5)) || (value.receivedAt != null)) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.receivedAt)
        }
        output.encodeBooleanElement(
            descriptor,
            6,
            value.deleted
        )
        output.encodeStringElement(descriptor, 7, value.theme)
        if ((output.shouldEncodeElementDefault(descriptor, 8)) || (value.analyticsId != null)) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.analyticsId)
        }
        output.encodeStringElement(descriptor, 9, value.font)
        output.encodeStringElement(descriptor, 10, value.layout)
        output.encodeBooleanElement(
            descriptor,
            11,
            value.didCompleteOnboarding
        )
        output.encodeBooleanElement(
            descriptor,
            12,
            value.isAnalyticsEnabled
        )
        if ((output.shouldEncodeElementDefault(descriptor, 13)) || (value.firstWeekday != null)) {
            output.encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.firstWeekday)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 14)) || (value.durationPresets != null)) {
            // durationPresets uses entry 14 of SettingsDto.childSerializers, cast to
            // KSerializer<Any> because encodeNullableSerializableElement handles null itself and
            // takes a serializer for the non-null type.
            output.encodeNullableSerializableElement(descriptor, 14, SettingsDto.childSerializers[14] as KSerializer<Any>, value.durationPresets)
        }
        // List elements without a skip check are always written, so an empty list appears as an
        // empty collection rather than being omitted.
        output.encodeSerializableElement(descriptor, 15, SettingsDto.childSerializers[15] as KSerializer<Any?>, value.recentSymbols)
        output.encodeSerializableElement(descriptor, 16, SettingsDto.childSerializers[16] as KSerializer<Any?>, value.recentTimezones)
        output.encodeStringElement(descriptor, 17, value.alertSound)
        output.encodeSerializableElement(descriptor, 18, SettingsDto.childSerializers[18] as KSerializer<Any?>, value.allDayDefaultAlerts)
        output.encodeSerializableElement(descriptor, 19, SettingsDto.childSerializers[19] as KSerializer<Any?>, value.displayedSurveys)
        if ((output.shouldEncodeElementDefault(descriptor, 20)) || (value.initialBuild != null)) {
            output.encodeNullableSerializableElement(descriptor, 20, Int.serializer(), value.initialBuild)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 21)) || (value.installationDate != null)) {
            output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.installationDate)
        }
        output.encodeBooleanElement(
            descriptor,
            22,
            value.isCalendarAlertEnabled
        )
        output.encodeBooleanElement(
            descriptor,
            23,
            value.isIconAnalyticsEnabled
        )
        output.encodeBooleanElement(
            descriptor,
            24,
            value.isReminderAlertEnabled
        )
        if ((output.shouldEncodeElementDefault(descriptor, 25)) || (value.proProvider != null)) {
            output.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.proProvider)
        }
        output.encodeSerializableElement(descriptor, 26, SettingsDto.childSerializers[26] as KSerializer<Any?>, value.timedDefaultAlerts)
        // wakeUpTime is the only Float element; deserialize leaves it at 0f when wake_up_time is
        // absent.
        output.encodeFloatElement(descriptor, 27, value.wakeUpTime)
        output.encodeSerializableElement(descriptor, 28, SettingsDto.childSerializers[28] as KSerializer<Any?>, value.dailyEnergyLevels)
        output.encodeBooleanElement(
            descriptor,
            29,
            value.isEnergyMonitorEnabled
        )
        output.encodeBooleanElement(
            descriptor,
            30,
            value.allowsPopups
        )
        output.encodeBooleanElement(
            descriptor,
            31,
            value.allowsSurveys
        )
        // The three terms dates are always written, as null when unset, whatever
        // shouldEncodeElementDefault would return.
        output.encodeNullableSerializableElement(descriptor, 32, DateTimeSerializer, value.aiTermsDate)
        output.encodeNullableSerializableElement(descriptor, 33, DateTimeSerializer, value.cloudTermsDate)
        output.encodeNullableSerializableElement(descriptor, 34, DateTimeSerializer, value.donationTermsDate)
        output.encodeBooleanElement(
            descriptor,
            35,
            value.isHapticsEnabled
        )
        output.encodeBooleanElement(
            descriptor,
            36,
            value.isSoundEffectEnabled
        )
        output.encodeSerializableElement(descriptor, 37, SettingsDto.childSerializers[37] as KSerializer<Any?>, value.recentSounds)
        output.encodeSerializableElement(descriptor, 38, SettingsDto.childSerializers[38] as KSerializer<Any?>, value.themePalette)
        // The last element written; endStructure must come after it and after every other element.
        output.encodeSerializableElement(descriptor, 39, SettingsDto.childSerializers[39] as KSerializer<Any?>, value.metadata)
        output.endStructure(descriptor)
    }

    /**
     * Calls decodeElementIndex in a loop until it returns DECODE_DONE, storing each element in a
     * typed local and recording its bit, then builds SettingsDto. An element absent from the input
     * keeps the local's starting value (null, 0, false or 0f) and leaves its bit clear. An index
     * outside 0 to 39 raises UnknownFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SettingsDto {
        // One bit per element that was read: elements 0..31 in bitMask0, 32..39 in bitMask1
        var bitMask0 = 0
        // Element i below 32 sets 1 shl i in bitMask0; for example, element 13 sets 8192. Element
        // 32 + k sets 1 shl k in bitMask1, so element 39 sets 0x80.
        var bitMask1 = 0
        // Reference-typed locals start as null even for required keys such as user_id, and they
        // stay null with a clear bit if the key never arrives.
        var userId: String? = null
        var replicationRevision: String? = null
        // Primitive locals start at zero or false. Only the mask bit shows whether a 0 or false
        // was actually read or never present.
        var schemaVersion = 0
        var createdAt: DateTime? = null
        var modifiedAt: DateTime? = null
        var receivedAt: String? = null
        var deleted = false
        var theme: String? = null
        var analyticsId: String? = null
        var font: String? = null
        var layout: String? = null
        var didCompleteOnboarding = false
        var isAnalyticsEnabled = false
        var firstWeekday: Int? = null
        var durationPresets: List<TimeDeltaDto>? = null
        var recentSymbols: List<String>? = null
        var recentTimezones: List<String>? = null
        var alertSound: String? = null
        var allDayDefaultAlerts: List<AlertDto>? = null
        var displayedSurveys: List<String>? = null
        var initialBuild: Int? = null
        var installationDate: String? = null
        var isCalendarAlertEnabled = false
        var isIconAnalyticsEnabled = false
        var isReminderAlertEnabled = false
        var proProvider: String? = null
        var timedDefaultAlerts: List<AlertDto>? = null
        // The 0f start for wake_up_time is indistinguishable from a decoded 0.0 except by bit 27
        // of bitMask0 (134217728).
        var wakeUpTime = 0f
        var dailyEnergyLevels: List<Int>? = null
        var isEnergyMonitorEnabled = false
        var allowsPopups = false
        var allowsSurveys = false
        var aiTermsDate: DateTime? = null
        var cloudTermsDate: DateTime? = null
        var donationTermsDate: DateTime? = null
        var isHapticsEnabled = false
        var isSoundEffectEnabled = false
        var recentSounds: List<String>? = null
        var themePalette: List<String>? = null
        // The local's type allows null map values, matching the Map<String,String?> cast in case
        // 39.
        var metadata: Map<String,String?>? = null
        
        // The composite decoder opened here must be ended with endStructure once the loop has
        // finished.
        val input = decoder.beginStructure(descriptor)
        // The labelled loop lets the DECODE_DONE branch leave the loop from inside the when.
        loop@ while(true) {
            // Returns the next element's index in input order. If a key appears twice, its branch
            // runs twice; for primitives the later value replaces the earlier one, and the bit is
            // simply set again.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    userId = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    replicationRevision = input.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    schemaVersion = input.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // Serializable elements pass the current local as previousValue. It is null on
                    // the first read and holds the earlier result if the same key repeats.
                    createdAt = input.decodeSerializableElement(descriptor, 3, DateTimeSerializer, createdAt)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    modifiedAt = input.decodeNullableSerializableElement(descriptor, 4, DateTimeSerializer, modifiedAt)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    receivedAt = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), receivedAt)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    // Boolean branches set the bit before reading. If decodeBooleanElement throws,
                    // the exception leaves deserialize, so this order does not change the result.
                    val tmp = bitMask0 or 64
                    bitMask0 = tmp
                    deleted = input.decodeBooleanElement(descriptor, 6)
                }
                7 -> {
                    theme = input.decodeStringElement(descriptor, 7)
                    bitMask0 = bitMask0 or 128
                }
                8 -> {
                    analyticsId = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), analyticsId)
                    bitMask0 = bitMask0 or 256
                }
                9 -> {
                    font = input.decodeStringElement(descriptor, 9)
                    bitMask0 = bitMask0 or 512
                }
                10 -> {
                    layout = input.decodeStringElement(descriptor, 10)
                    bitMask0 = bitMask0 or 1024
                }
                11 -> {
                    val tmp = bitMask0 or 2048
                    bitMask0 = tmp
                    didCompleteOnboarding = input.decodeBooleanElement(descriptor, 11)
                }
                12 -> {
                    val tmp = bitMask0 or 4096
                    bitMask0 = tmp
                    isAnalyticsEnabled = input.decodeBooleanElement(descriptor, 12)
                }
                13 -> {
                    firstWeekday = input.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), firstWeekday)
                    bitMask0 = bitMask0 or 8192
                }
                14 -> {
                    // The nullable decode returns Any?, so the value is cast back to
                    // List<TimeDeltaDto>?. The cast is unchecked for the element type; its
                    // correctness depends on entry 14 producing TimeDeltaDto items.
                    durationPresets = input.decodeNullableSerializableElement(descriptor, 14, SettingsDto.childSerializers[14] as KSerializer<Any>, durationPresets) as List<TimeDeltaDto>?
                    bitMask0 = bitMask0 or 16384
                }
                15 -> {
                    // childSerializers entries are untyped, so each decoded list is cast back to
                    // its element type; generics are erased, so only the List part is checked at
                    // run time.
                    recentSymbols = input.decodeSerializableElement(descriptor, 15, SettingsDto.childSerializers[15], recentSymbols) as List<String>
                    bitMask0 = bitMask0 or 32768
                }
                16 -> {
                    recentTimezones = input.decodeSerializableElement(descriptor, 16, SettingsDto.childSerializers[16], recentTimezones) as List<String>
                    bitMask0 = bitMask0 or 65536
                }
                17 -> {
                    alertSound = input.decodeStringElement(descriptor, 17)
                    bitMask0 = bitMask0 or 131072
                }
                18 -> {
                    allDayDefaultAlerts = input.decodeSerializableElement(descriptor, 18, SettingsDto.childSerializers[18], allDayDefaultAlerts) as List<AlertDto>
                    bitMask0 = bitMask0 or 262144
                }
                19 -> {
                    displayedSurveys = input.decodeSerializableElement(descriptor, 19, SettingsDto.childSerializers[19], displayedSurveys) as List<String>
                    bitMask0 = bitMask0 or 524288
                }
                20 -> {
                    initialBuild = input.decodeNullableSerializableElement(descriptor, 20, Int.serializer(), initialBuild)
                    bitMask0 = bitMask0 or 1048576
                }
                21 -> {
                    installationDate = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), installationDate)
                    bitMask0 = bitMask0 or 2097152
                }
                22 -> {
                    val tmp = bitMask0 or 4194304
                    bitMask0 = tmp
                    isCalendarAlertEnabled = input.decodeBooleanElement(descriptor, 22)
                }
                23 -> {
                    val tmp = bitMask0 or 8388608
                    bitMask0 = tmp
                    isIconAnalyticsEnabled = input.decodeBooleanElement(descriptor, 23)
                }
                24 -> {
                    val tmp = bitMask0 or 16777216
                    bitMask0 = tmp
                    isReminderAlertEnabled = input.decodeBooleanElement(descriptor, 24)
                }
                25 -> {
                    proProvider = input.decodeNullableSerializableElement(descriptor, 25, String.serializer(), proProvider)
                    bitMask0 = bitMask0 or 33554432
                }
                26 -> {
                    timedDefaultAlerts = input.decodeSerializableElement(descriptor, 26, SettingsDto.childSerializers[26], timedDefaultAlerts) as List<AlertDto>
                    bitMask0 = bitMask0 or 67108864
                }
                27 -> {
                    wakeUpTime = input.decodeFloatElement(descriptor, 27)
                    bitMask0 = bitMask0 or 134217728
                }
                28 -> {
                    dailyEnergyLevels = input.decodeSerializableElement(descriptor, 28, SettingsDto.childSerializers[28], dailyEnergyLevels) as List<Int>
                    bitMask0 = bitMask0 or 268435456
                }
                29 -> {
                    val tmp = bitMask0 or 536870912
                    bitMask0 = tmp
                    isEnergyMonitorEnabled = input.decodeBooleanElement(descriptor, 29)
                }
                30 -> {
                    val tmp = bitMask0 or 1073741824
                    bitMask0 = tmp
                    allowsPopups = input.decodeBooleanElement(descriptor, 30)
                }
                31 -> {
                    // Element 31 uses the sign bit: 1 shl 31 equals Int.MIN_VALUE. So if all of
                    // elements 0 to 31 are read, bitMask0 equals -1.
                    val tmp = bitMask0 or Int.MIN_VALUE
                    bitMask0 = tmp
                    allowsSurveys = input.decodeBooleanElement(descriptor, 31)
                }
                32 -> {
                    aiTermsDate = input.decodeNullableSerializableElement(descriptor, 32, DateTimeSerializer, aiTermsDate)
                    // Index 32 no longer fits in a 32-bit Int, so counting restarts at bit 0 of
                    // bitMask1: 32 sets 0x1, 33 sets 0x2, and so on up to 39 setting 0x80.
                    bitMask1 = bitMask1 or 0x00000001
                }
                33 -> {
                    cloudTermsDate = input.decodeNullableSerializableElement(descriptor, 33, DateTimeSerializer, cloudTermsDate)
                    bitMask1 = bitMask1 or 0x00000002
                }
                34 -> {
                    donationTermsDate = input.decodeNullableSerializableElement(descriptor, 34, DateTimeSerializer, donationTermsDate)
                    bitMask1 = bitMask1 or 0x00000004
                }
                35 -> {
                    val tmp = bitMask1 or 0x00000008
                    bitMask1 = tmp
                    isHapticsEnabled = input.decodeBooleanElement(descriptor, 35)
                }
                36 -> {
                    val tmp = bitMask1 or 0x00000010
                    bitMask1 = tmp
                    isSoundEffectEnabled = input.decodeBooleanElement(descriptor, 36)
                }
                37 -> {
                    recentSounds = input.decodeSerializableElement(descriptor, 37, SettingsDto.childSerializers[37], recentSounds) as List<String>
                    bitMask1 = bitMask1 or 0x00000020
                }
                38 -> {
                    themePalette = input.decodeSerializableElement(descriptor, 38, SettingsDto.childSerializers[38], themePalette) as List<String>
                    bitMask1 = bitMask1 or 0x00000040
                }
                39 -> {
                    // The map may hold null values, so the cast keeps String? for values while
                    // keys are non-null Strings.
                    metadata = input.decodeSerializableElement(descriptor, 39, SettingsDto.childSerializers[39], metadata) as Map<String,String?>
                    bitMask1 = bitMask1 or 0x00000080
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Runs only after DECODE_DONE. An exception inside the loop skips this call and propagates
        // to the caller without a SettingsDto being built.
        input.endStructure(descriptor)

        // Arguments are positional: the two masks come first, then the 40 values in index order.
        // The constructor's parameter list must match that order exactly, or values would land in
        // the wrong properties without any error when their types happen to line up.
        return SettingsDto(
            bitMask0,
            bitMask1,
            userId,
            replicationRevision,
            schemaVersion,
            createdAt,
            modifiedAt,
            receivedAt,
            deleted,
            theme,
            analyticsId,
            font,
            layout,
            didCompleteOnboarding,
            isAnalyticsEnabled,
            firstWeekday,
            durationPresets,
            recentSymbols,
            recentTimezones,
            alertSound,
            allDayDefaultAlerts,
            displayedSurveys,
            initialBuild,
            installationDate,
            isCalendarAlertEnabled,
            isIconAnalyticsEnabled,
            isReminderAlertEnabled,
            proProvider,
            timedDefaultAlerts,
            wakeUpTime,
            dailyEnergyLevels,
            isEnergyMonitorEnabled,
            allowsPopups,
            allowsSurveys,
            aiTermsDate,
            cloudTermsDate,
            donationTermsDate,
            isHapticsEnabled,
            isSoundEffectEnabled,
            recentSounds,
            themePalette,
            metadata
        )
    }

    /**
     * Returns one serializer per element in index order; the descriptor uses these for its element
     * descriptors. Nullable elements wrap theirs with .nullable; for example, index 4 modified_at
     * uses DateTimeSerializer.nullable, while index 3 created_at uses the plain
     * DateTimeSerializer. Collection elements reuse the SettingsDto.childSerializers entry at the
     * same index, and index 14 is additionally made nullable to match the nullable decode in
     * deserialize.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), Int.serializer(), DateTimeSerializer, DateTimeSerializer.nullable, String.serializer().nullable, Boolean.serializer(), String.serializer(), String.serializer().nullable, String.serializer(), String.serializer(), Boolean.serializer(), Boolean.serializer(), Int.serializer().nullable, (SettingsDto.childSerializers[14] as KSerializer<Any>).nullable, SettingsDto.childSerializers[15], SettingsDto.childSerializers[16], String.serializer(), SettingsDto.childSerializers[18], SettingsDto.childSerializers[19], Int.serializer().nullable, String.serializer().nullable, Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), String.serializer().nullable, SettingsDto.childSerializers[26], Float.serializer(), SettingsDto.childSerializers[28], Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), DateTimeSerializer.nullable, DateTimeSerializer.nullable, DateTimeSerializer.nullable, Boolean.serializer(), Boolean.serializer(), SettingsDto.childSerializers[37], SettingsDto.childSerializers[38], SettingsDto.childSerializers[39])
}
