/*
 * Mutable state for joining text: a delimiter, a first-fragment flag, and a builder from
 * Texts.borrowBuilder.
 */
package app.text;

public final class Joiner {
    public final String delimiter;
    public boolean first = true;
    public StringBuilder buffer = Texts.borrowBuilder();

    public Joiner(String delimiter) {
        this.delimiter = delimiter;
    }
}
