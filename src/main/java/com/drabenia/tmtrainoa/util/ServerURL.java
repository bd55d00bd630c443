package com.drabenia.tmtrainoa.util;

public class ServerURL {
    public static final String IPPORT = "http://203.0.113.10:7013";

    /**
     * Both fields are compile-time constants, so callers inline them; changing IPPORT requires
     * recompiling those callers.
     */
    public static final String URL = IPPORT + "/tmService/servlet/TrainOA";
}
