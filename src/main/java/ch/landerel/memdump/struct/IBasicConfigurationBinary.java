/*
 * Read-only view with one accessor per flag; implementers decide where each flag comes from, and
 * callers see only true or false.
 */
package ch.landerel.memdump.struct;

/**
 * The sixteen configuration flags, cb01 read first.
 */
public interface IBasicConfigurationBinary {
    boolean cb01();
    boolean cb02();
    boolean cb03();
    boolean cb04();
    boolean cb05();
    boolean cb06();
    boolean cb07();
    boolean cb08();
    boolean cb09();
    boolean cb10();
    boolean cb11();
    boolean cb12();
    boolean cb13();
    boolean cb14();
    boolean cb15();
    boolean cb16();
}
