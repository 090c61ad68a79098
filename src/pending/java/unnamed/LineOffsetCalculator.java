/*
 * Computes an int offset from an xx8 source, with caseIndex picking the method. Cases 1 and
 * default call mi7.H, cases 2 and 3 call mi7.I, and cases 0 and 4 scan the source's entries. Case
 * 0 scans down from index h - 1 for the first entry whose a() matches taa.G0. Case 4 scans up from
 * 0 for taa.H0. Both remember the last entry passed whose a().b is 1 or 3, and both give 0 if
 * nothing matches.
 */
package unnamed;

public final class LineOffsetCalculator implements p83 {
    public final int caseIndex;
    public final xx8 source;

    public LineOffsetCalculator(xx8 source, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke(Object arg) {
        int result;
        pg6 prevHeader = null;
        xx8 source = this.source;
        switch (this.caseIndex) {
            case 0: {
                result = 0;
                for (int i = source.h - 1; -1 < i; i--) {
                    source.c(i);
                    pg6 currHeader = source.a(i);
                    if (e04.K(currHeader.a(), taa.G0)) {
                        if (prevHeader != null) {
                            // Only the high 32 bits of the packed c and b longs are used. With no
                            // earlier 1-or-3 entry, a match with c and b high halves 100 and 50
                            // gives -150.
                            result = -((int) (prevHeader.c >> 32));
                        } else {
                            result = -((int) (currHeader.c >> 32) + (int) (currHeader.b >> 32));
                        }
                        break;
                    }
                    if (currHeader.a().b == 3 || currHeader.a().b == 1) {
                        prevHeader = currHeader;
                    }
                }
                break;
            }
            case 1: {
                result = mi7.H(source);
                break;
            }
            case 2: {
                result = mi7.I(source);
                break;
            }
            case 3: {
                result = mi7.I(source);
                break;
            }
            case 4: {
                result = 0;
                int count = source.h;
                for (int i = 0; i < count; i++) {
                    source.c(i);
                    pg6 currHeader = source.a(i);
                    if (e04.K(currHeader.a(), taa.H0)) {
                        if (prevHeader != null) {
                            // For example, a source.g high half of 400 and prevHeader c and b high
                            // halves of 100 and 50 give 400 - 150 = 250.
                            result = ((int) (source.g >> 32)) - (((int) (prevHeader.c >> 32)) + (int) (prevHeader.b >> 32));
                        } else {
                            result = ((int) (source.g >> 32)) - ((int) (currHeader.c >> 32));
                        }
                        break;
                    }
                    if (currHeader.a().b == 3 || currHeader.a().b == 1) {
                        prevHeader = currHeader;
                    }
                }
                break;
            }
            default: {
                result = mi7.H(source);
                break;
            }
        }
        return result;
    }
}
