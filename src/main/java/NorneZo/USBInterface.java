/*
 * Finds a USB printer-class interface, opens and claims it, and moves bytes over its bulk
 * endpoints. The constructor registers the object for attach and detach broadcasts and builds the
 * permission intent. Open takes the first printer interface whose name contains one of the
 * comma-separated filters in sDevice (any one if the filter is empty) and that can be opened and
 * claimed; it stores the connection and endpoints and sets USBOpenFlag. WriteData and ReadData
 * share that connection, WriteData reopening it on demand, while onReceive reopens it on attach
 * and drops it on a detach once the device is gone.
 */
package NorneZo;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class USBInterface extends BroadcastReceiver {
    private final static String TAG = "USBInterface";
    /**
     * Action carried by the permission PendingIntent; the filter registered in the constructor
     * lists only the attach and detach actions.
     */
    private final static String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    /**
     * Filled by Open from the claimed interface; if it has several bulk endpoints in one
     * direction, the last one wins.
     */
    private UsbEndpoint epBulkOutWrite, epBulkInRead;
    private UsbDeviceConnection myDeviceConnection = null;
    /**
     * Counts reopen-and-retry rounds inside WriteData; reset to 0 on a full write or when it gives
     * up.
     */
    private int ResetUSBTryCnt = 0;
    /**
     * Boxed Boolean, true only after Open claims an interface and false again after Close;
     * onReceive ignores broadcasts while it is false.
     */
    private Boolean USBOpenFlag = false;
    /**
     * Comma-separated substrings matched against names of the form "Vid_<vid>Pid_<pid>&<product>";
     * empty accepts any printer.
     */
    private String sDevice = "";
    /**
     * Product name plus ": ", used as a prefix on log lines once a device is open.
     */
    private String USBName = "";
    /** 上次发起权限申请的 uptimeMillis，用于节流权限申请 */
    private long lastPermissionRequestMs = 0;

    /**
     * The listener arrives as Object and is cast here; any exception, including a failed cast, is
     * logged and swallowed.
     */
    private void onUploadProgramme(Object mOnUpLoadProcessListener, int nStart, int nEnd) {
        try {
            if (mOnUpLoadProcessListener != null) {
                ((OnUpLoadProcessListener) mOnUpLoadProcessListener).onUpLoadProcess(nStart, nEnd);
            }
        } catch (Exception ex) {
            OPOUtil.WriteLog(TAG, "onUploadProgramme Exception: " + ex.toString());
        }
    }

    public void setsDevice(String sDevice) {
        this.sDevice = sDevice;
    }

    public interface OnUpLoadProcessListener {
        void onUpLoadProcess(final int count, final int total);
    }

    public USBInterface(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        context.registerReceiver(this, filter);
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there and no flags before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // Build.VERSION_CODES.S=31
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
        }
    }

    public void onReceive(Context context, Intent intent) {
        try {
            if (USBOpenFlag == null || !USBOpenFlag) {
                return;
            }
            // The connection is kept if any listed printer name still contains one of the sDevice
            // filters; with sDevice "Pid_1234,Pid_5678", it stays open while any name contains
            // either part.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(intent.getAction())) {
                OPOUtil.WriteLog(USBName + "USB DETACHED");
                String[] USBList = getPrinterList();
                boolean StillInList = false;
                int i;
                for (i = 0; i < USBList.length; i++) {
                    String[] MyUsbName = sDevice.split(",");
                    for (int j = 0; j < MyUsbName.length; j++) {
                        if (USBList[i].indexOf(MyUsbName[j]) >= 0) {
                            StillInList = true;
                            break;
                        }
                    }
                    if (StillInList == true) {
                        break;
                    }
                }
                if (StillInList == false) {
                    OPOUtil.WriteLog(USBName + "USB DETACHED 且设备不在列表, 关闭连接");
                    myDeviceConnection.close();
                    myDeviceConnection = null;
                } else {
                    // USBList[i] is the matching entry, because the outer loop broke with i still
                    // pointing at it.
                    OPOUtil.WriteLog(USBName + "USB DETACHED 但设备仍在列表, 不关连接: " + USBList[i]);
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                OPOUtil.WriteLog(USBName + "USB ATTACHED");
                // Reopens only when no connection is held, so plugging in another device does not
                // replace the current one.
                if (myDeviceConnection == null) {
                    Open();
                }
            }
        } catch (Exception ex) {
            OPOUtil.WriteLog(USBName + "onReceive Exception:" + ex.toString());
        }
    }

    /**
     * Returns one name per printer-class interface, so a device with two printer interfaces
     * appears twice. It also requests permission for each device lacking it, without Open's
     * throttle. The ids are printed in decimal, e.g. "Vid_1155Pid_22336&" followed by the product
     * name.
     */
    public String[] getPrinterList() {
        List<String> iStringList = new ArrayList<String>();
        iStringList.clear();
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            int interfaceCnt = device.getInterfaceCount();
            for (int i = 0; i < interfaceCnt; i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    if (!mUsbManager.hasPermission(device))
                        mUsbManager.requestPermission(device, mPermissionIntent);
                    String usbName = "Vid_" + device.getVendorId()
                            + "Pid_" + device.getProductId() + "&" + device.getProductName();
                    iStringList.add(usbName);
                }
            }
        }
        OPOUtil.WriteLog(USBName + "USB List:" + iStringList.toString());
        return iStringList.toArray(new String[iStringList.size()]);
    }

    /**
     * Scans devices in map order; if a matching interface cannot be opened or claimed, the scan
     * moves on to later interfaces and devices, and false means none succeeded.
     */
    public boolean Open() {
        try {
            epBulkOutWrite = null;
            epBulkInRead = null;

            HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
            int deviceCount = deviceList.size();
            OPOUtil.WriteLog(USBName + "USB设备总数:" + deviceCount);
            Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
            while (deviceIterator.hasNext()) {
                UsbDevice device = deviceIterator.next();
                String usbName = "Vid_" + device.getVendorId()
                        + "Pid_" + device.getProductId() + "&" + device.getProductName();
                OPOUtil.WriteLog(USBName + "扫描USB: Vid_" + device.getVendorId() + " Pid_" + device.getProductId()
                        + " " + device.getProductName());

                int interfaceCnt = device.getInterfaceCount();
                for (int i = 0; i < interfaceCnt; i++) {
                    UsbInterface intf = device.getInterface(i);
                    if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                        boolean canDo = false;
                        // An empty filter lets the first printer interface found qualify.
                        if (!sDevice.isEmpty()) {
                            String[] MyUsbName = sDevice.split(",");
                            for (int j = 0; j < MyUsbName.length; j++) {
                                if (usbName.indexOf(MyUsbName[j]) >= 0) {
                                    canDo = true;
                                    break;
                                }
                            }
                        } else {
                            canDo = true;
                        }

                        if (canDo == true) {
                            if (!mUsbManager.hasPermission(device)) {
                                long now = SystemClock.uptimeMillis();
                                // Permission requests are throttled to one per 5000 ms of uptime
                                // across all devices. For example, calls at 10000 and 13000 ms
                                // request only once, and a call at 15001 ms requests again. Open
                                // continues without waiting for the grant.
                                if (now - lastPermissionRequestMs > 5000) {
                                    lastPermissionRequestMs = now;
                                    // 避免首次执行时没有授权导致的失败
                                    mUsbManager.requestPermission(device, mPermissionIntent);
                                }
                            }
                            for (int j = 0; j < intf.getEndpointCount(); j++) {
                                UsbEndpoint ep = intf.getEndpoint(j);
                                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) {
                                        epBulkInRead = ep;
                                    } else if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                                        epBulkOutWrite = ep;
                                    }
                                }
                            }
                            OPOUtil.WriteLog("pos connect usb:" + usbName);
                            UsbDeviceConnection connection = mUsbManager.openDevice(device);
                            // Passing true to claimInterface force-claims the interface, detaching
                            // a kernel driver if one holds it.
                            if (connection != null && connection.claimInterface(intf, true)) {
                                myDeviceConnection = connection;
                                USBOpenFlag = true;
                                USBName = device.getProductName() + ": ";
                                // With an empty filter, the opened device's name becomes the
                                // filter, so later reopens and detach checks stay with this
                                // device.
                                if (sDevice.isEmpty()) sDevice = usbName;
                                OPOUtil.WriteLog(USBName + "USB Open True");
                                return true;
                            }
                            // An opened device whose interface can't be claimed is closed again.
                            if (connection != null) connection.close();
                        }
                    }
                }
            }
            return false;
        } catch (Exception ex) {
            OPOUtil.WriteLog(USBName + "USB Open Exception:" + ex.toString());
            return false;
        }
    }

    /**
     * The receiver stays registered, but with USBOpenFlag false, onReceive ignores later attach
     * and detach broadcasts.
     */
    public void Close() {
        OPOUtil.WriteLog(USBName + "USB Close, connection=" + (myDeviceConnection != null));
        if (myDeviceConnection != null) {
            epBulkInRead = null;
            epBulkOutWrite = null;
            myDeviceConnection.close();
            myDeviceConnection = null;
        }
        USBOpenFlag = false;
    }

    /**
     * Uses a 5000 ms timeout for each bulk transfer.
     */
    public synchronized boolean WriteData(byte[] iByte) {
        return WriteData(iByte, 5000);
    }

    /**
     * Sends the bytes in repeated bulk transfers, each starting at offset cnt, until every byte
     * has been counted. On failure it closes, reopens and resends from the first byte with a third
     * of the timeout. From 5000 ms this gives attempts at 5000, 1666 and 555 ms. After the third
     * failed attempt ResetUSBTryCnt reaches 3, is reset, and false is returned.
     */
    public synchronized boolean WriteData(byte[] iByte, int iTimerOut) {
        if (iByte == null) return false;
        if (!USBOpenFlag) {
            if (!Open()) {
                OPOUtil.WriteLog(USBName + "USB WriteData fail: USBOpenFlag=false 且 Open 重连失败, Data=" + iByte.length);
                return false;
            }
        }
        if (myDeviceConnection == null || epBulkOutWrite == null) {
            OPOUtil.WriteLog(USBName + "USB WriteData: connection或端点为空，尝试重新Open");
            if (!Open()) return false;
        }
        try {
            int cnt = 0;
            while (cnt < iByte.length) {
                // Close from another path stops the loop between transfers.
                if (!USBOpenFlag) return false;
                int remaining = iByte.length - cnt;
                // The unsent tail is copied into a fresh buffer each pass, because the transfer
                // reads from the buffer's start.
                byte[] buffer = new byte[remaining];
                System.arraycopy(iByte, cnt, buffer, 0, remaining);
                int transferlen = -1;
                try {
                    transferlen = myDeviceConnection.bulkTransfer(epBulkOutWrite, buffer, buffer.length, iTimerOut);
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen:" + transferlen);
                } catch (Exception ex) {
                    transferlen = -1;
                    OPOUtil.WriteLog(USBName + "USB WriteData transferlen Exception:" + ex.toString());
                }
                // A negative result always counts as failure, but a zero result fails only on the
                // first transfer; a zero after partial progress adds nothing and the loop tries
                // again.
                if ((transferlen < 0) || ((cnt == 0) && (transferlen == 0))) break;
                cnt = cnt + transferlen;
                if (cnt >= iByte.length) {
                    ResetUSBTryCnt = 0;
                    return true;
                }
            }
            // Nothing to send: no reconnect attempt
            if (cnt >= iByte.length) return false;

            // The old connection is released before Open tries to open and claim the device again.
            myDeviceConnection.close();
            myDeviceConnection = null;

            if (Open()) {
                ResetUSBTryCnt = ResetUSBTryCnt + 1;
                if (ResetUSBTryCnt < 3) {
                    return WriteData(iByte, iTimerOut / 3);
                } else {
                    ResetUSBTryCnt = 0;
                    return false;
                }
            }
            // A failed reopen gives up too, so the next write starts with all its retries.
            ResetUSBTryCnt = 0;
        } catch (Exception ex) {
            OPOUtil.WriteLog(USBName + "USB WriteData Exception:" + ex.toString());
        }
        return false;
    }

    public byte[] ReadData() {
        return ReadData(500);
    }

    /**
     * Returns the first non-empty read, at most one max-packet chunk. It returns an empty array
     * when the time budget runs out, and null if there is no connection or an exception occurs.
     * Each transfer blocks for up to 1000 ms and the budget is checked only between transfers.
     * With iTimeOut 500, a first transfer that times out after 1000 ms ends the loop at the next
     * check.
     */
    public byte[] ReadData(int iTimeOut) {
        if (myDeviceConnection == null || epBulkInRead == null) {
            OPOUtil.WriteLog(USBName + "USB ReadData fail: connection或端点为空");
            return null;
        }
        try {
            ByteArrayOutputStream iOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[epBulkInRead.getMaxPacketSize()];
            long start = SystemClock.uptimeMillis();
            while (true) {
                long now = SystemClock.uptimeMillis();
                if ((now - start) >= iTimeOut) break;
                int num = myDeviceConnection.bulkTransfer(epBulkInRead, buffer, buffer.length, 1000);
                if (num > 0) {
                    iOutputStream.write(buffer, 0, num);
                    break;
                }
            }
            return iOutputStream.toByteArray();
        } catch (Exception e) {
            // The connection is dropped but USBOpenFlag stays true, so the next WriteData finds a
            // null connection and reopens.
            myDeviceConnection.close();
            myDeviceConnection = null;
            OPOUtil.WriteLog(USBName + "USB ReadData Exception:" + e.toString());
        }
        return null;
    }
}
