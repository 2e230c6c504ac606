/*
 * Sizes an emoji replacement span from the paint's font metrics. The scale is the font's
 * ascent-to-descent height divided by the emoji's stored height, and the width is the stored width
 * from slot 12 times that scale. The paint's metrics are copied into the caller's metrics, so the
 * line height follows the font. Drawing is left to subclasses.
 */
package emoji.worker;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import flatbuf.TableReader;
import androidx.core.util.Preconditions;

/** 表情的替换 Span,按字体度量计算宽度 */
public abstract class EmojiSpan extends ReplacementSpan {
  public final EmojiMetadata metadata;
  public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
  /**
   * Stays -1 until getSize first runs; afterwards it holds the last computed width.
   */
  public short width = -1;
  public float scale = 1.0F;

  public EmojiSpan(EmojiMetadata metadata) {
    Preconditions.checkNotNull(metadata, "metadata cannot be null");
    this.metadata = metadata;
  }

  @Override
  public int getSize(Paint paint, @SuppressLint({"UnknownNullness"}) CharSequence text,
      int start, int end, Paint.FontMetricsInt fm) {
    paint.getFontMetricsInt(this.fontMetrics);
    // For example, ascent -40 and descent 10 give a font height of 50; with a stored height of
    // 100, the scale is 0.5.
    this.scale = (float)Math.abs(this.fontMetrics.descent - this.fontMetrics.ascent)
        * 1.0F / (float)this.metadata.getShortValue();
    this.metadata.getShortValue();
    TableReader table = this.metadata.getTable();
    int field = table.offset(12);
    // The product is truncated toward zero, not rounded: a stored width of 121 at scale 0.5 gives
    // 60.
    short size = this.width = (short)(int)((field != 0 ? table.buffer.getShort(field + table.position) : (short) 0)
        * this.scale);
    // fm is null when the caller wants only the width; otherwise ascent, descent, top and bottom
    // are overwritten with the font's values.
    if (fm != null) {
      fm.ascent = this.fontMetrics.ascent;
      fm.descent = this.fontMetrics.descent;
      fm.top = this.fontMetrics.top;
      fm.bottom = this.fontMetrics.bottom;
    }

    return size;
  }
}
