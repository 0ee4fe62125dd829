// Stand-in for the vendor label renderer's element: a plain bean of the values printed on one label.
package NorneZo.LabelMoudel;

import java.util.Date;

public class LabelElement {

    private String netWeight;
    private String weightUnitFlag;
    private String name1;
    private String name2;
    private String name3;
    private long lfCode;
    private String localHostIP;
    private int labelIndex;
    private String customText1;
    private String customText2;
    private String customText3;
    private String customText4;
    private int department;
    private int barCode1;
    private String itemCode;
    private String unitPriceUnitFlag;
    private String unitPrice;
    private String totalPrice;
    private String totalPriceUnitFlag;
    private Date producedDateTime;
    private Date packageDateTime;
    private Date validDateTime;
    private Date freshDateTime;
    private int validDays;
    private int shelfDays;
    private String note1;
    private String note2;
    private String note3;
    private String note4;

    public String getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(String netWeight) {
        this.netWeight = netWeight;
    }

    public String getWeightUnitFlag() {
        return weightUnitFlag;
    }

    public void setWeightUnitFlag(String weightUnitFlag) {
        this.weightUnitFlag = weightUnitFlag;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public long getLFCode() {
        return lfCode;
    }

    public void setLFCode(long lfCode) {
        this.lfCode = lfCode;
    }

    public String getLocalHostIP() {
        return localHostIP;
    }

    public void setLocalHostIP(String localHostIP) {
        this.localHostIP = localHostIP;
    }

    public int getLabelIndex() {
        return labelIndex;
    }

    public void setLabelIndex(int labelIndex) {
        this.labelIndex = labelIndex;
    }

    public String getCustomText1() {
        return customText1;
    }

    public void setCustomText1(String customText1) {
        this.customText1 = customText1;
    }

    public String getCustomText2() {
        return customText2;
    }

    public void setCustomText2(String customText2) {
        this.customText2 = customText2;
    }

    public String getCustomText3() {
        return customText3;
    }

    public void setCustomText3(String customText3) {
        this.customText3 = customText3;
    }

    public String getCustomText4() {
        return customText4;
    }

    public void setCustomText4(String customText4) {
        this.customText4 = customText4;
    }

    public int getDepartMent() {
        return department;
    }

    public void setDepartMent(int department) {
        this.department = department;
    }

    public int getBarCode1() {
        return barCode1;
    }

    public void setBarCode1(int barCode1) {
        this.barCode1 = barCode1;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getUnitPriceUnitFlag() {
        return unitPriceUnitFlag;
    }

    public void setUnitPriceUnitFlag(String unitPriceUnitFlag) {
        this.unitPriceUnitFlag = unitPriceUnitFlag;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalPriceUnitFlag() {
        return totalPriceUnitFlag;
    }

    public void setTotalPriceUnitFlag(String totalPriceUnitFlag) {
        this.totalPriceUnitFlag = totalPriceUnitFlag;
    }

    public Date getProducedDateTime() {
        return producedDateTime;
    }

    public void setProducedDateTime(Date producedDateTime) {
        this.producedDateTime = producedDateTime;
    }

    public Date getPackageDateTime() {
        return packageDateTime;
    }

    public void setPackageDateTime(Date packageDateTime) {
        this.packageDateTime = packageDateTime;
    }

    public Date getValidDateTime() {
        return validDateTime;
    }

    public void setValidDateTime(Date validDateTime) {
        this.validDateTime = validDateTime;
    }

    public Date getFreshDateTime() {
        return freshDateTime;
    }

    public void setFreshDateTime(Date freshDateTime) {
        this.freshDateTime = freshDateTime;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public int getShelfDays() {
        return shelfDays;
    }

    public void setShelfDays(int shelfDays) {
        this.shelfDays = shelfDays;
    }

    public String getNote1() {
        return note1;
    }

    public void setNote1(String note1) {
        this.note1 = note1;
    }

    public String getNote2() {
        return note2;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public String getNote3() {
        return note3;
    }

    public void setNote3(String note3) {
        this.note3 = note3;
    }

    public String getNote4() {
        return note4;
    }

    public void setNote4(String note4) {
        this.note4 = note4;
    }

    @Override
    public String toString() {
        return "LabelElement{"

                + "netWeight=" + netWeight
                + ", weightUnitFlag=" + weightUnitFlag
                + ", name1=" + name1
                + ", name2=" + name2
                + ", name3=" + name3
                + ", lfCode=" + lfCode
                + ", localHostIP=" + localHostIP
                + ", labelIndex=" + labelIndex
                + ", customText1=" + customText1
                + ", customText2=" + customText2
                + ", customText3=" + customText3
                + ", customText4=" + customText4
                + ", department=" + department
                + ", barCode1=" + barCode1
                + ", itemCode=" + itemCode
                + ", unitPriceUnitFlag=" + unitPriceUnitFlag
                + ", unitPrice=" + unitPrice
                + ", totalPrice=" + totalPrice
                + ", totalPriceUnitFlag=" + totalPriceUnitFlag
                + ", producedDateTime=" + producedDateTime
                + ", packageDateTime=" + packageDateTime
                + ", validDateTime=" + validDateTime
                + ", freshDateTime=" + freshDateTime
                + ", validDays=" + validDays
                + ", shelfDays=" + shelfDays
                + ", note1=" + note1
                + ", note2=" + note2
                + ", note3=" + note3
                + ", note4=" + note4
                + "}";
    }
}
