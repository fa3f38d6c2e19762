/*
 * Runnable that hands two floats, boxed as Float, to the owner's listener through onPair. The
 * listener is read when run executes, and if it is null nothing happens.
 */
package com.callebex.sdk.ble;

final class FloatPairNotifier implements Runnable {
    private PairOwner owner;
    private float x;
    private float y;

    FloatPairNotifier(PairOwner pairOwner, float f, float f2) {
        this.owner = pairOwner;
        this.x = f;
        this.y = f2;
    }

    @Override
    public final void run() {
        if (this.owner.listener != null) {
            this.owner.listener.onPair(Float.valueOf(this.x), Float.valueOf(this.y));
        }
    }
}
