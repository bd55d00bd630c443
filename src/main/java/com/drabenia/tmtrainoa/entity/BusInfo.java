/*
 * A mutable bean of four String fields and one float, with a getter and setter for each, no
 * checks, and null or 0 until set.
 */
package com.drabenia.tmtrainoa.entity;

public class BusInfo {
    private String BUS_NO;
    private String BUS_NO_CHAR;

    public String getBUS_NO_CHAR() {
        return BUS_NO_CHAR;
    }

    public void setBUS_NO_CHAR(String bUS_NO_CHAR) {
        BUS_NO_CHAR = bUS_NO_CHAR;
    }

    /**
     * FormAdapter1 prints this with "" concatenation, so whole values appear with a trailing ".0".
     */
    private float TIMES;

    public float getTIMES() {
        return TIMES;
    }

    public void setTIMES(float tIMES) {
        TIMES = tIMES;
    }

    public String getBUS_NO() {
        return BUS_NO;
    }

    public void setBUS_NO(String bUS_NO) {
        BUS_NO = bUS_NO;
    }

    public String getINPUT_DATE() {
        return INPUT_DATE;
    }

    public void setINPUT_DATE(String iNPUT_DATE) {
        INPUT_DATE = iNPUT_DATE;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public void setLINE_NO(String lINE_NO) {
        LINE_NO = lINE_NO;
    }

    /**
     * Declared after the accessors; field order has no effect on behaviour here.
     */
    private String INPUT_DATE;
    private String LINE_NO;

}
