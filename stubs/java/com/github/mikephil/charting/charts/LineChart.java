// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does
// not serve. Only the LineChart class the app imports, with the plain members LineChartManager
// uses; written from those callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one line through the values, left to right and evenly spaced, with the labels under the
 * points, the line's name in the top-left corner and the area under the line filled with the fill
 * drawable. With the marker on, touching the chart picks the nearest point and shows its label
 * and value above it.
 */
public class LineChart extends View {

    private final List<Float> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private String name;
    private int lineColor = Color.BLUE;
    private Drawable fillDrawable;
    private boolean markerEnabled;
    private int selected = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(10 * density);
    }

    /**
     * Data comes in as a plain list of floats here; the real MPAndroidChart LineChart has no
     * setValues and takes its data as a LineData object through setData.
     */
    public void setValues(List<Float> newValues) {
        values.clear();
        if (newValues != null) {
            values.addAll(newValues);
        }
        selected = -1;
        invalidate();
    }

    public List<Float> getValues() {
        return values;
    }

    /** One label per value, drawn under its point. */
    public void setLabels(List<String> newLabels) {
        labels.clear();
        if (newLabels != null) {
            labels.addAll(newLabels);
        }
        invalidate();
    }

    public List<String> getLabels() {
        return labels;
    }

    /** The line's name, drawn in the top-left corner. */
    public void setName(String name) {
        this.name = name;
        invalidate();
    }

    public void setLineColor(int color) {
        lineColor = color;
        invalidate();
    }

    /** Fills the area under the line; null for no fill. */
    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
        invalidate();
    }

    public void setMarkerEnabled(boolean enabled) {
        markerEnabled = enabled;
        setClickable(enabled);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (markerEnabled && !values.isEmpty() && event.getAction() != MotionEvent.ACTION_CANCEL) {
            selected = Math.round((event.getX() - left()) / step());
            selected = Math.max(0, Math.min(values.size() - 1, selected));
            invalidate();
            super.onTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private float left() {
        return getPaddingLeft() + textPaint.getTextSize() * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - textPaint.getTextSize() * 2;
    }

    private float top() {
        return getPaddingTop() + textPaint.getTextSize() * 3;
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2;
    }

    private float step() {
        return values.size() > 1 ? (right() - left()) / (values.size() - 1) : 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (name != null) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(name, getPaddingLeft(), getPaddingTop() + textPaint.getTextSize(), textPaint);
        }
        if (values.isEmpty() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float min = 0f;
        float max = 0f;
        for (Float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float span = max - min == 0 ? 1f : max - min;
        float[] xs = new float[values.size()];
        float[] ys = new float[values.size()];
        Path line = new Path();
        for (int i = 0; i < values.size(); i++) {
            xs[i] = values.size() > 1 ? left() + i * step() : (left() + right()) / 2;
            ys[i] = bottom() - (values.get(i) - min) / span * (bottom() - top());
            if (i == 0) {
                line.moveTo(xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }

        if (fillDrawable != null) {
            Path area = new Path(line);
            area.lineTo(xs[xs.length - 1], bottom());
            area.lineTo(xs[0], bottom());
            area.close();
            canvas.save();
            canvas.clipPath(area);
            fillDrawable.setBounds(Math.round(left()), Math.round(top()), Math.round(right()), Math.round(bottom()));
            fillDrawable.draw(canvas);
            canvas.restore();
        }

        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xs.length; i++) {
            canvas.drawCircle(xs[i], ys[i], linePaint.getStrokeWidth() * 1.5f, linePaint);
            if (i < labels.size() && labels.get(i) != null) {
                canvas.drawText(labels.get(i), xs[i], bottom() + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }

        if (markerEnabled && selected >= 0 && selected < values.size()) {
            String label = selected < labels.size() && labels.get(selected) != null ? labels.get(selected) + " " : "";
            textPaint.setColor(lineColor);
            canvas.drawText(label + values.get(selected), xs[selected], ys[selected] - textPaint.getTextSize(), textPaint);
            textPaint.setColor(Color.GRAY);
        }
    }
}
