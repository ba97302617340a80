/*
 * Adapts ZXing's PDF417 detector and scanning decoder to the Reader and MultipleBarcodeReader
 * interfaces. The public entry points all funnel into the static decode, which detects every
 * symbol, or the first, and decodes each set of corner points into a Result with metadata. The
 * single-result path throws NotFoundException when nothing decodes. The multi-result path also
 * turns checksum and format failures into NotFoundException. The width helpers derive bounds on
 * codeword width from the detected corners.
 */
package barcode.pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.DecoderResult;

import com.google.zxing.pdf417.decoder.PDF417ScanningDecoder;

import com.google.zxing.pdf417.detector.Detector;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.multi.MultipleBarcodeReader;
import com.google.zxing.pdf417.PDF417ResultMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode PDF417 codes in an image.
 */
public final class Pdf417Reader implements Reader, MultipleBarcodeReader {

  /**
   * Passed to toArray; when there are no results, this shared empty array is returned itself.
   */
  public static final Result[] EMPTY_RESULTS = new Result[0];

  /**
   * Locates and decodes a PDF417 code in an image.
   *
   * @return the first result decoded from the image
   */
  @Override
  public Result decode(BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Single mode asks the detector for one symbol; an empty array or a null first entry becomes
    // NotFoundException.
    Result[] results = decode(image, hints, false);
    if (results.length == 0 || results[0] == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results[0];
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image)
      throws NotFoundException {
    return decodeMultiple(image, null);
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image,
                                      Map<DecodeHintType,?> hints) throws NotFoundException {
    // One checksum or format failure aborts the whole multi-symbol decode as NotFoundException,
    // not just that symbol.
    try {
      return decode(image, hints, true);
    } catch (ChecksumException | FormatException ignored) {
      throw NotFoundException.getNotFoundInstance();
    }
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Decodes each symbol the detector reports, in its order, all against the same bit matrix.
   */
  public static Result[] decode(BinaryBitmap image,
                                      Map<DecodeHintType,?> hints,
                                      boolean multiple)
      throws NotFoundException, ChecksumException, FormatException {
    List<Result> results = new ArrayList<>();
    PDF417DetectorResult detectorResult = Detector.detect(image, hints, multiple);
    for (ResultPoint[] points : detectorResult.getPoints()) {
      // Corners 4 to 7 bound the codeword area, while the full eight-point array sets the width
      // range the scanner accepts.
      DecoderResult decoderResult = PDF417ScanningDecoder.decode(detectorResult.getBits(),
                                                    points[4],
                                                    points[5],
                                                    points[6],
                                                    points[7],
                                                    computeMinWidth(points),
                                                    computeMaxWidth(points));
      Result result = new Result(decoderResult.getText(),
                                         decoderResult.getRawBytes(),
                                         points,
                                         BarcodeFormat.PDF_417);
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
      // The extra field is cast to PDF417ResultMetadata and attached only when non-null.
      PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
      if (pdf417ResultMetadata != null) {
        result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
      }
      result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.getRotation());
      // Example: a symbology modifier of 1 gives the identifier "]L1".
      result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
      results.add(result);
    }
    return results.toArray(EMPTY_RESULTS);
  }

  // Stop pattern distances are scaled by 17/18 to compare them with codeword widths
  public static int computeMinWidth(ResultPoint[] p) {
    // Example: distances of 40 and 36, with the 36 from a stop-pattern pair, give 36 * 17 / 18 =
    // 34, so the minimum is 34; the multiply comes before the integer division.
    return Math.min(Math.min(columnDistanceOrMax(p[0], p[4]), columnDistanceOrMax(p[6], p[2]) * 17 / 18),
        Math.min(columnDistanceOrMax(p[1], p[5]), columnDistanceOrMax(p[7], p[3]) * 17 / 18));
  }

  /**
   * A missing point yields Integer.MAX_VALUE so that pair cannot be picked by a plain Math.min;
   * otherwise the horizontal gap is truncated, for example 10.7 and 3.2 give 7.
   */
  public static int columnDistanceOrMax(ResultPoint b, ResultPoint t) {
    if (b == null || t == null) {
      return Integer.MAX_VALUE;
    }
    return (int) Math.abs(b.getX() - t.getX());
  }

  /**
   * Mirrors computeMinWidth with Math.max; missing pairs count as 0 and so never win.
   */
  public static int computeMaxWidth(ResultPoint[] p) {
    return Math.max(Math.max(columnDistance(p[0], p[4]), columnDistance(p[6], p[2]) * 17 / 18),
        Math.max(columnDistance(p[1], p[5]), columnDistance(p[7], p[3]) * 17 / 18));
  }

  /**
   * Returns 0 for a missing point, the neutral value for a maximum; otherwise the truncated
   * horizontal gap.
   */
  public static int columnDistance(ResultPoint b, ResultPoint t) {
    if (b == null || t == null) {
      return 0;
    }
    return (int) Math.abs(b.getX() - t.getX());
  }

}
