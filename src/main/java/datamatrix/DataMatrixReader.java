/*
 * Finds a Data Matrix symbol in an image, samples it into a grid of modules and hands that grid to
 * the decoder field, then wraps the decoded text, raw bytes, corner points and any metadata in a
 * Result. With the PURE_BARCODE hint the image is taken to hold only the symbol, and the grid is
 * read straight from the bounding box of its dark pixels. Otherwise a Detector finds four corner
 * points, and the two sides with the fewest transitions are taken as the solid L edges. Transition
 * counts along the other two sides then set the grid size before sampling.
 */
package datamatrix;

import render.DeviceRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import barcode.BarcodeFormat;
import barcode.ChecksumException;
import barcode.DecodeHintType;
import barcode.FormatException;
import barcode.NotFoundException;
import barcode.Reader;
import barcode.Result;
import barcode.ResultMetadataType;
import barcode.ResultPoint;
import common.BitMatrix;
import common.DecoderResult;
import detector.Detector;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 *
 */
public final class DataMatrixReader implements Reader {

  /**
   * Empty corner array reported as the result points for pure barcodes, where no corners are
   * located.
   */
  public static final ResultPoint[] b = new ResultPoint[0];

  public final DeviceRegistry decoder = new DeviceRegistry(9);

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return a String representing the content encoded by the Data Matrix code
   * @throws NotFoundException if a Data Matrix code cannot be found
   * @throws FormatException if a Data Matrix code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(androidx.appcompat.widget.m_2 image, Map<DecodeHintType,?> hints)
      throws ChecksumException, FormatException, NotFoundException {
    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of the key matters; its mapped value is not read.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = image.s();
      int[] leftTopBlack = bits.getTopLeftOnBit();
      int[] rightBottomBlack = bits.getBottomRightOnBit();
      if (leftTopBlack == null || rightBottomBlack == null) {
        throw NotFoundException.e;
      }
      int width = bits.width;
      int edgeX = leftTopBlack[0];
      int edgeY = leftTopBlack[1];
      // Walk right along the first black row to measure one module
      while (edgeX < width && bits.get(edgeX, edgeY)) {
        edgeX++;
      }
      // A run that reaches the right edge leaves no white pixel to end a module, so no size can be
      // measured.
      if (edgeX == width) {
        throw NotFoundException.e;
      }
      // Module size is the length of the first black run from the top-left black pixel: black from
      // x=10 through x=14 gives edgeX=15 and moduleSize 5.
      int moduleSize = edgeX - leftTopBlack[0];
      if (moduleSize == 0) {
        throw NotFoundException.e;
      }

      int top = leftTopBlack[1];
      int bottom = rightBottomBlack[1];
      int left = leftTopBlack[0];
      int right = rightBottomBlack[0];

      // The bounding box divided by the module size gives the grid: with left 10, right 59 and
      // modules of 5, (59-10+1)/5 = 10 columns, and integer division drops any partial module.
      int matrixWidth = (right - left + 1) / moduleSize;
      int matrixHeight = (bottom - top + 1) / moduleSize;
      if (matrixWidth <= 0 || matrixHeight <= 0) {
        throw NotFoundException.e;
      }
      // Sample from the middle of each module
      int nudge = moduleSize / 2;
      // With moduleSize 5 the nudge is 2, so columns are sampled at x=12, 17, 22 and so on.
      top += nudge;
      left += nudge;

      // Now just read off the bits
      BitMatrix bits2 = new BitMatrix(matrixWidth, matrixHeight);
      for (int y = 0; y < matrixHeight; y++) {
        int iOffset = y * moduleSize + top;
        for (int x = 0; x < matrixWidth; x++) {
          if (bits.get(x * moduleSize + left, iOffset)) {
            bits2.set(x, y);
          }
        }
      }
      
     decoderResult = decoder.decode(bits2);
      points = b;
    } else {
      Detector detector = new Detector(image.s());
      ResultPoint[] cornerPoints = detector.rectangleDetector.detect();
      ResultPoint pointA = cornerPoints[0];
      ResultPoint pointB = cornerPoints[1];
      ResultPoint pointC = cornerPoints[2];
      ResultPoint pointD = cornerPoints[3];

      // Count the transitions along each side, fewest first
      List<Detector.ResultPointsAndTransitions> transitions = new ArrayList<>(4);
      transitions.add(detector.transitionsBetween(pointA, pointB));
      transitions.add(detector.transitionsBetween(pointA, pointC));
      transitions.add(detector.transitionsBetween(pointB, pointD));
      transitions.add(detector.transitionsBetween(pointC, pointD));
      Collections.sort(transitions, new Detector.ResultPointsAndTransitionsComparator(null));

      // The two sides with the fewest transitions are the solid edges
      Detector.ResultPointsAndTransitions lSideOne = transitions.get(0);
      Detector.ResultPointsAndTransitions lSideTwo = transitions.get(1);

      // The corner shared by both solid edges is counted twice
      HashMap<ResultPoint, Integer> pointCount = new HashMap<>();
      Detector.increment(pointCount, lSideOne.from);
      Detector.increment(pointCount, lSideOne.to);
      Detector.increment(pointCount, lSideTwo.from);
      Detector.increment(pointCount, lSideTwo.to);

      ResultPoint maybeTopLeft = null;
      ResultPoint bottomLeft = null;
      ResultPoint maybeBottomRight = null;
      // A count of 2 marks bottomLeft, and the other two ends fill maybeTopLeft and then
      // maybeBottomRight. If the two edges share no corner, bottomLeft stays null and the check
      // below throws.
      for (Map.Entry<ResultPoint, Integer> entry : pointCount.entrySet()) {
        ResultPoint point = entry.getKey();
        if (entry.getValue() == 2) {
          bottomLeft = point;
        } else if (maybeTopLeft == null) {
          maybeTopLeft = point;
        } else {
          maybeBottomRight = point;
        }
      }
      if (maybeTopLeft == null || bottomLeft == null || maybeBottomRight == null) {
        throw NotFoundException.e;
      }

      ResultPoint[] corners = {maybeTopLeft, bottomLeft, maybeBottomRight};
      // The reordered array is read back as bottomRight, bottomLeft and topLeft in slots 0, 1 and
      // 2.
      ResultPoint.orderBestPatterns(corners);
      ResultPoint bottomRight = corners[0];
      bottomLeft = corners[1];
      ResultPoint topLeft = corners[2];

      // The corner that is on neither solid edge is the top right one
      ResultPoint topRight = pointA;
      // pointA is the answer when it is on neither solid edge; otherwise the first of pointB and
      // pointC that is absent wins, with pointD as the fallback.
      if (pointCount.containsKey(pointA)) {
        if (!pointCount.containsKey(pointB)) {
          topRight = pointB;
        } else if (!pointCount.containsKey(pointC)) {
          topRight = pointC;
        } else {
          topRight = pointD;
        }
      }

      // For example, 17 transitions on the top side round up to 18, and adding 2 gives
      // dimensionTop 20.
      int transitionsTop = detector.transitionsBetween(topLeft, topRight).transitions;
      int transitionsRight = detector.transitionsBetween(bottomRight, topRight).transitions;
      // Round up to an even count and add the two border modules
      int dimensionTop = ((transitionsTop & 1) == 1 ? transitionsTop + 1 : transitionsTop) + 2;
      int dimensionRight = ((transitionsRight & 1) == 1 ? transitionsRight + 1 : transitionsRight) + 2;

      BitMatrix bits;
      // Taken as square when each side is under 7/4 of the other: 20 by 24 passes (80<168 and
      // 96<140), while 12 by 28 fails because 112 is not under 84.
      if (dimensionTop * 4 < dimensionRight * 7 && dimensionRight * 4 < dimensionTop * 7) {
        // Square symbol
        int dimension = Math.min(dimensionRight, dimensionTop);
        float dimensionF = dimension;
        // candidate1 moves topRight one module further along the top edge's direction, one module
        // being the bottom edge length divided by the dimension; candidate2 does the same along
        // the right edge.
        float correctionTop = (float) Detector.distance(bottomLeft, bottomRight) / dimensionF;
        float norm = Detector.distance(topLeft, topRight);
        ResultPoint candidate1 = new ResultPoint(
            (topRight.x - topLeft.x) / norm * correctionTop + topRight.x,
            correctionTop * ((topRight.y - topLeft.y) / norm) + topRight.y);
        float correctionRight = Detector.distance(bottomLeft, topLeft) / dimensionF;
        float normRight = Detector.distance(bottomRight, topRight);
        ResultPoint candidate2 = new ResultPoint(
            (topRight.x - bottomRight.x) / normRight * correctionRight + topRight.x,
            correctionRight * ((topRight.y - bottomRight.y) / normRight) + topRight.y);

        ResultPoint corrected;
        // An invalid candidate is never used, and if neither is valid topRight keeps its estimate.
        // Between two valid candidates, the one whose transition counts from topLeft and from
        // bottomRight are closer together wins, with ties going to candidate1.
        if (!detector.isValid(candidate1)) {
          corrected = detector.isValid(candidate2) ? candidate2 : null;
        } else if (!detector.isValid(candidate2)
            || Math.abs(detector.transitionsBetween(topLeft, candidate1).transitions
                - detector.transitionsBetween(bottomRight, candidate1).transitions)
            <= Math.abs(detector.transitionsBetween(topLeft, candidate2).transitions
                - detector.transitionsBetween(bottomRight, candidate2).transitions)) {
          corrected = candidate1;
        } else {
          corrected = candidate2;
        }
        if (corrected != null) {
          topRight = corrected;
        }

        // The larger transition count plus one, raised to even, sets both grid sides: a count of
        // 17 gives 18, and 18 gives 20.
        int dimensionCorrected = Math.max(
            detector.transitionsBetween(topLeft, topRight).transitions,
            detector.transitionsBetween(bottomRight, topRight).transitions) + 1;
        if ((dimensionCorrected & 1) == 1) {
          dimensionCorrected++;
        }
        bits = Detector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, topRight,
            dimensionCorrected, dimensionCorrected);
      } else {
        // Rectangular symbol
        float correctionTop = (float) Detector.distance(bottomLeft, bottomRight) / dimensionTop;
        float norm = Detector.distance(topLeft, topRight);
        ResultPoint candidate1 = new ResultPoint(
            (topRight.x - topLeft.x) / norm * correctionTop + topRight.x,
            correctionTop * ((topRight.y - topLeft.y) / norm) + topRight.y);
        float correctionRight = (float) Detector.distance(bottomLeft, topLeft) / dimensionRight;
        float normRight = Detector.distance(bottomRight, topRight);
        ResultPoint candidate2 = new ResultPoint(
            (topRight.x - bottomRight.x) / normRight * correctionRight + topRight.x,
            correctionRight * ((topRight.y - bottomRight.y) / normRight) + topRight.y);

        ResultPoint corrected;
        if (!detector.isValid(candidate1)) {
          corrected = detector.isValid(candidate2) ? candidate2 : null;
        } else if (detector.isValid(candidate2)) {
          // Each mismatch sums how far a candidate's transition counts stray from the expected top
          // and right dimensions; the smaller sum wins, with ties going to candidate1.
          int mismatch1 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate1).transitions)
              + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate1).transitions);
          int mismatch2 = Math.abs(dimensionTop - detector.transitionsBetween(topLeft, candidate2).transitions)
              + Math.abs(dimensionRight - detector.transitionsBetween(bottomRight, candidate2).transitions);
          corrected = mismatch1 <= mismatch2 ? candidate1 : candidate2;
        } else {
          corrected = candidate1;
        }
        if (corrected != null) {
          topRight = corrected;
        }

        int transitionsTopCorrected = detector.transitionsBetween(topLeft, topRight).transitions;
        int transitionsRightCorrected = detector.transitionsBetween(bottomRight, topRight).transitions;
        // Unlike the first estimate, no border modules are added here; odd counts are only raised
        // to even before sampling.
        int dimensionTopCorrected = (transitionsTopCorrected & 1) == 1
            ? transitionsTopCorrected + 1 : transitionsTopCorrected;
        int dimensionRightCorrected = (transitionsRightCorrected & 1) == 1
            ? transitionsRightCorrected + 1 : transitionsRightCorrected;
        bits = Detector.sampleGrid(detector.image, topLeft, bottomLeft, bottomRight, topRight,
            dimensionTopCorrected, dimensionRightCorrected);
      }
      // Corners are reported as topLeft, bottomLeft, bottomRight and topRight, the corrected
      // topRight included.
      points = new ResultPoint[]{topLeft, bottomLeft, bottomRight, topRight};
      decoderResult = decoder.decode(bits);
    }
    Result result = new Result((String) decoderResult.text, (byte[]) decoderResult.rawBytes, points, BarcodeFormat.DATA_MATRIX);
    List<?> byteSegments = (List<?>) decoderResult.byteSegments;
    // Byte segments and the error-correction level become metadata only when the decoder supplied
    // them.
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = (String) decoderResult.ecLevel;
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * Nothing to clear: decode keeps each image's state in local variables.
   */
  @Override
  public void reset() {

  }

}
