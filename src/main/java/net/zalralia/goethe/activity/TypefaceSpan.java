/*
 * Gives spanned text one typeface loaded from the app's assets. Setting it in both the measure
 * state and the draw state keeps the laid-out width matching the drawn glyphs.
 */
package net.zalralia.goethe.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span for the action-bar titles: draws its text in the bundled bold font.
 */
public class TypefaceSpan extends MetricAffectingSpan {

    private Typeface mTypeface;

    public TypefaceSpan(Context context) {
        // Each new span reads the font file again, and the passed context is not kept.
        mTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/Verdana Bold.ttf");
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(mTypeface);
    }
}
