/*
 * Connects Java code to a USB-attached controller through native calls. A private singleton keeps
 * the Android context and starts a background thread. Once the port is flagged open, that thread
 * keeps reading raw bytes and hands them to the native parser. Public methods send command
 * packages and read replies through native calls. Results come back as return codes, as a reply
 * pulled with GetRecvPackager right after a send, or through listener interfaces held in static
 * fields. Firmware uploads write the image to a temporary file whose path is handed to native
 * code.
 */
package NorneZo.Packager;

import NorneZo.OPOUtil;
import NorneZo.USBInterface;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Only one instance is ever built, through getInstance, because the constructor is private and
 * each construction starts its own receive thread.
 */
public class MotionControl extends USBInterface {
    static {
        // The static initializer loads the native library when the class is first initialized, so
        // the native methods below are bound before any instance exists.
        System.loadLibrary("oposcalessdk");
    }

    private static final String TAG = "liboposcalessdk";
    /**
     * Holds the context from the first getInstance call; later calls keep it. It locates the app's
     * external files directory for the firmware temp files.
     */
    private static Context mcontext;
    private static MotionControl instance;
    /**
     * Written by OpenUSB and CloseUSB on the caller's thread and read by the receive thread;
     * volatile makes each change visible to that thread on its next pass.
     */
    private static volatile boolean isOpenFlag;
    // callback接口
    private static OnStatusChangedListener mStatusChangedListener;
    /**
     * The listener fields are static but are set through instance setters, so one listener of each
     * kind is shared process-wide. Each setter replaces the previous listener, and null disables
     * that callback because every dispatcher checks for null first.
     */
    private static OnWriteTryChangedListener mWriteTryChangedListener;
    private static OnSensorStatusChangedListener mOnSensorStatusChangedListener;
    private static OnRecvPackageListener mOnRecvPackageListener;

    /**
     * 状态回调接口
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(final int Status);
    }

    /**
     * 写数据尝试次数回调接口
     */
    public interface OnWriteTryChangedListener {
        void onWriteTryChanged(final int tryCnt, final int tryCntMax);
    }

    /**
     * 读传感器状态回调接口
     *
     */
    public interface OnSensorStatusChangedListener {
        void onSensorStatus(final int ID, final int Value);
    }

    /**
     * 收到包回调接口
     *
     */
    public interface OnRecvPackageListener {
        void onRecvPackage(final int ID, final int cmdData, final byte[] Data);
    }

    public void setOnStatusChangedListener(OnStatusChangedListener Listener) {
        this.mStatusChangedListener = Listener;
    }

    public void setOnWriteTryChangedListener(OnWriteTryChangedListener Listener) {
        this.mWriteTryChangedListener = Listener;
    }

    public void setOnSensorStatusChangedListener(OnSensorStatusChangedListener Listener) {
        this.mOnSensorStatusChangedListener = Listener;
    }

    public void setOnRecvPackageListener(OnRecvPackageListener Listener) {
        this.mOnRecvPackageListener = Listener;
    }

    // JNI
    /**
     * 发送包
     *
     * @param ID
     * @param Data
     * @return
     */
    public native int SendPackager(final int ID, final byte[] Data);

    /**
     * 重发包
     *
     * @return
     */
    public native int SendPackagerLast();

    public native int SetPackagStart();

    public native int SetPackagReady();

    public native int SetPackagReset();

    public native int SetPackagStop();

    public native int SetPackagStep(final int Step);

    /**
     * 获取解析的数据包
     *
     * @return
     */
    public native byte[] GetRecvPackager();

    public native int GetPackerParam(ParamPack packParam);

    public native int SetPackerParam(final ParamPack packParam);

    public native int SetFilmyInstall();

    /**
     * 使能加热
     *
     * @param Enable
     * @return
     */
    public native int SetHeatEnable(final boolean Enable);

    /**
     * 获取加热状态
     *
     * @return
     */
    public native boolean GetHeatEnable();

    /**
     * 使能风扇
     *
     * @param Enable
     * @return
     */
    public native int SetFanEnable(final boolean Enable);

    /**
     * 获取风扇状态
     *
     * @return
     */
    public native boolean GetFanEnable();

    public native int SetFilmyOut();

    public native int SetFilmyClear();

    public native int SetFilmyUnInstall();

    public native int SetFilmyOpen();

    public native String GetMcuVersion();

    public native String GetFPGAVersion();

    public native int SetEnableLog(final boolean enable, final String LogPath);

    /**
     * These native overrides replace USBInterface's Open and Close for callers of this class,
     * while OpenUSB and CloseUSB reach the superclass versions explicitly through super.
     */
    @Override
    public native boolean Open();

    @Override
    public native void Close();

