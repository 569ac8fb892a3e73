package com.lorvono.star.activities;

/** The starline result charts (PlaySline's chart button): a chart page like ChartView's. */
public class SResChart extends ChartView {
}
