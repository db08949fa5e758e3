/*
 * Wraps a target object and an integer kind as a no-argument function whose invoke casts the
 * target to the type that kind expects, runs one piece of work on it and returns its result or
 * Unit. Kind 0 is the largest path: a bounds-only pass reads size and MIME type, and EXIF
 * orientation is read for JPEG, WebP, HEIC and HEIF. Sample size and density scaling then come
 * from a packed target size, and the decoded bitmap is flipped or rotated before being wrapped in
 * a drawable. Kinds 9 and 18 do their work under a lock, kind 24 rejects cyclic prerequisites
 * before its bracketed database calls, and kind 25 cancels jobs and runs one statement in a
 * similar bracket.
 */
package app.thunk

import account.presentation.AccountViewModel

import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.lifecycle.S_2
import androidx.lifecycle.g0_2

import app.home.PlannerViewModel

import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.gms.internal.play_billing.r0_2

import d0.C0_2
import d0.x0_2

import io.ktor.utils.io.H_2
import io.sentry.o1_2
import io.sentry.p2_2

import java.util.HashSet

import org.joda.time.DateTime

import app.tasks2.f0_2

import X.I0_2
import d0.P
import d0.T
import d0.a
import d0.d
import d0.e
import d0.f
import d0.g
import d0.h
import d0.j
import d0.k
import d0.l
import d0.m
import d0.p0
import d0.r
import m0.n
import n0.d
import v0.a
import v0.c
import v0.e
import v0.f
import r.v

/**
 * Target is cast again on every call, so a target whose type does not match what kind expects
 * fails with ClassCastException at invoke time, not at construction.
 */
