/*
 * Runs a list of image header parsers in order against one image source and returns the first real
 * answer: an int where -1 means none, an ImageType where UNKNOWN means none, or a boolean where
 * false means none. Each public method wraps its source in a k_2, l_2 or j_2 callback and passes
 * it to the matching loop: d, h or l. The source is a file descriptor rewinder, an InputStream or
 * a ByteBuffer. After every parser, a finally step runs on the source before the next parser is
 * tried. That step is reset() for streams, rewinder.c() for descriptors and ByteBufferUtil.d for
 * buffers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Holds only static members. Each of the three families (a/b/c, e/f/g and i/j/k) shares one loop
 * and differs only in how the source is handed to the parser.
 */
public final class a_2 {

    /**
     * Read limit in bytes used when marking a stream before its header is parsed.
     */
    public static final int a = 5 * 1024 * 1024;

    /**
     * Callback for d; returning -1 makes d try the next parser.
     */
    public interface k_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback for h; returning UNKNOWN makes h try the next parser.
     */
    public interface l_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * Callback for l; returning false makes l try the next parser.
     */
    public interface j_2 {
        boolean a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * For each parser, builds a new FileInputStream over the descriptor from rewinder.c() and
     * wraps it in a pooled RecyclableBufferedInputStream. No mark is needed because every parser
     * gets its own stream.
     */
    @RequiresApi(21)
    public static int a(
            @NonNull List<ImageHeaderParser> parsers,
            final @NonNull ParcelFileDescriptorRewinder rewinder,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        return d(
                parsers,
                new k_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        // Starts as null so finally can tell whether construction finished. If
                        // rewinder.c() or a constructor throws, release() is skipped but
                        // rewinder.c() still runs.
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.c().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.a(bufferedStream, byteArrayPool);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.release();
                            }
                            // Runs after every parser, including one that threw, before d moves on
                            // or the exception propagates.
                            rewinder.c();
                        }
                    }
                });
    }

    /**
     * Returns -1 for a null stream without consulting any parser. Nothing here closes is, so the
     * caller keeps ownership of it.
     */
    public static int b(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // A stream that already supports mark is used as is. Any other stream is wrapped in RecyclableBufferedInputStream
        // before mark is called.
        final InputStream bufferedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // Marks once, before the first parser, so every reset() in the callback goes back to the
        // same start position.
        bufferedStream.mark(a);

        return d(
                parsers,
                new k_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.a(bufferedStream, byteArrayPool);
                        } finally {
                            // Runs even when the parser throws, so the next parser, or the caller
                            // after the exception, sees the stream at the mark.
                            bufferedStream.reset();
                        }
                    }
                });
    }

    /**
     * Returns -1 for a null buffer. Otherwise the same buffer object goes to each parser in turn,
     * with ByteBufferUtil.d called on it after each one.
     */
    public static int c(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable ByteBuffer buffer,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }

        return d(
                parsers,
                new k_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.c(buffer, byteArrayPool);
                        } finally {
                            com.bumptech.glide.util.ByteBufferUtil.d(buffer);
                        }
                    }
                });
    }

    /**
     * Tries the parsers in list order and stops at the first result other than -1. Example:
     * results -1, 90, 180 return 90, and the third parser never runs. An empty list, or all -1,
     * gives -1. An IOException ends the loop. The size is read once, so the list must not change
     * during the loop.
     */
    public static int d(
            @NonNull List<ImageHeaderParser> parsers, k_2 callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.a(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Same per-parser stream scheme as a, but calls parser.b, which is not given the pool; the
     * pool still backs the wrapper's buffer.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType e(
            @NonNull List<ImageHeaderParser> parsers,
            final @NonNull ParcelFileDescriptorRewinder rewinder,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        return h(parsers,
                new l_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.c().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.b(bufferedStream);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.release();
                            }
                            rewinder.c();
                        }
                    }
                });
    }

    /**
     * Returns UNKNOWN for a null stream. Otherwise it marks once and resets after every parser, as
     * b does.
     */
    @NonNull
    public static ImageHeaderParser.ImageType f(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        // A stream that supports mark is used directly, so its own buffering has to cover the
        // a-byte read limit. Any other stream gets a pooled wrapper.
        final InputStream bufferedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        bufferedStream.mark(a);

        return h(parsers, new l_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.b(bufferedStream);
                } finally {
                    bufferedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike c, takes no ArrayPool because parser.e receives only the buffer. A null buffer gives
     * UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType g(
            @NonNull List<ImageHeaderParser> parsers, final @Nullable ByteBuffer buffer)
            throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        return h(
                parsers,
                new l_2() {
                    @Override
                    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.e(buffer);
                        } finally {
                            com.bumptech.glide.util.ByteBufferUtil.d(buffer);
                        }
                    }
                });
    }

    /**
     * Same loop as d, with UNKNOWN as the value that means no answer. The first other type
     * returned wins, and an empty list yields UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType h(
            @NonNull List<ImageHeaderParser> parsers, l_2 callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType result = callback.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Boolean counterpart of a: each parser gets a freshly built stream over the descriptor.
     */
    @RequiresApi(21)
    public static boolean i(
            @NonNull List<ImageHeaderParser> parsers,
            final @NonNull ParcelFileDescriptorRewinder rewinder,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        return l(
                parsers,
                new j_2() {
                    @Override
                    public boolean a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream bufferedStream = null;
                        try {
                            bufferedStream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.c().getFileDescriptor()),
                                            byteArrayPool);
                            return parser.f(bufferedStream, byteArrayPool);
                        } finally {
                            if (bufferedStream != null) {
                                bufferedStream.release();
                            }
                            rewinder.c();
                        }
                    }
                });
    }

    /**
     * Returns false for a null stream. Otherwise it marks once and resets after every parser.
     */
    public static boolean j(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable InputStream is,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return false;
        }

        final InputStream bufferedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        bufferedStream.mark(a);

        return l(
                parsers,
                new j_2() {
                    @Override
                    public boolean a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.f(bufferedStream, byteArrayPool);
                        } finally {
                            bufferedStream.reset();
                        }
                    }
                });
    }

    /**
     * Returns false for a null buffer. Otherwise the same buffer goes to parser.d for each parser.
     */
    public static boolean k(
            @NonNull List<ImageHeaderParser> parsers,
            final @Nullable ByteBuffer buffer,
            final @NonNull ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return false;
        }

        return l(
                parsers,
                new j_2() {
                    @Override
                    public boolean a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.d(buffer, byteArrayPool);
                        } finally {
                            com.bumptech.glide.util.ByteBufferUtil.d(buffer);
                        }
                    }
                });
    }

    /**
     * Returns true at the first callback that returns true and skips the rest. It returns false
     * only after every parser has said false, or when the list is empty.
     */
    public static boolean l(
            @NonNull List<ImageHeaderParser> parsers, j_2 callback) throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            if (callback.a(parser)) {
                return true;
            }
        }
        return false;
    }
}
