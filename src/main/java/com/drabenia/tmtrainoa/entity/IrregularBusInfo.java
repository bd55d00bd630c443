/*
 * A plain mutable bean with four String fields and a float count, accessed through unchecked
 * getters and setters, with null or 0 until set.
 */
package com.drabenia.tmtrainoa.entity;

public class IrregularBusInfo {
    private String BUS_NO;
    private String BUS_NO_CHAR;

    public String getBUS_NO_CHAR() {
        return BUS_NO_CHAR;
    }

    public void setBUS_NO_CHAR(String bUS_NO_CHAR) {
        BUS_NO_CHAR = bUS_NO_CHAR;
    }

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

    public float getM_CNT() {
        return M_CNT;
    }

    public void setM_CNT(float m_CNT) {
        M_CNT = m_CNT;
    }

    public String getM_DATE() {
        return M_DATE;
    }

    public void setM_DATE(String m_DATE) {
        M_DATE = m_DATE;
    }

    private String LINE_NO;
    /**
     * Held as a float, so FormAdapter2 shows it in Float.toString form, for example "2.0".
     */
    private float M_CNT;
    private String M_DATE;

}
