/*
 * Exposes one custom permission name as a compile-time string constant.
 */
package it.ritmo.setandgo;

public final class Manifest {
    public static final class permission {
        public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION="it.ritmo.setandgo.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
