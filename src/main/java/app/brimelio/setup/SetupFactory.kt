/*
 * Collects several small strategy and factory implementations in one class, where the integer
 * given at construction decides what construct and createSha512Engine produce, with static helpers
 * in the companion. readNumber narrows a JSON number text step by step from Int to Long to Double,
 * and createSqliteHelper copies a configuration into a SupportOpenHelperWrapper that Sentry then
 * wraps. configureClient changes the given config in place: it fills only the settings the caller
 * left null, derives a release identifier, sets a process-wide flag and adds integrations in a
 * fixed order. isGoogleSigned decides how many known certificates apply and passes them to
 * matchesSignature, which accepts only packages with exactly one signature.
 */
package app.brimelio.setup

import analytics.FileStorage
import analytics.PlatformFlags
import analytics.SortEvent
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Path
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import app.database.NetworkHelper
import app.view.ScreenTracker
import clock.TimeSource
import com.google.android.gms.internal.play_billing.r0_2
import com.google.gson.ToNumberStrategy
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import crypto.CryptoFactory
import db.SupportOpenHelper
import db.SupportOpenHelperConfiguration
import db.SupportOpenHelperFactory
import dbframework.SupportOpenHelperWrapper
import filepath.Buffer
import filepath.DeleteTask
import filepathutil.PathSupport
import integrations.ActivityLifecycleTracker
import integrations.AndroidQueue
import integrations.ConfigLogger
import integrations.ExceptionIntegration
import integrations.LifecycleIntegration
import integrations.NoOpStorage
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.android.sqlite.SentrySupportSQLiteOpenHelper
import jsonerrors.JsonSyntaxException
import jsonstream.JsonReader
import jsonstream.MalformedJsonException
import logging.Logger
import logging.LoggerFactory
import modules.ModuleConfig
import platform.PlatformInfo
import preferences.PreferencesEditor
import replay.ReplayPlugin
import settings.PostHogAndroidConfig
import shutdown.Shutdownable
import silentlog.NopLogger
import startup.MetaPropertiesLoader
import java.io.File
import java.io.FileNotFoundException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.ArrayDeque
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException

