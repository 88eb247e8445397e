/*
 * Records, as five public booleans, whether the app holds the phone-state, Bluetooth,
 * coarse-location, fine-location and Wi-Fi-state permissions. The constructor runs
 * checkPermissions once. That method asks PermissionCompat.checkSelfPermission about each
 * permission in a fixed order and hands every result, granted or not, to the matching setter, so a
 * later call refreshes all five fields. The Bluetooth query picks its permission name by
 * Build.VERSION.SDK_INT. Every method, getters included, also rewrites the static ints
 * stateCounter and stateFlag and tests their parity to choose a branch. Those counters are shared
 * by all instances, so their values depend on every earlier call in the process.
 */
package app.challenge;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.PermissionCompat;

public final class PermissionStatus {

    /**
     * Static and shared by every instance; each method stores its arithmetic here after % 128 and
     * later steps start from the stored value.
     */
    public static int stateCounter = 1;

    public static int stateFlag;
    /**
     * Public and also written by setPhoneStatePermitted; its initial false is overwritten at once
     * by the checkPermissions call in the constructor.
     */
    public boolean phoneStatePermitted = false;
    public boolean bluetoothPermitted = false;
    public boolean coarseLocationPermitted = false;
    public boolean fineLocationPermitted = false;
    public boolean wifiStatePermitted = false;
    /**
     * The context serves only the permission queries; no reference to it is kept.
     */
    public PermissionStatus(Context context) {
        checkPermissions(context);
    }

