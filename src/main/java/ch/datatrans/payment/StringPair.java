/*
 * Holds two strings set in the constructor and exposed only through getters.
 */
package ch.datatrans.payment;

final class StringPair {
    private String first;
    private String second;

    StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    String getFirst() {
        return first;
    }

    String getSecond() {
        return second;
    }
}
