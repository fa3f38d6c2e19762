/*
 * Abstract base that keeps a name set at construction, readable by package code through getName.
 */
package ch.datatrans.payment;

abstract class NamedBase {
    private String name;

    NamedBase(String name) {
        this.name = name;
    }

    String getName() {
        return this.name;
    }
}
