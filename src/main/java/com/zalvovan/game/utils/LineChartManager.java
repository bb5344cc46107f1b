package com.zalvovan.game.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.zalvovan.game.model.SevenDayEarningsTrendModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Puts the seven-day earnings trend on a LineChart: one point per day, in list order, labelled
 * with its date.
 */
public class LineChartManager {

    private final LineChart lineChart;

    public LineChartManager(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    /** Draws the list as one line called name, in the given colour. */
    public void showLineChart(List<SevenDayEarningsTrendModel.DataBean> list, String name, int color) {
        List<Float> values = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        if (list != null) {
            for (SevenDayEarningsTrendModel.DataBean bean : list) {
                values.add(toFloat(bean.getAmount()));
                labels.add(bean.getDate() == null ? "" : bean.getDate());
            }
        }
        lineChart.setName(name);
        lineChart.setLineColor(color);
        lineChart.setLabels(labels);
        lineChart.setValues(values);
    }

    /** The drawable that fills the area under the line. */
    public void setChartFillDrawable(Drawable drawable) {
        lineChart.setFillDrawable(drawable);
    }

    /** Touching the chart then shows the nearest point's date and amount. */
    public void setMarkerView(Context context) {
        lineChart.setMarkerEnabled(true);
    }

    private static float toFloat(String value) {
        try {
            return value == null ? 0f : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