class DispatchingThunk(
    val target: Any?,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Kinds outside 0 to 28, negatives included, all fall through to the final branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val options = BitmapFactory.Options()
            val decoder = this.target as W3.e_2
            // After each read below, the o field of catchingSource is checked, so a throwable it
            // recorded is rethrown instead of trusting a partial decode.
            val catchingSource = F3.b_2((decoder.d as W3.o_2).h0(), 1)
            val sourceResult = Mb.b_2.c(catchingSource)
            options.inJustDecodeBounds = true
            // The bounds pass and the EXIF read each use their own Mb.C_2 wrapper of sourceResult;
            // only the final decode reads sourceResult itself.
            val boundsResult = Mb.b_2.c(Mb.C_2(sourceResult))
            // With inJustDecodeBounds set, no pixels are returned; only outWidth, outHeight,
            // outMimeType and outConfig are filled, and the sizing steps below depend on them.
            BitmapFactory.decodeStream(Mb.h_2(boundsResult, 1), null, options)
            catchingSource.o?.let { throw it }
            // Cleared so the later decodeStream call on the same options produces a bitmap.
            options.inJustDecodeBounds = false
            val mime = options.outMimeType
            // Only these formats carry an EXIF orientation that is applied after decoding
            val exifRotation = when (mime) {
                "image/jpeg", "image/webp", "image/heic", "image/heif" -> {
                    val exifResult = Mb.b_2.c(Mb.C_2(sourceResult))
                    val exif = n2.g_2(F3.h_2(Mb.h_2(exifResult, 1), 1))
                    val flipAttribute = exif.c("Orientation")
                    // A missing tag or a value that fails to parse falls back to 1, so the image
                    // gets no flip and 0 degrees.
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 mirror the image, and the mirror is combined with
                    // the rotation below, so 4 becomes flip plus 180 and 7 becomes flip plus 90.
                    val flipX = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exif.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exif.f)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // The flag is read back as exifRotation.a and the degrees as exifRotation.b;
                    // orientation 6 gives no flip and 90, orientation 5 gives flip and 270.
                    W3.k_2(flipX, when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    })
                }
                else -> W3.k_2.c
            }
            catchingSource.o?.let { throw it }
            options.inMutable = false
            val imageOptions = decoder.b
            if (T3.m_2.e(imageOptions, d4.i.c) as ColorSpace? != null) {
                options.inPreferredColorSpace = T3.m_2.e(imageOptions, d4.i.c) as ColorSpace?
            }
            options.inPremultiplied = T3.m_2.e(imageOptions, d4.i.d) as Boolean
            var config = T3.m_2.e(imageOptions, d4.i.b) as Bitmap.Config?
            if ((exifRotation.a || exifRotation.b > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // JPEG has no alpha channel, so when the d4.i.g option is true an ARGB_8888 request
            // drops to RGB_565.
            if (T3.m_2.e(imageOptions, d4.i.g) as Boolean && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // A source whose bounds pass reported RGBA_F16 keeps that format unless HARDWARE was
            // requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            // Non-positive bounds mean the first pass did not learn the size, and the else branch
            // then decodes at full size without scaling.
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees the sides are swapped so the target is compared with the
                // image as shown; a 3000x4000 source rotated 90 is measured as 4000x3000.
                val width = if (exifRotation.b != 90 && exifRotation.b != 270) outWidth else outHeight
                val height = if (exifRotation.b != 90 && exifRotation.b != 270) outHeight else outWidth
                val packedResult = r0_2.G(width, height, imageOptions.b, imageOptions.c, T3.m_2.e(imageOptions, d4.h_2.b) as e4.h_2?)
                // The high 32 bits hold the target width, the low 32 bits the target height
                val scaledWidth = (packedResult shr 32).toInt()
                val scaledHeight = (packedResult and 0xffffffffL).toInt()
                // highestOneBit rounds each ratio down to a power of two: 4000x3000 against a
                // 1000x1000 target gives 4 and 2, and an image smaller than the target gives 0.
                val widthFactor = Integer.highestOneBit(width / scaledWidth)
                val heightFactor = Integer.highestOneBit(height / scaledHeight)
                // In that example ordinal 0 takes 2, so both sides stay at least the target after
                // sampling, and ordinal 1 takes 4, so both sides fit within it.
                var sampleSize = when (imageOptions.c.ordinal) {
                    0 -> minOf(widthFactor, heightFactor)
                    1 -> maxOf(widthFactor, heightFactor)
                    else -> throw L4.b_2()
                }
                // A 0 from a small image is raised to 1, which requests no downsampling.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                // With sample 2 the image is 2000x1500, giving 0.5 and about 0.667, and ordinal 0
                // keeps 0.667 for 1333x1000; with sample 4, ordinal 1 gets 1.0 and 1.333 and keeps
                // 1.0 for 1000x750.
                val widthScale = scaledWidth / (width / sampleSize.toDouble())
                val heightScale = scaledHeight / (height / sampleSize.toDouble())
                var scale = when (imageOptions.c.ordinal) {
                    0 -> maxOf(widthScale, heightScale)
                    1 -> minOf(widthScale, heightScale)
                    else -> throw L4.b_2()
                }
                // INEXACT requests never enlarge the image beyond its sampled size.
                if (imageOptions.d == e4.d_2.INEXACT && scale > 1.0) {
                    scale = 1.0
                }
                val unscaled = scale == 1.0
                options.inScaled = !unscaled
                // The decoder scales by inTargetDensity over inDensity, so one side is pinned at
                // Int.MAX_VALUE and the other derived via B9.a.O from the scale, keeping the ratio
                // as precise as Int allows.
                if (!unscaled) {
                    if (scale > 1.0) {
                        options.inDensity = B9.a.O(Int.MAX_VALUE / scale)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = B9.a.O(Int.MAX_VALUE * scale)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }
            // use closes sourceResult once the pixel decode ends, whether it succeeds or throws.
            var decodedBitmap = sourceResult.use { BitmapFactory.decodeStream(Mb.h_2(it, 1), null, options) }
            catchingSource.o?.let { throw it }
            if (decodedBitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            val context = imageOptions.a
            // Tags the bitmap with the display density of imageOptions.a, so the BitmapDrawable
            // built below, which compares bitmap and display density, does not rescale it.
            decodedBitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
            if (exifRotation.a || exifRotation.b > 0) {
                val matrix = Matrix()
                val centerX = decodedBitmap.width / 2f
                val centerY = decodedBitmap.height / 2f
                // The mirror is applied before the rotation, both about the bitmap centre.
                if (exifRotation.a) matrix.postScale(-1f, 1f, centerX, centerY)
                if (exifRotation.b > 0) matrix.postRotate(exifRotation.b.toFloat(), centerX, centerY)
                // A 400x300 bitmap rotated 90 degrees about (200,150) maps to x 50..350 and y
                // -50..350, so the matrix is shifted by (-50, 50) to fill the 300x400 output.
                RectF(0f, 0f, decodedBitmap.width.toFloat(), decodedBitmap.height.toFloat()).run {
                    matrix.mapRect(this)
                    if (left != 0f || top != 0f) matrix.postTranslate(-left, -top)
                }
                // 90 and 270 degrees swap the output width and height, and a null config falls
                // back to ARGB_8888.
                val rotatedBitmap = if (exifRotation.b == 90 || exifRotation.b == 270) {
                    Bitmap.createBitmap(decodedBitmap.height, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(decodedBitmap.width, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(rotatedBitmap).drawBitmap(decodedBitmap, matrix, W3.m_2.a)
                // Only rotatedBitmap is used after this point, since the source has been drawn and
                // recycled.
                decodedBitmap.recycle()
                decodedBitmap = rotatedBitmap
            }
            val originalPainter = T3.m_2.c(BitmapDrawable(context.getResources(), decodedBitmap))
            // The flag is true when the decode was sampled or density-scaled, that is when the
            // pixel size differs from the source.
            W3.i(originalPainter, options.inSampleSize > 1 || options.inScaled)
        }
        1 -> (this.target as I0_2).m.c()
        2 -> (this.target as androidx.compose.material3.adaptive.layout.b_2).n.c()
        3 -> (this.target as Z.c_2).run { b(app.tasks.U_2.P(a_2)) }
        4 -> (this.target as PlannerViewModel).dataSource.load()
        5 -> a0.k_2(this.target as a0.l_2)
        // Only an exact 1.0 maps to Visible; 0.99 or any other value gives Hidden.
        6 -> ((this.target as a0.k_2).a.e() as Number).toFloat().run { if (this == 1.0f) a0.l_2.Visible else a0.l_2.Hidden }
        7 -> S_2.h(this.target as g0_2)
        8 -> (this.target as AccountViewModel).currentDate.value as DateTime
        9 -> (this.target as C0_2).run {
            // A() runs while c is held, and the check raises once u is at ShuttingDown or lower,
            // so no awaiter is handed out after that.
            val frame = synchronized(c) {
                val awaiter = A()
                if ((u.value as x0_2) <= x0_2.ShuttingDown) {
                    throw Ua.C_2.a("Recomposer shutdown; frame clock awaiter will never resume", e)
                }
                awaiter
            }
            // The awaiter, if A() returned one, is resumed only after c is released, so the code
            // it resumes does not run while the lock is held.
            frame?.resumeWith(Result.success(Unit))
            Unit
        }
        10 -> {
            // Passes true and NOT_DETERMINED to the stored two-argument function and discards its
            // result.
            @Suppress("UNCHECKED_CAST")
            (this.target as Function2<Any?, Any?, Any?>).invoke(true, r6.g_2.NOT_DETERMINED)
            Unit
        }
        11 -> {
            (this.target as o4.b_2).l()
            Unit
        }
        // Yields null when the packed value in c equals the fixed constant or v0.e_2.e accepts it,
        // so callers must handle a missing shader.
        12 -> (this.target as j1.b_2).run {
            when {
                (c.value as v0.e_2).a != 9205357640488583168L && !v0.e_2.e((c.value as v0.e_2).a) -> {
                    a.createShader_uvyYCjk((c.value as v0.e_2).a)
                }
                else -> null
            }
        }
        13 -> (this.target as j7.C_2).c.value as String
        14 -> (this.target as n8.l_2).d()
        15 -> {
            @Suppress("UNCHECKED_CAST")
            kotlin.jvm.internal.m_2.k(this.target as Array<Any?>)
        }
        // An unset p fails with IllegalArgumentException before m.f is called.
        16 -> (this.target as m0.b_2).run {
            m.f(this, p ?: throw IllegalArgumentException("Value should be initialized"))
        }
        17 -> {
            val bundle = F0.c_2.r()
            (this.target as m0.i).n.b(bundle)
            // When n.b added nothing, callers get null instead of an empty container.
            if (!bundle.isEmpty) bundle else null
        }
        18 -> {
            val observer = this.target as n0.u_2
            // Draining repeats while observer.c() returns true, so changes recorded during one
            // pass are picked up by another.
            do {
                synchronized(observer.g) {
                    // synchronized is reentrant, so a nested call from inside scope.a on the same
                    // thread finds the c flag set and skips the drain; finally clears the flag
                    // even when a callback throws.
                    if (!observer.c) {
                        observer.c = true
                        try {
                            val scopes = observer.f
                            val content = scopes.m
                            val size = scopes.o
                            for (index in 0 until size) {
                                val scope = content[index] as n0.t_2
                                val changed = scope.g
                                val elements = changed.b
                                val metadata = changed.a_2
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        // Each Long holds eight one-byte slot markers, lowest byte
                                        // first.
                                        var bitmask = metadata[group]
                                        // Skips groups in which no slot is occupied
                                        if (((bitmask.inv() shl 7) and bitmask and -9187201950435737472L) != -9187201950435737472L) {
                                            // Before lastGroup this yields 8; at lastGroup, (group
                                            // - lastGroup).inv() is -1, whose top bit gives 1, so
                                            // only 7 slots are scanned. With a metadata size of 3,
                                            // group 0 scans 8 slots and group 1 scans 7.
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                // A marker below 128 has its high bit clear, which
                                                // marks an occupied slot; its element sits at group
                                                // times 8 plus slot.
                                                if ((bitmask and 0xffL) < 128L) {
                                                    scope.a.invoke(elements[(group shl 3) + slot])
                                                }
                                                bitmask = bitmask shr 8
                                            }
                                            // Only the last group scans fewer than 8 slots, so
                                            // this ends the walk after it.
                                            if (slots != 8) {
                                                break
                                            }
                                        }
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Runs for every scope after its elements reach scope.a, including
                                // scopes with empty metadata.
                                changed.b()
                            }
                        } finally {
                            observer.c = false
                        }
                    }
                }
            } while (observer.c())
            Unit
        }
        19 -> n4.a(this.target as DrawablePainter)
        20 -> {
            (this.target as Ua.j0_2).p0()
            Unit
        }
        21 -> (this.target as q8.d_2).a()
        22 -> (this.target as p7.u_2).f.value as Boolean
        23 -> (this.target as pb.d_2).run {
            rb.b_2(aa.i.y("kotlinx.serialization.Polymorphic", rb.c_2.d, arrayOf<rb.g_2>(), n0.s_2(this, 4)), a)
        }
        24 -> (this.target as q3.p_2).run {
            // The continuation counts as cyclic when any entry copied from h appears in the set
            // from q3.p_2.T, and the scan stops at the first hit.
            var cyclic = false
            val set = HashSet<String>()
            set.addAll(h)
            val prerequisites = q3.p_2.T(this)
            val iterator = set.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    set.removeAll(h)
                    break
                }
                if (prerequisites.contains(iterator.next())) {
                    cyclic = true
                    break
                }
            }
            if (cyclic) throw IllegalStateException("WorkContinuation has cycles ($this)")
            val workManager = d
            val database = workManager.e
            // c and j bracket the two calls: o runs only after both return, and j runs in finally
            // even when they throw.
            database.c()
            val scheduled = try {
                t0.a.d(database, workManager.d, this)
                val result = z3.a.a(this)
                database.o()
                result
            } finally {
                database.j()
            }
            // The follow-up call gets the three workManager fields only when z3.a.a returned true.
            if (scheduled) q3.j_2.b(workManager.d, workManager.e, workManager.g)
            Unit
        }
        25 -> (this.target as q3.s_2).run {
            val context = c
            // On API 34 and above t3.a.b(context) is cancelled first; then each job listed by
            // t3.c_2.c is cancelled by id, and a null or empty list skips that step.
            if (Build.VERSION.SDK_INT >= 34) t3.a.b(context).cancelAll()
            val scheduler = context.getSystemService("jobscheduler") as JobScheduler?
            t3.c_2.c(context, scheduler)?.takeUnless { it.isEmpty() }?.let { infos ->
                infos.forEach { t3.c_2.b(scheduler, it.getId()) }
            }
            val workDatabase = e
            val workSpecDao = workDatabase.v()
            // The span exists only when o1_2.c() is non-null, and every later span call is
            // null-safe.
            val span = o1_2.c()?.w("db.sql.room", "androidx.work.impl.model.WorkSpecDao")
            workSpecDao.a_2.b()
            // The object from m.a() goes back to m.o in the outer finally whether or not the inner
            // block throws.
            val release = workSpecDao.m.a()
            try {
                workSpecDao.a_2.c()
                try {
                    release.z()
                    workSpecDao.a_2.o()
                    // The span is marked OK only after z and o both finish, and y closes it on
                    // every path.
                    span?.b(p2_2.OK)
                } finally {
                    workSpecDao.a_2.j()
                    span?.y()
                }
            } finally {
                workSpecDao.m.o(release)
            }
            q3.j_2.b(d, workDatabase, g)
            Unit
        }
        26 -> (this.target as q8.b_2).run {
            H_2.s(Ua.b0_2.m, Ua.N_2.b, q8.a(c, this, null), 2)
        }
        27 -> r.e_2.n((this.target as Ua.A_2).coroutineContext)
        28 -> (this.target as f0_2).run {
            val state = q
            // A null q stores 0 in r_3; otherwise the number in q.l is widened to Long.
            r_3 = if (state != null) (state.l.value as Number).toLong() else 0L
        }
        else -> (this.target as rb.h_2).run { tb.b0_2.g(this, k) }
    }
}
