/*
 * Runs one small task per instance, picked by the kind number fixed at construction, and casts the
 * two untyped slots to whatever that kind's case expects. The backup case does all its file and
 * zip work on the thread that calls run. It then posts a DispatchedTask to the main looper,
 * carrying the outcome, the target directory and the context. The scan case builds a result intent
 * from the decoded value and its metadata, may first save the camera frame as a JPEG, and sets
 * that intent on the scan activity. The two remaining cases each make a single call on the first
 * slot.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.journeyapps.barcodescanner.CaptureActivity;

import com.music.vivi.viewmodels.BackupRestoreViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

// The merged Runnable's kinds that the build runs (5: unpacking a backup to restore; 7: a scanned code handed back by the scan screen; 15: a qe3 handed to
// a bw0; 19: a ca5 callback told of a t95 holder not released); the other kinds wait in
// src/pending/java/unnamed/DispatchRunnable.java.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run. Only 5, 7, 15 and 19 have cases, so any other value makes run
     * return without doing anything.
     */
    public final int kind;
    /**
     * Cast per kind: a Context for 5, an a75 for 7, a bw0 for 15 and a t95 for 19.
     */
    public final Object first;
    /**
     * Cast per kind: the backup InputStream for 5, a yf0 for 7, a qe3 for 15 and a ca5 for 19.
     */
    public final Object second;

    /**
     * Each case returns directly. scanImagePath and segmentIndex are used only by kind 7.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        String scanImagePath = null;
        int segmentIndex = 0;
        switch (kind) {
            case 5:
                {
                    // Unpacks a backup archive into "pending_restore" and reports the outcome on the main thread.
                    Context context = (Context) this.first;
                    InputStream backup = (InputStream) this.second;
                    // This is a fixed directory under the app's files dir, so each restore
                    // replaces whatever the previous one left there.
                    File file = new File(context.getFilesDir(), "pending_restore");
                    // Ends as either Unit or the object from createFailure, and is posted to the
                    // main thread in both cases.
                    Object result;
                    finish:
                    {
                        Throwable failure;
                        failed:
                        {
                            File settingsFile;
                            File songDb;
                            try {
                                // deleteRecursively runs on the directory before mkdirs. If mkdirs fails, the
                                // later FileOutputStream throws, and the error becomes the
                                // reported failure.
                                FilesKt.deleteRecursively(file);
                                file.mkdirs();
                                // Only entries named exactly "song.db" and
                                // "settings.preferences_pb" are written, and only to these two
                                // paths.
                                songDb = new File(file, "song.db");
                                settingsFile = new File(file, "settings.preferences_pb");
                            } catch (Throwable e1) {
                                failure = e1;
                                break failed;
                            }
                            Throwable zipError;
                            readFailed:
                            {
                                ZipInputStream zip;
                                Throwable entryError;
                                entryFailed:
                                {
                                    ZipEntry entry;
                                    try {
                                        // ZipInputStream's constructor throws NullPointerException
                                        // for a null stream. That lands in zipError, closeFinally
                                        // on the null backup then does nothing, and the
                                        // NullPointerException becomes the reported failure.
                                        zip = new ZipInputStream(backup);
                                        entry = null;
                                        try {
                                            try {
                                                // Any Exception from getNextEntry is swallowed and
                                                // leaves entry null. An example is a ZipException
                                                // for data that is not a zip. The loop then ends at
                                                // once, and the archive counts as empty, giving "No
                                                // backup entries found in archive".
                                                entry = zip.getNextEntry();
                                            } catch (Exception ignored) {
                                            }
                                        } catch (Throwable err) {
                                            // Only a Throwable that is not an Exception, such as
                                            // an Error, reaches this catch, because the inner
                                            // catch takes every Exception.
                                            entryError = err;
                                            break entryFailed;
                                        }
                                    } catch (Throwable err) {
                                        zipError = err;
                                        break readFailed;
                                    }
                                    // Each flag becomes 1 only after its file is fully copied and
                                    // closed. A second entry with the same name truncates that
                                    // file and writes it again.
                                    int hasSong = 0;
                                    int hasSettings = 0;
                                    while (true) {
                                        if (entry != null) {
                                            entryDone:
                                            {
                                                FileOutputStream songOut;
                                                entryWrite:
                                                {
                                                    FileOutputStream settingsOut;
                                                    try {
                                                        Timber.Forest.tag("RESTORE");
                                                        Timber.Forest.d("Found zip entry: " + entry.getName());
                                                        String name = entry.getName();
                                                        // Names are compared whole, so an entry inside a
                                                        // folder, such as "backup/song.db", is skipped.
                                                        if (!Intrinsics.areEqual(name, "settings.preferences_pb")) {
                                                            if (Intrinsics.areEqual(name, "song.db")) {
                                                                songOut = new FileOutputStream(songDb);
                                                                break entryWrite;
                                                            }
                                                            Timber.Forest.tag("RESTORE");
                                                            Timber.Forest.d("Skipping unexpected entry: " + entry.getName());
                                                            break entryDone;
                                                        }
                                                        settingsOut = new FileOutputStream(settingsFile);
                                                    } catch (Throwable err) {
                                                        entryError = err;
                                                        // An unlabeled break leaves the while loop with
                                                        // entryError set. Control then reaches the
                                                        // zip-closing path that follows the loop.
                                                        break;
                                                    }
                                                    try {
                                                        // If the copy fails, closeFinally receives the stream
                                                        // together with the copy error, and the error then
                                                        // becomes entryError.
                                                        ByteStreamsKt.copyTo(zip, settingsOut, 8192);
                                                    } catch (Throwable err) {
                                                        try {
                                                            throw err;
                                                        } catch (Throwable suppressed) {
                                                            try {
                                                                CloseableKt.closeFinally(settingsOut, err);
                                                                throw suppressed;
                                                            } catch (Throwable inner) {
                                                                entryError = inner;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    try {
                                                        settingsOut.close();
                                                        // The flag is set only once close has succeeded. The
                                                        // entry then counts as done, and the next one is
                                                        // read.
                                                        hasSettings = 1;
                                                        break entryDone;
                                                    } catch (Throwable err) {
                                                        entryError = err;
                                                        break;
                                                    }
                                                }
                                                try {
                                                    // Copies only the current entry's bytes, 8192 at a
                                                    // time, because the zip stream reports end of data
                                                    // at the entry boundary.
                                                    ByteStreamsKt.copyTo(zip, songOut, 8192);
                                                } catch (Throwable err) {
                                                    try {
                                                        throw err;
                                                    } catch (Throwable suppressed) {
                                                        try {
                                                            CloseableKt.closeFinally(songOut, err);
                                                            throw suppressed;
                                                        } catch (Throwable inner) {
                                                            entryError = inner;
                                                            break;
                                                        }
                                                    }
                                                }
                                                try {
                                                    songOut.close();
                                                    hasSong = 1;
                                                } catch (Throwable err) {
                                                    entryError = err;
                                                    break;
                                                }
                                            }
                                            // Cleared first so that a swallowed read error ends
                                            // the loop. Files already written stay in the
                                            // directory and still count toward the checks below.
                                            entry = null;
                                            try {
                                                try {
                                                    entry = zip.getNextEntry();
                                                } catch (Exception ignored) {
                                                }
                                            } catch (Throwable err) {
                                                entryError = err;
                                                break;
                                            }
                                            continue;
                                        }
                                        try {
                                            // Reached once no entry is left. A close error here
                                            // goes through the stream-failure path.
                                            zip.close();
                                        } catch (Throwable err) {
                                            zipError = err;
                                            break readFailed;
                                        }
                                        try {
                                            backup.close();
                                            // At least one known entry is required. Only song.db
                                            // is checked further: a non-null string from BackupRestoreViewModel.corruption
                                            // marks it corrupt. settings.preferences_pb is not
                                            // checked.
                                            if (hasSong == 0 && hasSettings == 0) {
                                                throw new IllegalStateException("No backup entries found in archive");
                                            }
                                            if (hasSong != 0) {
                                                String corrupt = BackupRestoreViewModel.corruption(songDb);
                                                if (corrupt != null) {
                                                    throw new IllegalStateException(("Corrupt backup: " + corrupt).toString());
                                                }
                                            }
                                            // Unit means success. Every failure path ends in a Result.Failure
                                            // wrapping the first error.
                                            result = Unit.INSTANCE;
                                            break finish;
                                        } catch (Throwable err) {
                                            failure = err;
                                            break failed;
                                        }
                                    }
                                }
                                // A failure while reading entries goes to closeFinally with zip, then
                                // continues into the stream-failure path, which does the same with
                                // backup.
                                Throwable entryFailure = entryError;
                                try {
                                    try {
                                        throw entryFailure;
                                    } finally {
                                        // closeFinally attaches any close error to entryFailure as
                                        // a suppressed exception. The entry error is therefore
                                        // what gets rethrown and reported.
                                        CloseableKt.closeFinally(zip, entryFailure);
                                    }
                                } catch (Throwable e4) {
                                    zipError = e4;
                                }
                            }
                            Throwable streamFailure = zipError;
                            try {
                                throw streamFailure;
                            } catch (Throwable err) {
                                try {
                                    // Works the same way here: a close error on backup is attached
                                    // as suppressed, and streamFailure stays the reported error.
                                    CloseableKt.closeFinally(backup, streamFailure);
                                    throw err;
                                } catch (Throwable e4) {
                                    failure = e4;
                                }
                            }
                        }
                        result = ResultKt.createFailure(failure);
                    }
                    // run itself may execute on any thread. The DispatchedTask of kind 1 receives
                    // the result, the directory and the context on the main thread.
                    new Handler(Looper.getMainLooper()).post(new DispatchedTask(1, result, file, context));
                    return;
                }
            case 7:
                {
                    a75 holder = (a75) this.first;
                    yf0 scanResult = (yf0) this.second;
                    tf7 rawResult = scanResult.a;
                    // holder.X is the hx0, and its activity is the one that receives the result.
                    hx0 capture = (hx0) holder.X;
                    CaptureActivity activity = capture.a;
                    // The frame is saved only when capture.d is true; otherwise the intent gets no
                    // image path extra.
                    if (capture.d) {
                        x98 frame = scanResult.b;
                        ig9 plane = frame.a;
                        int rotation = frame.c;
                        // plane.b and plane.c serve as width and height, and frame.b as the YUV
                        // format. The rect covers the whole frame.
                        Rect rect = new Rect(0, 0, plane.b, plane.c);
                        YuvImage image = new YuvImage(plane.a, frame.b, plane.b, plane.c, null);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        image.compressToJpeg(rect, 90, stream);
                        byte[] bs = stream.toByteArray();
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding with inSampleSize 2 halves each side, so 1280×720 becomes
                        // 640×360.
                        options.inSampleSize = 2;
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length, options);
                        if (rotation != 0) {
                            Matrix matrix = new Matrix();
                            // frame.c is a rotation in degrees. At 90, a 640×360 bitmap becomes
                            // 360×640.
                            matrix.postRotate(rotation);
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                        }
                        try {
                            // createTempFile puts a random part between the prefix and ".jpg", so
                            // each scan gets its own file in the cache dir.
                            File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                            FileOutputStream stream1 = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream1);
                            stream1.close();
                            scanImagePath = file.getAbsolutePath();
                        } catch (IOException e) {
                            Log.w("hx0", "Unable to create temporary file and store bitmap! " + e);
                        }
                    }
                    Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                    intent.addFlags(524288);
                    intent.putExtra("SCAN_RESULT", rawResult.a);
                    intent.putExtra("SCAN_RESULT_FORMAT", rawResult.d.toString());
                    byte[] rawBytes = rawResult.b;
                    // Raw bytes are added only when present and non-empty.
                    if (rawBytes != null && rawBytes.length > 0) {
                        intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                    }
                    Map metadata = rawResult.e;
                    if (metadata != null) {
                        xf7 upcEan = xf7.UPC_EAN_EXTENSION;
                        if (metadata.containsKey(upcEan)) {
                            // The extension value is stored in its string form.
                            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(upcEan).toString());
                        }
                        Number orientation = (Number) metadata.get(xf7.ORIENTATION);
                        if (orientation != null) {
                            intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                        }
                        String errorCorrection = (String) metadata.get(xf7.ERROR_CORRECTION_LEVEL);
                        if (errorCorrection != null) {
                            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrection);
                        }
                        Iterable segments = (Iterable) metadata.get(xf7.BYTE_SEGMENTS);
                        if (segments != null) {
                            for (byte[] segment : (Iterable<byte[]>) segments) {
                                // Each segment gets its own numbered extra
                                // (SCAN_RESULT_BYTE_SEGMENTS_0, _1 and so on) in iteration order.
                                intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                                segmentIndex++;
                            }
                        }
                    }
                    if (scanImagePath != null) {
                        intent.putExtra("SCAN_RESULT_IMAGE_PATH", scanImagePath);
                    }
                    // -1 is Activity.RESULT_OK. capture.a() runs only after the result has been
                    // set.
                    activity.setResult(-1, intent);
                    capture.a();
                    return;
                }
            case 15:
                ((bw0) this.first).B((qe3) this.second);
                return;
            case 19:
                {
                    t95 holder = (t95) this.first;
                    ca5 callback = (ca5) this.second;
                    // d is called only when holder.n is false; otherwise this case does nothing.
                    if (!holder.n) {
                        callback.d(holder);
                    }
                    return;
                }
        }
    }

    /**
     * Argument order is first, second, kind.
     */
    public DispatchRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
