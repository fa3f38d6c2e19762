/*
 * Plain enum whose ordinals run 0 to 4 in declaration order.
 */
package ch.shared.core.model;

/**
 * The five kinds that ch.datatrans.payment.ResultCodeMap numbers 1 to 5; no other file of the
 * tree names them.
 */
public enum CardInfo2 {
    FIRST,
    SECOND,
    THIRD,
    FOURTH,
    FIFTH
}
