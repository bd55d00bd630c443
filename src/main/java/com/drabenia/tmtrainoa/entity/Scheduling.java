/*
 * A serializable bean of nine String fields, each with a plain getter and setter and null until
 * set. FormAdapter0 reads five of them for a row: PLANEXE_DATE, LINE_NO, LICENSE_TAG, MOTORCARD_NO
 * and FIRST_BUS_TIME. The other fields are kept only for code that reads them directly.
 */
package com.drabenia.tmtrainoa.entity;

import java.io.Serializable;

public class Scheduling implements Serializable {
    /**
     * A fixed id keeps earlier serialized instances readable after compatible changes to the
     * fields; changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * FormAdapter0 shows this in the row's planned-time view.
     */
    private String FIRST_BUS_TIME;

    public String getFIRST_BUS_TIME() {
        return FIRST_BUS_TIME;
    }

    public void setFIRST_BUS_TIME(String fIRST_BUS_TIME) {
        FIRST_BUS_TIME = fIRST_BUS_TIME;
    }

    /**
     * FormAdapter0 shows this in the bus-number view, not BUS_NO.
     */
    private String LICENSE_TAG;

    public String getLICENSE_TAG() {
        return LICENSE_TAG;
    }

    public void setLICENSE_TAG(String lICENSE_TAG) {
        LICENSE_TAG = lICENSE_TAG;
    }

    private String BUS_NO;
    private String LINE_NO;
    private String PLANEXE_DATE;

    public String getBUS_NO() {
        return BUS_NO;
    }

    public void setBUS_NO(String bUS_NO) {
        BUS_NO = bUS_NO;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public void setLINE_NO(String lINE_NO) {
        LINE_NO = lINE_NO;
    }

    public String getPLANEXE_DATE() {
        return PLANEXE_DATE;
    }

    public void setPLANEXE_DATE(String pLANEXE_DATE) {
        PLANEXE_DATE = pLANEXE_DATE;
    }

    public String getMOTORCARD_NO() {
        return MOTORCARD_NO;
    }

    public void setMOTORCARD_NO(String mOTORCARD_NO) {
        MOTORCARD_NO = mOTORCARD_NO;
    }

    public String getOP_NO_AM() {
        return OP_NO_AM;
    }

    public void setOP_NO_AM(String oP_NO_AM) {
        OP_NO_AM = oP_NO_AM;
    }

    public String getOP_NAME_AM() {
        return OP_NAME_AM;
    }

    public void setOP_NAME_AM(String oP_NAME_AM) {
        OP_NAME_AM = oP_NAME_AM;
    }

    public String getOP_NO_PM() {
        return OP_NO_PM;
    }

    public void setOP_NO_PM(String oP_NO_PM) {
        OP_NO_PM = oP_NO_PM;
    }

    public String getOP_NAME_PM() {
        return OP_NAME_PM;
    }

    public void setOP_NAME_PM(String oP_NAME_PM) {
        OP_NAME_PM = oP_NAME_PM;
    }

    /**
     * FormAdapter0 shows this in the buwei view.
     */
    private String MOTORCARD_NO;

    /**
     * Neither this field nor the other three OP fields are read by the adapters shown.
     */
    private String OP_NO_AM;
    private String OP_NAME_AM;

    private String OP_NO_PM;
    private String OP_NAME_PM;

}
