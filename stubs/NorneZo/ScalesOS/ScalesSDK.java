// Stand-in for the vendor's serial scale SDK: readings are fed in by feed(), commands answer `answer` (1 = OK) and are recorded.
package NorneZo.ScalesOS;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScalesSDK {

    public interface OnWeightChangedListener {
        void onWeightChanged(WeightInfo weightInfo);
    }

    /** One reading: status "Stable" or "Unstable", net weight in kg as text. */
    public static class WeightInfo {
        private final String status;
        private final String netWeight;

        public WeightInfo(String status, String netWeight) {
            this.status = status;
            this.netWeight = netWeight;
        }

        public String getStatus() {
            return status;
        }

        public String getNetWeight() {
            return netWeight;
        }
    }

    private static ScalesSDK instance;

    /** Commands received, e.g. "Open:/dev/ttyS0", "Zero", "Tare", "PreTare:500", "ExitTare". */
    public final List<String> commands = new ArrayList<>();
    /** What Zero/Tare/PreTare/ExitTare answer. */
    public volatile int answer = 1;
    /** What Open answers. */
    public volatile boolean openResult = true;

    private volatile OnWeightChangedListener listener;
    private volatile WeightInfo last;

    public static synchronized ScalesSDK getInstance(Context context) {
        if (instance == null) {
            instance = new ScalesSDK();
        }
        return instance;
    }

    /** Drops the singleton, so a test starts from a fresh scale. */
    public static synchronized void reset() {
        instance = null;
    }

    public synchronized boolean Open(File port) {
        commands.add("Open:" + port.getPath());
        return openResult;
    }

    public WeightInfo GetResult() {
        return last;
    }

    public synchronized int Zero() {
        commands.add("Zero");
        return answer;
    }

    public synchronized int Tare() {
        commands.add("Tare");
        return answer;
    }

    public synchronized int PreTare(int weight) {
        commands.add("PreTare:" + weight);
        return answer;
    }

    public synchronized int ExitTare() {
        commands.add("ExitTare");
        return answer;
    }

    public void setWeightChangedListener(OnWeightChangedListener listener) {
        this.listener = listener;
    }

    public boolean hasListener() {
        return listener != null;
    }

    /** Delivers one reading (kg) to the registered listener, as the serial port would. */
    public void feed(float weightKg, boolean stable) {
        WeightInfo info = new WeightInfo(stable ? "Stable" : "Unstable", String.valueOf(weightKg));
        last = info;
        OnWeightChangedListener l = listener;
        if (l != null) {
            l.onWeightChanged(info);
        }
    }
}
