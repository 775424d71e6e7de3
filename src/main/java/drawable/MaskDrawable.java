package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.veldalix.joyofo.model.BKPPosition;

import java.util.List;

/**
 * Draws the given dimming drawable with holes cut at the answer areas, so they show through
 * when a round ends with spots unfound.
 */
public class MaskDrawable extends Drawable {

    private final Drawable mask;
    private final List<BKPPosition> positions;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskDrawable(Drawable mask, List<BKPPosition> positions) {
        this.mask = mask;
        this.positions = positions;
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mask.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        // An offscreen layer, so CLEAR punches through the mask only and not the views below.
        int layer = canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, null);
        mask.draw(canvas);
        if (positions != null) {
            for (BKPPosition position : positions) {
                canvas.drawRect(position.lx, position.ly, position.rx, position.ry, clearPaint);
            }
        }
        canvas.restoreToCount(layer);
    }

    @Override
    public void setAlpha(int alpha) {
        mask.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mask.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
