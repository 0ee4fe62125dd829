// Stand-in for the vendor's USB label printer: keeps every job it is sent; GetStatus answers `status` (0 = ready).
package NorneZo.Printer;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class LabelPrinter {

    private static LabelPrinter instance;

    /** Print data received by WriteData, in order. */
    public final List<byte[]> jobs = new ArrayList<>();
    /** Bitmaps received by PrintLabelBitmap, in order. */
    public final List<Bitmap> bitmaps = new ArrayList<>();
    public volatile int status = 0;
    public volatile boolean openResult = true;
    private volatile boolean opened;

    public static synchronized LabelPrinter getInstance(Context context) {
        if (instance == null) {
            instance = new LabelPrinter();
        }
        return instance;
    }

    /** Drops the singleton, so a test starts from a fresh printer. */
    public static synchronized void reset() {
        instance = null;
    }

    public boolean Open() {
        opened = openResult;
        return opened;
    }

    public void Close() {
        opened = false;
    }

    public boolean isOpened() {
        return opened;
    }

    public int GetStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Accepts a job only while open and given data; null data is refused. */
    public synchronized boolean WriteData(byte[] data) {
        if (!opened || data == null) {
            return false;
        }
        jobs.add(data);
        return true;
    }

    public synchronized boolean PrintLabelBitmap(Bitmap bitmap) {
        if (!opened || bitmap == null) {
            return false;
        }
        bitmaps.add(bitmap);
        return true;
    }
}
