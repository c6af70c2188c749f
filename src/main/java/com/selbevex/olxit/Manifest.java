/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.selbevex.olxit;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.selbevex.olxit.permission.C2D_MESSAGE";
    }
}