    /**
     * 数据包解析回调
     * @param ID
     * @param cmdData
     * @param Data
     */
    private void onRecvPackageChanged(final int ID, final int cmdData, final byte[] Data) {
        OPOUtil.WriteLog(TAG, "onRecvPackageChanged: " + ID);
        // An exception thrown by the listener is caught and only logged, so it never propagates to
        // whoever delivered the package; the status and write-try dispatchers below work the same
        // way.
        try {
            if (null != this.mOnRecvPackageListener) {
                this.mOnRecvPackageListener.onRecvPackage(ID, cmdData, Data);
            }
        } catch (final Exception ex) {
            OPOUtil.WriteLog(TAG, "onRecvPackageChanged Exception: " + ex.toString());
        }
    }

    /**
     * 状态回调
     *
     * @param Status
     */
    private void onStatusChanged(final int Status) {
        try {
            if (null != this.mStatusChangedListener) {
                this.mStatusChangedListener.onStatusChanged(Status);
            }
        } catch (final Exception ex) {
            OPOUtil.WriteLog(TAG, "onStatusChanged Exception: " + ex.toString());
        }
    }

    /**
     * 写入数据包尝试次数回调
     * @param tryCnt
     * @param tryCntMax
     */
    private void onWriteTryChanged(final int tryCnt, final int tryCntMax) {
        try {
            if (null != this.mWriteTryChangedListener) {
                this.mWriteTryChangedListener.onWriteTryChanged(tryCnt, tryCntMax);
            }
        } catch (final Exception ex) {
            OPOUtil.WriteLog(TAG, "onWriteTryChanged Exception: " + ex.toString());
        }
    }

