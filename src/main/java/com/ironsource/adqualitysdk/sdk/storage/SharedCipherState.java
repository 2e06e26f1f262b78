/*
 * Holds one public lock object and seven public mutable static int and char fields; nothing here
 * reads or writes them or ties them to the lock.
 */
package com.ironsource.adqualitysdk.sdk.storage;

public final class SharedCipherState {
    public static final Object cipherLock = new Object();
    public static int cipherIndexA;
    public static int cipherIndexB;
    public static char cipherCharA;
    public static int cipherIndexC;
    public static int cipherIndexD;
    public static char cipherCharB;
    public static int cipherIndexE;
}
