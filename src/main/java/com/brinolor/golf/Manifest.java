/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.brinolor.golf;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.brinolor.golf.permission.C2D_MESSAGE";
    }
}