    /**
     *  收包线程
     * @param context
     */
    private MotionControl(final Context context) {
        // The superclass is constructed before the thread starts, because the thread calls
        // super.ReadData.
        super(context);
        mcontext = context;
        // The receive thread is never stopped; it loops for the life of the process, and an
        // exception in one pass is logged before the next pass begins.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OPOUtil.WriteLog(TAG, "run: recv");
                // A fixed 13-byte frame goes through the native parser once, before any port read.
                final byte[] recvData = {-67, 0x06, -128, 0x40, -128, 0, 0, 0, 1, 0, 1, -67, -2};

                RecvBytes(recvData, recvData.length);
                while (true) {
                    try {
                        // While the port is closed the thread sleeps 100 ms per pass instead of
                        // spinning on the flag.
                        if (!isOpenFlag) {
                            Thread.sleep(100);
                        } else {
                            final byte[] data = MotionControl.super.ReadData(10);
                            // Null or empty reads are skipped, so the native parser only receives
                            // actual bytes.
                            if (null != data && data.length > 0) {
                                RecvBytes(data, data.length);
                            }
                        }
                    } catch (final Exception ex) {
                        OPOUtil.WriteLog(TAG, "OpenUSB Exception:" + ex.toString());
                    }
                }
            }
        }).start();

    }

    /**
     * 通过Context创建对象，单例
     * @param context
     * @return
     */
    public synchronized static MotionControl getInstance(final Context context) {
        // Synchronized, so two threads racing here cannot build two instances and two receive
        // threads; once built, any later context argument is ignored.
        if (null == instance) {
            instance = new MotionControl(context);
        }

        return instance;
    }

    /**
     * 通过Context创建对象，单例
     * @param context
     * @param statusListener
     * @return
     */
    public synchronized static MotionControl getInstance(final Context context, final OnStatusChangedListener statusListener) {
        // The status listener is replaced on every call, even when the instance already exists,
        // and a null argument clears it.
        mStatusChangedListener = statusListener;

        return getInstance(context);
    }

    /**
     * 打开USB传入VID、PID
     * @param VID
     * @param PID
     * @return
     */
    private boolean OpenUSB(final int VID, final int PID) {
        OPOUtil.WriteLog(TAG, "OpenUSB 调用, Vid=" + VID + ", Pid=" + PID);

        // VID and PID are appended in decimal with no separator between them, e.g. VID 1155 and
        // PID 22336 give a descriptor beginning "Vid_1155Pid_22336".
        super.setsDevice("Vid_" + VID + "Pid_" + PID + "&GD32");

        // Closing first clears the flag so the reader stops calling ReadData, and releases any
        // earlier connection; the flag then takes the result of super.Open().
        CloseUSB();
        isOpenFlag = super.Open();
        OPOUtil.WriteLog(TAG, "OpenUSB 返回=" + isOpenFlag);

        return isOpenFlag;
    }

    /**
     * 关闭USB
     */
    private void CloseUSB() {
        OPOUtil.WriteLog(TAG, "CloseUSB 调用");
        // The flag is cleared before the port closes, so the receive thread stops reading before
        // the device goes away.
        isOpenFlag = false;
        super.Close();
    }

    /**
     * 查询传感器状态，结果通过OnSensorStatusChangedListener回调
     * @param ID
     * @return
     */
    public int GetSensorStatus(final int ID) {
        OPOUtil.WriteLog(TAG, "GetSensorStatus 调用, ID=" + ID);
        int rslt = 0;

        // Command 0x27 carries the sensor ID as a single byte, so IDs above 255 wrap: ID 257 is
        // sent as 1.
        rslt = SendPackager(0x27, new byte[] { (byte) ID});
        // The reply is read only when a sensor listener is registered and the send returned 0;
        // otherwise only the return code is reported.
        if (null != this.mOnSensorStatusChangedListener && rslt == 0) {
            byte[] byRecv = GetRecvPackager();
            // Only a two-byte reply reaches the listener. Java bytes are signed, so a reply byte
            // 0xFF arrives as -1, not 255.
            if (null != byRecv && byRecv.length == 2) {
                this.mOnSensorStatusChangedListener.onSensorStatus(byRecv[0], byRecv[1]);
            }
        }
        OPOUtil.WriteLog(TAG, "GetSensorStatus 返回=" + rslt);

        return rslt;

    }

    /**
     * upLoad mcu
     *
     * @param filedata
     * @param processListener
     * @return
     */
    public int UpLoadMcuProgramme(final byte[] filedata, final OnUpLoadProcessListener processListener) {
        int rslt = 0;
        try {
            // getExternalFilesDir can return null when external storage is unavailable; the
            // resulting exception is caught below and turns into -1.
            final File file = new File(mcontext.getExternalFilesDir(null).toString() + "/mcuTmp.bin");

            if (file.exists()) {
                file.delete();
            }

            // The stream is closed before the path is handed over, so buffered bytes are on disk
            // when the native side reads the file; it is closed on a failed write too.
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bos.write(filedata);
            }
            // The native upload receives the file path together with processListener, and its
            // return code is passed back unchanged; the temp file is deleted after it returns.
            rslt = UpLoadMcu(file.getAbsolutePath(), processListener);
            file.delete();
        } catch (final Exception ex) {
            OPOUtil.WriteLog(TAG, "UpLoadMcuProgramme Exception: " + ex.toString());
            // Any exception, such as a failed write or a null files directory, makes the method
            // return -1.
            rslt = -1;
        }

        return rslt;
    }

    /**
     * upLoad Fpga
     *
     * @param filedata
     * @param processListener
     * @return
     */
    public int UpLoadFpgaProgramme(final byte[] filedata, final OnUpLoadProcessListener processListener) {
        int rslt = 0;
        try {

            // Follows the same flow as the MCU upload but uses its own temp file name, so the two
            // uploads never overwrite each other's file.
            final File file = new File(mcontext.getExternalFilesDir(null).toString() + "/fpgaTmp.bin");

            if (file.exists()) {
                file.delete();
            }

            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                bos.write(filedata);
            }
            rslt = UpLoadFpga(file.getAbsolutePath(), processListener);
            file.delete();
        } catch (final Exception ex) {
            OPOUtil.WriteLog(TAG, "UpLoadFpgaProgramme Exception: " + ex.toString());
            rslt = -1;
        }

        return rslt;
    }

    /**
     * check temp
     *
     * @return
     */
    public int checkTemp() {
        try {
            // Command 0x29 is sent with an empty payload; a nonzero send result returns -1 without
            // reading a reply.
            int rslt = SendPackager(0x29, new byte[] {});
            if (0 == rslt) {
                byte[] byRecv = null;
                // Polls GetRecvPackager up to 10 times with no delay between tries and stops at
                // the first two-byte reply; an exception in one try is logged and the loop goes
                // on.
                for (int i = 0; i < 10; i++) {
                    try {
                        byRecv = GetRecvPackager();

                        if (null != byRecv && byRecv.length == 2) {
                            break;
                        }
                    } catch (Exception ex) {
                        OPOUtil.WriteLog(TAG, "checkTemp Exception:" + ex);
                    }
                }
                if (null != byRecv && byRecv.length == 2) {
                    // 16位有符号小端温度值
                    int temp = (byRecv[0] & 0xff) | ((byRecv[1] & 0xff) << 8);
                    // When bit 15 is set, the upper bits are filled to make the value negative:
                    // bytes {0xF6, 0xFF} give 0xFFF6, which becomes -10, while bytes {0x19, 0x00}
                    // give 25.
                    if ((temp & 0x8000) != 0) {
                        temp |= 0xFFFF0000;
                    }

                    OPOUtil.WriteLog(TAG, "checkTemp:" + temp + "℃");
                    return temp;
                } else {
                    // -1 is returned when no two-byte reply arrived within the tries, as well as
                    // on a failed send or any exception.
                    return -1;
                }
            } else {
                return -1;
            }
        } catch (Exception e) {
            OPOUtil.WriteLog(TAG, "checkTemp Exception:" + e);
            return -1;
        }
    }

    /**
     * Receives raw bytes from the receive thread; both call sites pass the whole array length.
     */
    private native void RecvBytes(byte[] bytes, int length);

    private native int UpLoadMcu(String path, final OnUpLoadProcessListener processListener);

    private native int UpLoadFpga(String path, final OnUpLoadProcessListener processListener);

}