// [variant] selects which kind of object the factory methods create.
public class SetupFactory(@JvmField val variant: Int) : PlatformInfo, Shutdownable,
    TimeSource, ToNumberStrategy, SupportOpenHelperFactory, CryptoFactory, ObjectConstructor<Any>,
    LoggerFactory {

    constructor(view: RecyclerView, variant: Int) : this(variant)

    /**
     * The scope is ignored, so every caller gets the same shared NopLogger.NOP object.
     */
    override fun resolveFormat(scope: String): Logger {
        return NopLogger.NOP
    }

    /**
     * Reads the five settings out of configuration and passes them by position to
     * SupportOpenHelperWrapper, so the argument order must match that constructor.
     */
    override fun createSqliteHelper(configuration: SupportOpenHelperConfiguration): SupportOpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        // SentrySupportSQLiteOpenHelper.create wraps the helper so its database work is recorded
        // as Sentry spans, and callers get the wrapper back as a SupportOpenHelper.
        return SentrySupportSQLiteOpenHelper.create(
            SupportOpenHelperWrapper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery),
        )
    }

    /**
     * Tries the narrowest type first, so the boxed type depends on the text: "42" gives Int 42,
     * "3000000000" overflows Int and gives Long, "1.5" or "1e3" fail both integer parses and give
     * Double 1.5 or 1000.0, and "abc" fails all three and ends in JsonSyntaxException.
     */
    @Throws(MalformedJsonException::class)
    override fun readNumber(reader: JsonReader): Number {
        // The token is consumed as text once, and every parse below works on that same string, so
        // the reader advances exactly once whatever the outcome.
        val value = reader.nextString()
        try {
            return value.toInt()
        } catch (ignored: NumberFormatException) {
        }

        try {
            return value.toLong()
        } catch (ignored: NumberFormatException) {
        }

        try {
            val result = value.toDouble()
            if (result.isInfinite() || result.isNaN()) {
                if (!reader.lenient) {
                    throw MalformedJsonException(
                        "JSON forbids NaN and infinities: " + result + "; at path " + reader.getPath(),
                    )
                }
            }
            return result
        } catch (e: NumberFormatException) {
            throw JsonSyntaxException("Cannot parse " + value + "; at path " + reader.getPath(), e)
        }
    }

    override fun isEnabled(): Boolean {
        return  true
    }

    /**
     * Wall-clock milliseconds since the epoch, so values can jump when the device clock is
     * changed.
     */
    override fun currentTime(): Long {
        return System.currentTimeMillis()
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createSha512Engine(provider: Provider?): Any {
        when (this.variant) {
            1 -> {
                return if (provider == null) Cipher.getInstance("SHA-512")
                else Cipher.getInstance("SHA-512", provider)
            }

            2 -> return if (provider == null) KeyPairGenerator.getInstance("SHA-512")
            else KeyPairGenerator.getInstance(
                "SHA-512",
                provider,
            )

            else -> {
                return if (provider == null) java.security.Signature.getInstance("SHA-512")
                else java.security.Signature.getInstance("SHA-512", provider)
            }
        }
    }

    /**
     * Each call returns a new empty container: 23 gives an ArrayDeque, which rejects null
     * elements, 24 a ConcurrentHashMap, which rejects null keys and values, and any other variant,
     * such as 1 or 2, a LinkedTreeMap, which keeps insertion order.
     */
    override fun construct(): Any {
        when (this.variant) {
            23 -> return ArrayDeque<Any>()
            24 -> return ConcurrentHashMap<Any, Any>()
            else -> return LinkedTreeMap<Any, Any>(true)
        }
    }

    override fun shutdown() {
    }

    companion object {
        @JvmField
        var instance: SetupFactory? = null

        /**
         * Copies path as UTF-8 into a fresh Buffer and lets PathSupport.toPath turn it into a
         * DeleteTask, normalizing only when normalize is true.
         */
        @JvmStatic
        fun openSource(path: String, normalize: Boolean): DeleteTask {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return PathSupport.toPath(buffer, normalize)
        }

        /**
         * Uses the file's toString form without normalization, so the path text stays as the File
         * holds it.
         */
        @JvmStatic
        fun open(file: File): DeleteTask {
            return openSource(file.toString(), false)
        }

        /**
         * Builds a fresh Path holding a single straight, unclosed segment from (startX, startY) to
         * (endX, endY).
         */
        @JvmStatic
        fun createLine(
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
        ): Path =
            Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }

        /**
         * Values the caller already set for networkHelper, the queue locations, queue,
         * moduleConfig and releaseIdentifier are kept, while logger, storage, sdkName and
         * sdkVersion can be overwritten here.
         */
        @JvmStatic
        fun configureClient(
            context: Context,
            config: PostHogAndroidConfig,
        ) {
            // Runs first, so every log call later in this method already goes through the
            // ConfigLogger.
            if (config.logger is SortEvent) config.logger =
                ConfigLogger(config, 0)
            val packageInfo = r0_2.Q(context, config)
            // A null packageInfo leaves name and version empty and the version code 0, so the
            // fallback identifier built below becomes "@+0".
            val packageName = packageInfo?.packageName ?: ""

            val versionName =packageInfo?.versionName ?:""
            val longVersionCode: Long = packageInfo?.longVersionCode ?: 0L

            // Empty names and names starting with "android." are left out of the registry.
            if (packageName.isNotEmpty() && !packageName.startsWith("android.")) {
                config.packageRegistry.names.add(packageName)
            }

            // An existing helper is reused; otherwise one is created and written back so later
            // readers of config share the same instance.
            val connectionReceiver: NetworkHelper = config.networkHelper ?: NetworkHelper(context, config)
            config.networkHelper = connectionReceiver

            // getDir creates the directory if missing and Android adds an "app_" prefix to the
            // given name; the two queue files instead sit in the cache directory, which the system
            // may clear.
            val cacheDir = context.getDir("app_brimelio-disk-queue", Context.MODE_PRIVATE)
            val queueFile = File(context.cacheDir, "brimelio-disk-queue")
            val replayQueueFile = File(context.cacheDir, "brimelio-disk-replay-queue")
            // Each elvis keeps a value the caller set and supplies the default only for null.
            config.queueDirectory = config.queueDirectory ?: cacheDir.absolutePath
            config.queueFile = config.queueFile ?: queueFile.absolutePath
            config.replayQueueFile = config.replayQueueFile ?: replayQueueFile.absolutePath
            config.queue = config.queue ?: AndroidQueue(context, config)
            // From API 33 a FileStorage is swapped for NoOpStorage(0); other storage types, and
            // any storage on older versions, stay as the caller set them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (config.storage is FileStorage) config.storage =
                    NoOpStorage(0)
            }
            config.moduleConfig = config.moduleConfig ?: ModuleConfig(context, '\u0000')
            // Only the two wrapper names survive; any other value, null included, is replaced
            // together with the version.
            if (config.sdkName != "brimelio-flutter" && config.sdkName != "brimelio-react-native") {
                config.sdkName = "brimelio-android"
                config.sdkVersion = "3.33.0"
            }
            // Set on PlatformFlags rather than on config, so it is shared by the whole process and
            // the most recent call decides its value.
            PlatformFlags.isReactNative = config.sdkName == "brimelio-react-native"

            val idReleaseIdentifier = "$packageName@$versionName+$longVersionCode"
            val assets = context.assets
            // Yields a list of at most one Properties; a missing asset gives null without logging,
            // any other failure is logged through config.logger and also gives null, and use
            // closes the stream even when load throws.
            val properties: List<Properties>? =
                try {
                    assets.open("brimelio-meta.properties").buffered().use {
                            stream ->
                        Properties().apply {
                            load(stream)
                        }.let { listOf(it) }
                    }
                } catch (ignored: FileNotFoundException) {
                    // File not found, no properties
                    null
                } catch (e: Throwable) {
                    config.logger.log("Failed reading the meta properties: $e.")
                    null
                }

            // Precedence: a non-empty releaseIdentifier set by the caller is kept; otherwise, when
            // properties were loaded, the first non-empty mapid value is taken; when none were
            // loaded, the fallback identifier is used.
            if (config.releaseIdentifier.isNullOrEmpty() && !properties.isNullOrEmpty()) {
                val firstNonNullProguardUUID =
                    properties.firstNotNullOfOrNull {
                        it.getProperty(
                            "io.brimelio.proguard.mapid",
                        )?.takeIf { id -> id.isNotEmpty() }
                    }
                if (!firstNonNullProguardUUID.isNullOrEmpty()) {
                    config.logger.log(
                        "releaseIdentifier found: $firstNonNullProguardUUID",
                    )
                    config.releaseIdentifier = firstNonNullProguardUUID
                }
            } else if (config.releaseIdentifier.isNullOrEmpty()) {
                config.logger.log("releaseIdentifier not found, using fallback: $idReleaseIdentifier")
                config.releaseIdentifier = idReleaseIdentifier
            }
            // This one PreferencesEditor instance is shared by MetaPropertiesLoader and
            // LifecycleIntegration.
            val sdkToolActual = PreferencesEditor(6)
            val screenTimeTracker =
                MetaPropertiesLoader(
                    context,
                    config,
                    sdkToolActual,
                )
            // Integrations are added in this order: meta loader, screen tracker, activity
            // lifecycle tracker, exception integration, lifecycle integration and replay plugin,
            // with the third, fourth and sixth added only under their conditions.
            config.addIntegration(screenTimeTracker)

            val timerBasedTracker = ScreenTracker(config)
            config.addIntegration(timerBasedTracker)

            // With a context that is not an Application the activity tracker is never added,
            // whatever the three capture flags say.
            if (context is Application &&
                (
                    config.captureActivityLifecycle ||
                        config.captureScreenViews ||
                        config.captureAutocapture
                )
            ) {
                val activityLifecycle = ActivityLifecycleTracker(context, config)
                config.addIntegration(activityLifecycle)
            }

            if (config.captureExceptions) {
                val exceptionIntegration = ExceptionIntegration(context, config)
                config.addIntegration(exceptionIntegration)
            }

            val lifecycle =
                LifecycleIntegration(
                    context,
                    config,
                    sdkToolActual,
                )
            config.addIntegration(lifecycle)

            if (config.sessionReplay) {
                val replay = ReplayPlugin(context)
                config.addIntegration(replay)
            }
        }

        /**
         * Returns the first candidate equal to the package's certificate, or null when signatures
         * is null, when there is not exactly one signature, or when no candidate matches; with no
         * candidates passed the result is always null.
         */
        @JvmStatic
        fun matchesSignature(packageInfo: PackageInfo, vararg certificates: EnergyLevelSelected): EnergyLevelSelected? {
            val signatures = packageInfo.signatures
            if (signatures != null) {
                if (signatures.size != 1) {
                    SentryLogcatAdapter.s("GoogleSignatureVerifier", "Package has more than one signature.")
                    return null
                }

                // Candidates are compared by equals against a ListEvent2 built from the signature
                // bytes, so a match depends on that type's equals, and the first match in argument
                // order wins.
                val certificate = ListEvent2(signatures[0].toByteArray())
                for (candidate in certificates) {
                    if (candidate.equals(certificate)) {
                        return candidate
                    }
                }
            }
            return null
        }

        /**
         * Returns whether [packageInfo] is signed with one of the known certificates. For the Play
         * Store and Play services packages all certificates are accepted only when they are
         * installed as (updated) system apps; otherwise only the first certificate is accepted.
         */
        @JvmStatic
        fun isGoogleSigned(packageInfo: PackageInfo?): Boolean {
            // Every package other than the two named ones keeps matchAll true and is checked
            // against every entry of LongEvent.certificates.
            var matchAll = true
            if (packageInfo != null) {
                val packageName = packageInfo.packageName
                if ("com.android.vending" == packageName || "com.google.android.gms" == packageName) {
                    val applicationInfo = packageInfo.applicationInfo
                    // 129 = system app or updated system app flags
                    matchAll = applicationInfo != null && (applicationInfo.flags and 129) != 0
                }
            }
            return packageInfo != null && packageInfo.signatures != null &&
                (
                    if (matchAll) {
                        // The spread operator passes the array's elements as the varargs, whereas
                        // the other branch passes only index 0 and so needs the array to be
                        // non-empty.
                        matchesSignature(packageInfo, *LongEvent.certificates)
                    } else {
                        matchesSignature(
                            packageInfo,
                            LongEvent.certificates[0],
                        )
                    }
                ) != null
        }
    }
}
