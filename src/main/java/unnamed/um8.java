// The pointer input node that a slider's tap runs in (cw6), under the shrunk name MultiActionLambda2's kind 26 reads
// its size by: z0 is the packed size, width in the high 32 bits.
package unnamed;

public class um8 implements cw6 {
    public long z0;

    public um8(long size) {
        this.z0 = size;
    }
}
