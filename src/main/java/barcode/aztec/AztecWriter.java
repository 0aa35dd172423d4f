/*
 * Encodes a string into an Aztec symbol and scales it into a bit matrix of the requested size.
 * Hints may set the character set, error-correction percentage and layer count, which default to
 * ISO-8859-1, 33 and 0. encodeToMatrix converts the string to bytes and calls Encoder.encode, then
 * renderMatrix enlarges the symbol and centres it.
 */
package barcode.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Class to create an Aztec code barcode.
 *
 */
public final class AztecWriter implements Writer {

	/**
	 * Default constructor.
	 */
	public AztecWriter() {
	}

	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
		return encode(contents, format, width, height, null);
	}

	@Override
	public BitMatrix encode(String contents,
			BarcodeFormat format,
			int width,
			int height,
			Map<EncodeHintType, ?> hints) {
		Charset charset = StandardCharsets.ISO_8859_1;
		int eccPercent = 33;
		int layers = 0;
		if (hints != null) {
			if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
				// The hint value's toString is used as a charset name, and Charset.forName throws
				// if that name is unknown or unsupported.
				charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
			}
			if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
				// Hint values are parsed from their toString, so a value that is not integer text
				// throws NumberFormatException.
				eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
			}
			if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
				layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
			}
		}
		return encodeToMatrix(contents, format, width, height, charset, eccPercent, layers);
	}

	public static BitMatrix encodeToMatrix(String contents,
			BarcodeFormat format,
			int width,
			int height,
			Charset charset,
			int eccPercent,
			int layers) {
		if (format != BarcodeFormat.AZTEC) {
			throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
		}
		// String.getBytes replaces characters the charset cannot represent with the charset's
		// replacement bytes rather than failing.
		AztecCode encResult = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
		return renderMatrix(encResult, width, height);
	}

	// Scales the symbol by a whole multiple and centres it in the output.
	public static BitMatrix renderMatrix(AztecCode encResult, int width, int height) {
		BitMatrix matrix = encResult.getMatrix();
		if (matrix == null) {
			throw new IllegalStateException();
		}

		int matrixWidth = matrix.getWidth();
		int matrixHeight = matrix.getHeight();
		// Taking the larger of requested and symbol size keeps each output side at least the
		// symbol's, so the scale factor below is at least 1.
		int outputWidth = Math.max(width, matrixWidth);
		int outputHeight = Math.max(height, matrixHeight);

		// With a 15x15 symbol and a 100x80 request, multiple is min(6, 5) = 5, so the symbol fills
		// 75x75, leftPadding is (100-75)/2 = 12 and topPadding is (80-75)/2 = 2.
		int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
		int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
		int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;

		BitMatrix output = new BitMatrix(outputWidth, outputHeight);

		for (int inputY = 0, outputY = topPadding; inputY < matrixHeight; inputY++, outputY += multiple) {
			// Write the contents of this row of the barcode
			for (int inputX = 0, outputX = leftPadding; inputX < matrixWidth; inputX++, outputX += multiple) {
				if (matrix.get(inputX, inputY)) {
					// Each dark module becomes a solid multiple-by-multiple block; light modules
					// stay unset.
					output.setRegion(outputX, outputY, multiple, multiple);
				}
			}
		}
		return output;
	}

}
