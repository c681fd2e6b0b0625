/*
 * A Writer that collects characters in a StringBuilder, read back through toString. append and
 * write go straight to the builder, write skips null strings and arrays, and close and flush do
 * nothing, so writing can go on after close.
 */
package app.io2;

import java.io.Serializable;
import java.io.Writer;

public final class StringBuilderWriter extends Writer implements Serializable {

    public final StringBuilder builder;

    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    public StringBuilderWriter(int capacity) {
        this.builder = new StringBuilder(4);
    }

    @Override
    public final Writer append(char value) {
        builder.append(value);
        return this;
    }

    @Override
    public final Writer append(CharSequence value) {
        this.builder.append(value);
        return this;
    }

    @Override
    public final Writer append(CharSequence value, int start, int end) {
        // start and end index into value, with end exclusive, as in StringBuilder.append.
        this.builder.append(value, start, end);
        return this;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void write(String value) {
        if (value != null) {
            builder.append(value);
        }

    }

    @Override
    public final void write(char[] value, int offset, int count) {
        if (value != null) {
            this.builder.append(value, offset, count);
        }

    }

    @Override
    public final String toString() {
        return builder.toString();
    }
}
