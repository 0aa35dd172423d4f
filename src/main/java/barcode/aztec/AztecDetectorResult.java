package barcode.aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;

/**
 * Extends <code>DetectorResult</code> with more information specific to the Aztec format,
 * like how many layers the Aztec code has.
 */
public final class AztecDetectorResult extends DetectorResult {

    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;

    /**
     * @param compact         {@code true} if it is a compact Aztec code
     * @param nbDatablocks    number of data blocks
     * @param nbLayers        number of layers
     */
    public AztecDetectorResult(BitMatrix bits, ResultPoint[] points, boolean compact, int nbDatablocks, int nbLayers) {
        // Values are fixed here and never change. The public final fields and the getters below
        // return the same data.
        super(bits, points);
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
    }

    public int getNbLayers() {
        return nbLayers;
    }

    public int getNbDatablocks() {
        return nbDatablocks;
    }

    public boolean isCompact() {
        return compact;
    }

}