    /**
     * Stores granted unchanged; the surrounding arithmetic updates stateCounter from the stateFlag
     * read at entry.
     */
    public final void setCoarseLocationPermitted(boolean granted) {
        int flag = stateFlag;
        int i = (flag ^ 2) + ((flag & 2) << 1) - 0 - 1;
        stateCounter = i % 128;
        int i1 = i % 2;
        this.coarseLocationPermitted = granted;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is flag + 125; from flag 0 it gives 125,
        // which is odd, and the method returns.
        int i2 = ((flag ^ 125 | flag & 125) << 1) - (125 & ~flag | flag & ~125);
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            int i3 = 48 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final boolean getWifiStatePermitted() {
        int flag = stateFlag;
        // (a & b) + (a | b) equals a + b, so i is flag + 117; flag 0 gives 117, odd, which takes
        // the branch that reads the field.
        int i = (flag & 117) + (flag | 117);
        stateCounter = i % 128;
        if (i % 2 != 0) {
            boolean permitted = this.wifiStatePermitted;
            int i1 = (flag ^ 27) + ((flag & 27) << 1);
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return permitted;
        }
        throw null;
    }

    /**
     * Writes the field; no branch depends on the value stored, and stateFlag is then derived from
     * the new stateCounter.
     */
    public final void setWifiStatePermitted(boolean permitted) {
        int flag = stateFlag;
        int i = flag & 55;
        int i1 = -(-(flag ^ 55 | i));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        int i3 = i2 % 128;
        stateCounter = i3;
        int i4 = i2 % 2;
        this.wifiStatePermitted = permitted;
        int i6 = i3 & ~65 | ~i3 & 65;
        int i7 = -(-((i3 & 65) << 1));
        int i8 = (i6 & i7) + (i6 | i7);
        stateFlag = i8 % 128;
        int i9 = i8 % 2;
    }

    public final boolean getPhoneStatePermitted() {
        boolean permitted;
        int counter = stateCounter;
        // Works out to counter + 47; with the initial counter of 1 this is 48, even, which takes
        // the first branch.
        int i = (counter & 48) + (counter | 48) - 1;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            permitted = this.phoneStatePermitted;
        } else {
            permitted = this.phoneStatePermitted;
            try {
                int i1 = 31 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return permitted;
    }

    /**
     * Each permission is compared with PackageManager.PERMISSION_GRANTED and stored through its
     * setter before the next is queried. The order is phone state, Bluetooth, coarse location,
     * fine location, then Wi-Fi state. A denied permission is stored as false rather than skipped,
     * so no field keeps a value from an earlier call.
     */
    public final void checkPermissions(Context context) {
        int counter = stateCounter;
        int i = (counter ^ 55) + ((counter & 55) << 1);
        stateFlag = i % 128;
        int i1 = i % 2;
        boolean phoneState;
        if (PermissionCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            int counter1 = stateCounter;
            int i2 = counter1 & 95;
            int i3 = ~i2 & (counter1 | 95);
            int i4 = i2 << 1;
            int i6 = ((i3 | i4) << 1) - (i4 ^ i3);
            stateFlag = i6 % 128;
            int i7 = i6 % 2;
            int i8 = counter1 & 13;
            int i9 = counter1 ^ 13 | i8;
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            stateFlag = i10 % 128;
            int i11 = i10 % 2;
            phoneState = true;
        } else {
            int counter1 = stateCounter;
            int i2 = ((counter1 | 66) << 1) - (counter1 ^ 66);
            int i3 = (i2 & ~0) + (i2 | -1);
            stateFlag = i3 % 128;
            int i4 = i3 % 2;
            phoneState = false;
        }
        setPhoneStatePermitted(phoneState);
        int sumLeft;
        int sumRight;
        // Below API 31 the legacy BLUETOOTH permission is queried; from 31 on, BLUETOOTH_CONNECT
        // is queried instead, and either answer lands in the same field.
        if (Build.VERSION.SDK_INT < 31) {
            boolean bluetooth;
            if (PermissionCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == PackageManager.PERMISSION_GRANTED) {
                int flag = stateFlag;
                int i8 = (flag ^ 69 | flag & 69) << 1;
                int i9 = -(~flag & 69 | flag & ~69);
                int i10 = (i8 & i9) + (i9 | i8);
                int i11 = i10 % 128;
                stateCounter = i11;
                int i12 = i10 % 2;
                int i13 = (i11 ^ 61) + ((i11 & 61) << 1);
                stateFlag = i13 % 128;
                int i14 = i13 % 2;
                bluetooth = true;
            } else {
                int flag = stateFlag;
                int i8 = ((flag | 23) << 1) - (flag ^ 23);
                stateCounter = i8 % 128;
                int i9 = i8 % 2;
                bluetooth = false;
            }
            setBluetoothPermitted(bluetooth);
            int flag = stateFlag;
            // Both branches set sumLeft and sumRight, which are added after the branch, so both
            // feed one shared update of stateCounter.
            sumLeft = flag & 51;
            sumRight = flag ^ 51 | sumLeft;
        } else {
            int counter1 = stateCounter;
            int i8 = counter1 & 63;
            int i9 = -(-(counter1 | 63));
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            stateFlag = i10 % 128;
            int i11 = i10 % 2;
            boolean bluetooth;
            if (PermissionCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == PackageManager.PERMISSION_GRANTED) {
                int flag = stateFlag;
                int i12 = (flag & 49) + (flag | 49);
                stateCounter = i12 % 128;
                bluetooth = i12 % 2 != 0;
                int i13 = flag & 31;
                int i14 = -(-(flag ^ 31 | i13));
                int i15 = ((i13 | i14) << 1) - (i14 ^ i13);
                stateCounter = i15 % 128;
                int i16 = i15 % 2;
            } else {
                int flag = stateFlag;
                int i12 = flag & 103;
                int i13 = flag ^ 103 | i12;
                int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                stateCounter = i14 % 128;
                int i15 = i14 % 2;
                bluetooth = false;
            }
            setBluetoothPermitted(bluetooth);
            int i12 = stateFlag + 22;
            sumLeft = i12 & ~0;
            sumRight = i12 | -1;
        }
        // In the first branch the sum is (flag & 51) + (flag | 51), which is flag + 51. In the
        // other, (i12 & ~0) + (i12 | -1) is i12 - 1, which is stateFlag + 21.
        int i8 = sumLeft + sumRight;
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
        boolean coarseLocation;
        // The test is inverted here, so the denied case comes first; the stored value still means
        // granted.
        if (PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            int counter1 = stateCounter;
            int i10 = counter1 & 19;
            int i11 = i10 - ~-(-(counter1 ^ 19 | i10)) - 1;
            stateFlag = i11 % 128;
            int i12 = i11 % 2;
            coarseLocation = false;
        } else {
            int flag = stateFlag;
            int i10 = flag & 111;
            int i11 = (flag ^ 111 | i10) << 1;
            int i12 = -((flag | 111) & ~i10);
            int i13 = (i11 & i12) + (i12 | i11);
            int i14 = i13 % 128;
            stateCounter = i14;
            int i15 = i13 % 2;
            int i16 = (i14 ^ 55 | i14 & 55) << 1;
            int i17 = -(~i14 & 55 | i14 & ~55);
            int i18 = (i16 & i17) + (i17 | i16);
            stateFlag = i18 % 128;
            int i19 = i18 % 2;
            coarseLocation = true;
        }
        setCoarseLocationPermitted(coarseLocation);
        boolean fineLocation;
        // Fine location is queried separately from coarse, so either field can be true without the
        // other.
        if (PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            int flag = stateFlag;
            int i10 = ((flag ^ 73 | flag & 73) << 1) - ~-(73 & ~flag | flag & ~73) - 1;
            stateCounter = i10 % 128;
            int i11 = i10 % 2;
            int i12 = flag ^ 77;
            int i13 = (flag & 77) << 1;
            int i14 = (i12 & i13) + (i13 | i12);
            stateCounter = i14 % 128;
            int i15 = i14 % 2;
            fineLocation = true;
        } else {
            int counter1 = stateCounter;
            int i10 = (counter1 ^ 80) + ((counter1 & 80) << 1);
            int i11 = ~i10 + ((i10 & ~0) << 1);
            stateFlag = i11 % 128;
            int i12 = i11 % 2;
            fineLocation = false;
        }
        setFineLocationPermitted(fineLocation);
        boolean wifiState;
        // As with coarse location, the denied case is handled first.
        if (PermissionCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
            int i10 = stateFlag + 70;
            int i11 = ~i10 + ((i10 & ~0) << 1);
            stateCounter = i11 % 128;
            int i12 = i11 % 2;
            wifiState = false;
        } else {
            int flag = stateFlag;
            int i10 = (flag ^ 89 | flag & 89) << 1;
            int i11 = -(89 & ~flag | flag & ~89);
            int i12 = (i10 & i11) + (i11 | i10);
            stateCounter = i12 % 128;
            wifiState = i12 % 2 != 0;
            int i13 = flag & 1;
            int i14 = -(-(flag ^ 1 | i13));
            int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
            stateCounter = i15 % 128;
            int i16 = i15 % 2;
        }
        setWifiStatePermitted(wifiState);
        int flag = stateFlag;
        int i10 = flag & 21;
        int i11 = -(-(flag | 21));
        int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
        stateCounter = i12 % 128;
        if (i12 % 2 == 0) {
            try {
                int i13 = 51 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Stores the value after recomputing stateFlag from stateCounter; the same parity decides what
     * follows.
     */
    public final void setFineLocationPermitted(boolean permitted) {
        int counter = stateCounter;
        int i = counter & 71;
        int i1 = (counter | 71) & ~i;
        int i2 = -(-(i << 1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        stateFlag = i3 % 128;
        int i4 = i3 % 2 != 0 ? 1 : 0;
        this.fineLocationPermitted = permitted;
        if (i4 == 1) {
            try {
                int i6 = 45 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final boolean getBluetoothPermitted() {
        int flag = stateFlag;
        // i1 works out to flag + 81 and the later sum to i2 + 19. From flag 0 that is 81, then
        // 100, which is even, so the field is returned.
        int i = flag & 81;
        int i1 = ((flag | 81) & ~i) - ~-(-(i << 1)) - 1;
        int i2 = i1 % 128;
        stateCounter = i2;
        int i3 = i1 % 2;
        boolean permitted = this.bluetoothPermitted;
        int i4 = i2 & 19;
        int i6 = ((i2 | 19) & ~i4) + (i4 << 1);
        stateFlag = i6 % 128;
        if (i6 % 2 == 0) {
            return permitted;
        }
        throw null;
    }

    /**
     * Computes flag + 125 into stateCounter before writing the field; odd parity returns normally.
     */
    public final void setPhoneStatePermitted(boolean permitted) {
        int flag = stateFlag;
        int i = (flag ^ 125 | flag & 125) << 1;
        int i1 = -(~flag & 125 | flag & ~125);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        stateCounter = i2 % 128;
        int i3 = i2 % 2 == 0 ? 0 : 1;
        this.phoneStatePermitted = permitted;
        if (i3 == 1) {
            return;
        }
        throw null;
    }

    public final boolean getCoarseLocationPermitted() {
        int flag = stateFlag;
        // i2 is flag + 13, and i7 is i3 + 63, because ~x + 2x is x - 1. From flag 0 this gives 13
        // and then 76, even, so the field is returned.
        int i = flag & 13;
        int i1 = flag ^ 13 | i;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        int i3 = i2 % 128;
        stateCounter = i3;
        int i4 = i2 % 2;
        boolean permitted = this.coarseLocationPermitted;
        int i6 = ((i3 | 64) << 1) - (i3 ^ 64);
        int i7 = ~i6 + ((i6 & ~0) << 1);
        stateFlag = i7 % 128;
        if (i7 % 2 == 0) {
            return permitted;
        }
        throw null;
    }

    /**
     * stateCounter is assigned twice; the second value, the entry stateFlag plus 75, reduced mod
     * 128, is the one that remains.
     */
    public final void setBluetoothPermitted(boolean permitted) {
        int flag = stateFlag;
        int i = (flag ^ 112) + ((flag & 112) << 1);
        int i1 = ((i | -1) << 1) - ~i;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        this.bluetoothPermitted = permitted;
        int i3 = flag + 75;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public final boolean getFineLocationPermitted() {
        int counter = stateCounter;
        // i is counter + 79, and i6 works out to counter + 97. From counter 1 that gives 98, even,
        // which returns the field directly.
        int i = counter + 80 + 0 - 1;
        stateFlag = i % 128;
        int i1 = i % 2;
        boolean permitted = this.fineLocationPermitted;
        int i2 = counter & 97;
        int i3 = (counter ^ 97 | i2) << 1;
        int i4 = -((counter | 97) & ~i2);
        int i6 = (i3 & i4) + (i4 | i3);
        stateFlag = i6 % 128;
        if (i6 % 2 == 0) {
            return permitted;
        }
        try {
            int i7 = 49 / 0;
        } catch (Throwable th) {
            throw th;
        }
        return permitted;
    }
}
