/*
 * Renders text as a PDF417 symbol in a ZXing BitMatrix. encode checks the format, reads optional
 * hints into the PDF417 encoder or into local settings, and hands off to encodeWithDimensions.
 * That method builds the barcode, rotates it when its orientation differs from the requested box,
 * upscales by the largest whole factor that fits, and adds a quiet margin. rotate90 and
 * toBitMatrixWithMargin are pure array transforms used along that path.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.pdf417.encoder.Compaction;
import com.google.zxing.pdf417.encoder.Dimensions;
import com.google.zxing.pdf417.encoder.PDF417;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * This object renders a PDF417 code as a {@link BitMatrix}.
 */
public final class Pdf417Writer implements Writer {

  /**
   * Used whenever the ERROR_CORRECTION hint is absent or hints is null.
   */
  public static final int DEFAULT_ERROR_CORRECTION = 2;
  /**
   * Margin in output pixels on every side, used unless the MARGIN hint is set.
   */
  public static final int DEFAULT_MARGIN = 30;

  @Override
  public BitMatrix encode(String contents,
                                     BarcodeFormat format,
                                     int width,
                                     int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                     BarcodeFormat format,
                                     int width,
                                     int height,
                                     Map<EncodeHintType,?> hints)
      throws WriterException {

    if (format != BarcodeFormat.PDF_417) {
      throw new IllegalArgumentException("Can only encode PDF_417, but got " + format);
    }

    PDF417 encoder = new PDF417();

    int errorCorrectionLevel = DEFAULT_ERROR_CORRECTION;
    int margin = DEFAULT_MARGIN;
    boolean autoECI = false;

    // Hint values are read through toString, so either typed values or strings such as "true" or
    // "3" work; unparsable values throw runtime exceptions.
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.PDF417_COMPACT)) {
        encoder.setCompact(Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_COMPACT).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_COMPACTION)) {
        // Compaction.valueOf needs the exact enum constant name, otherwise it throws
        // IllegalArgumentException.
        encoder.setCompaction(Compaction.valueOf(hints.get(EncodeHintType.PDF417_COMPACTION).toString()));
      }
      if (hints.containsKey(EncodeHintType.PDF417_DIMENSIONS)) {
        // This hint is cast rather than parsed, so it must be a Dimensions instance.
        Dimensions dimensions = (Dimensions) hints.get(EncodeHintType.PDF417_DIMENSIONS);
        encoder.setDimensions(dimensions.getMaxCols(),
                                dimensions.getMinCols(),
                                dimensions.getMaxRows(),
                                dimensions.getMinRows());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        errorCorrectionLevel = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        Charset encoding = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
        encoder.setEncoding(encoding);
      }
      if (hints.containsKey(EncodeHintType.PDF417_AUTO_ECI)) {
        autoECI = Boolean.parseBoolean(hints.get(EncodeHintType.PDF417_AUTO_ECI).toString());
      }
    }
    return encodeWithDimensions(encoder, contents, errorCorrectionLevel, width, height, margin, autoECI);
  }

  public static BitMatrix encodeWithDimensions(PDF417 encoder, String contents,
                                                         int errorCorrectionLevel, int width, int height, int margin, boolean autoECI) throws WriterException {
    // Must run before getBarcodeMatrix, which reads the matrix this call builds.
    encoder.generateBarcodeLogic(contents, errorCorrectionLevel, autoECI);
    // Base rendering with scale factors 1 and 4; later upscaling keeps the same 1:4 ratio.
    byte[][] scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(1, 4);
    // Rotate the matrix when its orientation doesn't match the requested dimensions
    boolean rotated = false;
    // Rotates when exactly one side is portrait. Example: a 200x100 box is landscape, a 60-wide by
    // 80-tall matrix is portrait, so XOR is true and the matrix turns to 80x60.
    if (height > width ^ scaledMatrix[0].length < scaledMatrix.length) {
      scaledMatrix = rotate90(scaledMatrix);
      rotated = true;
    }
    // Integer division; if the box is smaller than the matrix, scale is 0 and the unscaled matrix
    // is used, larger than requested.
    int scaleX = width / scaledMatrix[0].length;
    int scaleY = height / scaledMatrix.length;
    int scale = Math.min(scaleX, scaleY);
    if (scale > 1) {
      // Re-renders at the chosen scale instead of enlarging pixels; the new matrix comes out
      // unrotated, so rotation is applied again.
      scaledMatrix = encoder.getBarcodeMatrix().getScaledMatrix(scale, scale * 4);

      if (rotated) {
        scaledMatrix = rotate90(scaledMatrix);
      }
    }
    return toBitMatrixWithMargin(scaledMatrix, margin);
  }

  /**
   * Rotates clockwise: a 2x3 input becomes 3x2, and input[0][0] lands at result[0][1]. The input
   * must have at least one row.
   */
  public static byte[][] rotate90(byte[][] input) {
    byte[][] result = new byte[input[0].length][input.length];
    for (int y = 0; y < input.length; y++) {
      int newX = input.length - y - 1;
      for (int x = 0; x < input[0].length; x++) {
        result[x][newX] = input[y][x];
      }
    }
    return result;
  }

  /**
   * Output grows by twice the margin in each dimension, for example 20x10 with margin 30 becomes
   * 80x70.
   */
  public static BitMatrix toBitMatrixWithMargin(byte[][] input, int margin) {
    int sourceHeight = input.length;
    int sourceWidth = input[0].length;
    int outputWidth = sourceWidth + 2 * margin;
    int outputHeight = sourceHeight + 2 * margin;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    output.clear();

    // Rows are written bottom-up, starting above the bottom margin
    int yOutput = output.getHeight() - margin - 1;
    for (int sourceY = 0; sourceY < sourceHeight; sourceY++) {
      byte[] sourceRow = input[sourceY];
      for (int sourceX = 0; sourceX < sourceWidth; sourceX++) {
        if (sourceRow[sourceX] == 1) {
          output.set(sourceX + margin, yOutput);
        }
      }
      yOutput--;
    }
    return output;
  }
}
