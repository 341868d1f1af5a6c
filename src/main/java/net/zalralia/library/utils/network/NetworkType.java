/*
 * Names the connection kinds by int code and finds a constant from its code through a SparseArray
 * filled once when the enum loads.
 */
package net.zalralia.library.utils.network;

import android.util.SparseArray;

public enum NetworkType {
    
    NOT_CONNECTED (-1),
    TYPE_WIFI (1),
    TYPE_MOBILE (0);
    
    int value = -1;
    
    private static SparseArray<NetworkType> sValues = new SparseArray<NetworkType>();
    
    static {
        for (NetworkType type : values()) {
            sValues.put(type.getValue(), type);
        }
    }
    
    NetworkType(int value) {
        this.value = value;
    }
    
    public int getValue() {
        return value;
    }
    
    /**
     * Returns null for a code that no constant carries, such as 2.
     */
    public static NetworkType forValue(int value) {
        return sValues.get(value);
    }
    
}
