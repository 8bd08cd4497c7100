/*
 * Holds one locked/unlocked flag for each of five tag memory areas (kill password, access
 * password, EPC, TID, user), indexed by the public constants 0 to 4, and packs them into a
 * five-bit mask with getValue. The named getters and setters all route through getLock and setLock
 * on the same array.
 */
package com.ellevio.lib.rfid.params;

public class LockParam {
    public static final int KILL_PASSWORD = 0;
    public static final int ACCESS_PASSWORD = 1;
    public static final int EPC = 2;
    public static final int TID = 3;
    public static final int USER = 4;

    private static final int MAX_LOCK = 5;

    private boolean[] mLocks = new boolean[MAX_LOCK];

    /**
     * All flags start false, the Java default for a new boolean array.
     */
    public LockParam() {

    }

    public LockParam(boolean killPassword, boolean accessPassword, boolean epc, boolean tid, boolean user) {
        mLocks[KILL_PASSWORD]   = killPassword;
        mLocks[ACCESS_PASSWORD] = accessPassword;
        mLocks[EPC]             = epc;
        mLocks[TID]             = tid;
        mLocks[USER]            = user;
    }

    /**
     * Target must be one of the constants 0 to 4; any other index throws
     * ArrayIndexOutOfBoundsException, and setLock behaves the same.
     */
    public boolean getLock(int target) {
        return mLocks[target];
    }

    public void setLock(int target, boolean locked) {
        mLocks[target] = locked;
    }

    public boolean getKillPassword() {
        return getLock(KILL_PASSWORD);
    }

    public void setKillPassword(boolean locked) {
        setLock(KILL_PASSWORD, locked);
    }

    public boolean getAccessPassword() {
        return getLock(ACCESS_PASSWORD);
    }

    public void setAccessPassword(boolean locked) {
        setLock(ACCESS_PASSWORD, locked);
    }

    public boolean getEPC() {
        return getLock(EPC);
    }

    public void setEPC(boolean locked) {
        setLock(EPC, locked);
    }

    public boolean getTID() {
        return getLock(TID);
    }

    public void setTID(boolean locked) {
        setLock(TID, locked);
    }

    public boolean getUser() {
        return getLock(USER);
    }

    public void setUser(boolean locked) {
        setLock(USER, locked);
    }

    @Override
    public String toString() {
        return mLocks[0] + ", " + mLocks[1] + ", " + mLocks[2] + ", " + mLocks[3] + ", " + mLocks[4];
    }

    // Packs the lock flags into a bit mask, kill password being the highest bit
    public int getValue() {
        // Each flag adds its own bit, so the sum never carries: kill and EPC locked gives 0x10 +
        // 0x04 = 0x14 (20), and all five locked gives 0x1F.
        return (mLocks[0] ? 0x10 : 0) +
                (mLocks[1] ? 0x08 : 0) +
                (mLocks[2] ? 0x04 : 0) +
                (mLocks[3] ? 0x02 : 0) +
                (mLocks[4] ? 0x01 : 0);
    }

}
