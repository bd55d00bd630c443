/*
 * A mutable bean of three String properties with plain getters and setters, no checks, and null
 * until set.
 */
package com.drabenia.tmtrainoa.entity;

public class UpdateInfo {

    /**
     * Kept as a String, so any comparison of versions is left to the code that reads it.
     */
    private String APP_VERSION;
    private String APP_DOWNLOAD;
    private String APP_DESCRIPTION;

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String aPP_VERSION) {
        APP_VERSION = aPP_VERSION;
    }

    public String getAPP_DOWNLOAD() {
        return APP_DOWNLOAD;
    }

    public void setAPP_DOWNLOAD(String aPP_DOWNLOAD) {
        APP_DOWNLOAD = aPP_DOWNLOAD;
    }

    public String getAPP_DESCRIPTION() {
        return APP_DESCRIPTION;
    }

    public void setAPP_DESCRIPTION(String aPP_DESCRIPTION) {
        APP_DESCRIPTION = aPP_DESCRIPTION;
    }

}
