package com.drabenia.tmtrainoa.util;

public class ServerURL {
    /**
     * The company server, unless the system property trainoa.server names another address (runs
     * and tests point it at the stand-in on this machine).
     */
    public static final String IPPORT = System.getProperty("trainoa.server", "http://203.0.113.10:7013");

    /**
     * Neither field is a compile-time constant: both are set once, when the class loads, from the
     * property above.
     */
    public static final String URL = IPPORT + "/tmService/servlet/TrainOA";
}
