// Stand-in for the vendor label renderer: loads a template file, keeps custom barcode types, builds barcodes, preview images and print data.
package NorneZo.LabelMoudel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LabelCanvas {

    /** Asked for the text of a label item (itemIndex 3 = weight, 4 = unit price). */
    public interface OnLabelChangedListener {
        String onLabelChanged(int itemIndex, int inputValue, int params, int subItemIndex, String customTxt);
    }

    /*
     * Barcode field kinds of opoMoudelSetBarcodeType (type, value pairs; value = digit count):
     * 1 the value itself as fixed digits, 2 LFCode, 3 net weight in g, 4 unit price in cents,
     * 5 total price in cents, 6 department, 7 item code, 8 label index, 9 EAN check digit of what
     * precedes. 0 and any other kind add nothing.
     */
    public static final int FIELD_FIXED = 1;
    public static final int FIELD_LFCODE = 2;
    public static final int FIELD_WEIGHT = 3;
    public static final int FIELD_UNIT_PRICE = 4;
    public static final int FIELD_TOTAL_PRICE = 5;
    public static final int FIELD_DEPARTMENT = 6;
    public static final int FIELD_ITEM_CODE = 7;
    public static final int FIELD_LABEL_INDEX = 8;
    public static final int FIELD_CHECK_DIGIT = 9;

    /** Used for a barcode type nobody registered: department(2) LFCode(5) weight g(5) check digit. */
    private static final int[] DEFAULT_BARCODE = {
            FIELD_DEPARTMENT, 2, FIELD_LFCODE, 5, FIELD_WEIGHT, 5, FIELD_CHECK_DIGIT, 1};

    private static final Map<Integer, int[]> barcodeTypes = new HashMap<>();
    private static volatile OnLabelChangedListener listener;
    private static volatile String templatePath;
    private static volatile LabelElement current;

    public static void setLabelChangedListener(OnLabelChangedListener l) {
        listener = l;
    }

    /** Loads a template file; false when it is missing or empty. */
    public static boolean opoMoudelLoadFromFile(String path) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }
        templatePath = file.getAbsolutePath();
        return true;
    }

    public static String getTemplatePath() {
        return templatePath;
    }

    public static boolean opoMoudelSetBarcodeType(int id,
                                                  int type1, int value1, int type2, int value2,
                                                  int type3, int value3, int type4, int value4,
                                                  int type5, int value5, int type6, int value6,
                                                  int type7, int value7, int type8, int value8) {
        synchronized (barcodeTypes) {
            barcodeTypes.put(id, new int[]{type1, value1, type2, value2, type3, value3, type4, value4,
                    type5, value5, type6, value6, type7, value7, type8, value8});
        }
        return true;
    }

    public static int[] getBarcodeType(int id) {
        synchronized (barcodeTypes) {
            return barcodeTypes.get(id);
        }
    }

    /** Barcode of the element last previewed or printed, in the given barcode type. */
    public static String opoMoudelGetBarcode(int barcodeType) {
        LabelElement e = current;
        if (e == null) {
            return "";
        }
        int[] fields = getBarcodeType(barcodeType);
        if (fields == null) {
            fields = DEFAULT_BARCODE;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            int n = fields[i + 1];
            switch (fields[i]) {
                case FIELD_FIXED: sb.append(fit(String.valueOf(n), 0)); break;
                case FIELD_LFCODE: sb.append(fit(String.valueOf(e.getLFCode()), n)); break;
                case FIELD_WEIGHT: sb.append(fit(scaled(e.getNetWeight(), 1000), n)); break;
                case FIELD_UNIT_PRICE: sb.append(fit(scaled(e.getUnitPrice(), 100), n)); break;
                case FIELD_TOTAL_PRICE: sb.append(fit(scaled(e.getTotalPrice(), 100), n)); break;
                case FIELD_DEPARTMENT: sb.append(fit(String.valueOf(e.getDepartMent()), n)); break;
                case FIELD_ITEM_CODE: sb.append(fit(e.getItemCode() == null ? "" : e.getItemCode(), n)); break;
                case FIELD_LABEL_INDEX: sb.append(fit(String.valueOf(e.getLabelIndex()), n)); break;
                case FIELD_CHECK_DIGIT: sb.append(checkDigit(sb)); break;
                default: break;
            }
        }
        return sb.toString();
    }

    /** Writes a small white BMP as the preview of the element. */
    public static boolean opoMoudelPreviewToFile(LabelElement element, String path) {
        current = element;
        int w = 64, h = 32, row = w * 3;
        int size = 54 + row * h;
        byte[] bmp = new byte[size];
        bmp[0] = 'B';
        bmp[1] = 'M';
        putInt(bmp, 2, size);
        putInt(bmp, 10, 54);
        putInt(bmp, 14, 40);
        putInt(bmp, 18, w);
        putInt(bmp, 22, h);
        bmp[26] = 1;
        bmp[28] = 24;
        putInt(bmp, 34, row * h);
        for (int i = 54; i < size; i++) {
            bmp[i] = (byte) 0xFF;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bmp);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** Print data of the element as text lines; null while no template is loaded. */
    public static byte[] opoMoudelGetPrintData(LabelElement element) {
        current = element;
        if (templatePath == null || element == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);
        OnLabelChangedListener l = listener;
        StringBuilder sb = new StringBuilder();
        sb.append("TEMPLATE=").append(new File(templatePath).getName()).append('\n');
        sb.append("NAME=").append(element.getName1()).append('\n');
        sb.append("PLU=").append(element.getLFCode()).append('\n');
        sb.append("WEIGHT=").append(l != null ? l.onLabelChanged(3, 11, 1, 1, "")
                : element.getNetWeight() + element.getWeightUnitFlag()).append('\n');
        sb.append("PRICE=").append(l != null ? l.onLabelChanged(4, 11, 1, 1, "")
                : element.getUnitPrice() + element.getUnitPriceUnitFlag()).append('\n');
        sb.append("TOTAL=").append(element.getTotalPrice()).append(element.getTotalPriceUnitFlag()).append('\n');
        sb.append("PRODUCED=").append(date(sdf, element.getProducedDateTime())).append('\n');
        sb.append("PACKED=").append(date(sdf, element.getPackageDateTime())).append('\n');
        sb.append("VALID=").append(date(sdf, element.getValidDateTime())).append('\n');
        sb.append("BATCH=").append(element.getName2()).append('\n');
        sb.append("NOTES=").append(element.getNote1()).append('|').append(element.getNote2()).append('|')
                .append(element.getNote3()).append('|').append(element.getNote4()).append('\n');
        sb.append("INDEX=").append(element.getLabelIndex()).append('\n');
        sb.append("BARCODE=").append(opoMoudelGetBarcode(element.getBarCode1())).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Forgets the template, the element, the barcode types and the listener. */
    public static void reset() {
        synchronized (barcodeTypes) {
            barcodeTypes.clear();
        }
        listener = null;
        templatePath = null;
        current = null;
    }

    private static String date(SimpleDateFormat sdf, Date d) {
        return d == null ? "" : sdf.format(d);
    }

    private static String scaled(String value, int factor) {
        try {
            return String.valueOf(Math.round(Double.parseDouble(value) * factor));
        } catch (RuntimeException ex) {
            return "0";
        }
    }

    /** Left-pads with zeros to n characters, or keeps the last n; n <= 0 keeps the text. */
    private static String fit(String s, int n) {
        if (n <= 0) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < n) {
            sb.insert(0, '0');
        }
        return sb.substring(sb.length() - n);
    }

    private static int checkDigit(CharSequence digits) {
        int sum = 0;
        boolean three = true;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = Character.digit(digits.charAt(i), 10);
            if (d < 0) {
                continue;
            }
            sum += three ? d * 3 : d;
            three = !three;
        }
        return (10 - sum % 10) % 10;
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }
}
