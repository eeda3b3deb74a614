/*
 * Stand-in for com.google.firebase.datatransport.TransportRegistrar of Firebase's data transport,
 * with the three component factories ValueDispatcher calls. There is no transport runtime here, so
 * each factory gives null.
 */
package com.google.firebase.datatransport;

import unnamed.ResultValue;

public class TransportRegistrar {
    public static Object a(ResultValue container) {
        return null;
    }

    public static Object b(ResultValue container) {
        return null;
    }

    public static Object c(ResultValue container) {
        return null;
    }
}
