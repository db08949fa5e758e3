/*
 * Turns in-memory data into a fetch result, and kind decides how the data is read: 0 a Bitmap, 1 a
 * byte array, 2 a ByteBuffer, any other value a Drawable. Image kinds return an ImageFetchResult,
 * and byte kinds return a SourceFetchResult backed by the request's file system. Every result is
 * tagged DataOrigin.MEMORY. The cast in each case throws ClassCastException if kind and data
 * disagree.
 */
package app.fetch;

import okio.Buffer;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;

import image.Image;
import image.Images;

import decode.ByteBufferMetadata;
import decode.DataOrigin;
import decode.SourceData;

import ui.DrawableBitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import request.OptionsUtils;
import request.RequestOptions;

import size.Precision;

import util.BitmapUtils;

import java.nio.ByteBuffer;

public final class ResultFetcher implements Fetcher {
    public final Object data;
    public final RequestOptions request;
    public final int kind;

    public ResultFetcher(Object data, RequestOptions request, int kind) {
        this.kind = kind;
        this.data = data;
        this.request = request;
    }

    @Override
    public final Object fetch() {
        switch (this.kind) {
            case 0: {
                Resources res = this.request.context.getResources();
                // The bitmap is wrapped with the app's resources, so the drawable takes its
                // density from them.
                Bitmap data = (Bitmap) this.data;
                Image image = Images.fromDrawable(new BitmapDrawable(res, data));
                return new ImageFetchResult(image,
                        false,
                        DataOrigin.MEMORY);
            }
            case 1: {
                Buffer buf = new Buffer();
                // Buffer.write copies the array, so later changes to the caller's array do not
                // reach this result.
                buf.write((byte[]) this.data);
                SourceData fetchResult = new SourceData(buf,
                        this.request.fileSystem,
                        null);
                return new SourceFetchResult(fetchResult,
                        null,
                        DataOrigin.MEMORY);
            }
            case 2: {
                ByteBuffer buffer = (ByteBuffer) this.data;
                // The slice inside ByteBufferSource reads from the buffer's current position
                // without moving it, and the same buffer is also handed to ByteBufferMetadata.
                BufferedSource source = Okio.buffer(new ByteBufferSource(buffer));
                FileSystem decoder = this.request.fileSystem;
                SourceData fetchResult = new SourceData(source,
                        decoder,
                        new ByteBufferMetadata(buffer));

                return new SourceFetchResult(fetchResult,
                        null,
                        DataOrigin.MEMORY);
            }
            default: {
                Bitmap.Config[] configs = BitmapUtils.CONFIGS;
                Drawable data = (Drawable) this.data;
                boolean isVector = false;
                // Platform and compat vector drawables are both rasterized at the request's size
                // and scale, and the last flag is true only for inexact precision.
                if ((data instanceof VectorDrawable) || (data instanceof VectorDrawableCompat)) {
                    isVector = true;
                }
                if (isVector) {
                    Bitmap.Config config = OptionsUtils.getBitmapConfig(this.request);
                    Bitmap bitmap =
                            DrawableBitmaps.toBitmap(data,
                                    config,
                                    this.request.size,
                                    this.request.scale,
                                    this.request.precision == Precision.INEXACT);
                    Resources resources = this.request.context.getResources();
                    data = new BitmapDrawable(resources, bitmap);
                }
                Image image = Images.fromDrawable(data);

                // isVector reports whether the drawable was converted to a bitmap above.
                return new ImageFetchResult(image, isVector,
                        DataOrigin.MEMORY);
            }
        }
    }
}
