/*
 * Maps each CardInfo2 constant's ordinal to a small number, 1 to 5 for FIRST to FIFTH, for use in
 * switch lookups; other constants stay at 0.
 */
package ch.datatrans.payment;

class ResultCodeMap {
    static final int[] ordinalMap = new int[ch.shared.core.model.CardInfo2.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at runtime, which raises
        // NoSuchFieldError, leaves only its own slot at 0.
        try {
            ordinalMap[ch.shared.core.model.CardInfo2.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError NoSuchFieldError) {
        }
        try {
            ordinalMap[ch.shared.core.model.CardInfo2.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError NoSuchFieldError) {
        }
        try {
            ordinalMap[ch.shared.core.model.CardInfo2.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError NoSuchFieldError) {
        }
        try {
            ordinalMap[ch.shared.core.model.CardInfo2.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError NoSuchFieldError) {
        }
        try {
            ordinalMap[ch.shared.core.model.CardInfo2.FIFTH.ordinal()] = 5;
        } catch (NoSuchFieldError NoSuchFieldError) {
        }
    }
}
