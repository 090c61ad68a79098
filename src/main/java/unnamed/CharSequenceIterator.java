/*
 * Exposes the first endIndex characters of a CharSequence through java.text.CharacterIterator,
 * using one mutable cursor that each navigation method moves and then reads through current().
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {
    public final CharSequence charSequence;
    public int index;
    public final int endIndex;

    public CharSequenceIterator(final CharSequence charSequence, final int endIndex) {
        this.charSequence = charSequence;
        this.endIndex = endIndex;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone gives a shallow copy, so the clone shares the CharSequence but keeps
            // its own cursor.
            return super.clone();
        }
        catch (final CloneNotSupportedException ex) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        return this.index == this.endIndex ? '\uffff' : this.charSequence.charAt(this.index);
    }

    @Override
    public final char first() {
        this.index = 0;
        return this.current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        // With endIndex 5 the cursor goes to 4; an empty range keeps it at 0 so current() yields
        // DONE instead of reading index -1.
        this.index = ((this.endIndex == 0) ? this.endIndex : (this.endIndex - 1));
        return this.current();
    }

    @Override
    public final char next() {
        ++this.index;
        int index = this.index;
        final int endIndex = this.endIndex;
        char c = '\uffff';
        if (index < endIndex) {
            c = this.charSequence.charAt(this.index);
        }
        else {
            // Past the end the cursor is pinned at endIndex, so repeated next() calls keep
            // returning DONE.
            this.index = this.endIndex;
        }
        return c;
    }

    @Override
    public final char previous() {
        // At the start the cursor stays at 0 and nothing is read.
        if (this.index <= 0) {
            return '\uffff';
        }
        --this.index;
        return this.charSequence.charAt(this.index);
    }

    @Override
    public final char setIndex(final int index) {
        // Accepts 0 through endIndex inclusive; e.g. with endIndex 3, position 3 is accepted but 4
        // and -1 are rejected.
        if (index <= this.endIndex && index >= 0) {
            this.index = index;
            return this.current();
        }
        kotlin.jvm.internal.Intrinsics.throwIllegalArgument("invalid position");
        return '\0';
    }
}
