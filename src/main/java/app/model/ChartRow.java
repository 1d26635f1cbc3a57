/*
 * Immutable value object of five display strings, all final and set once by the constructor;
 * nothing here parses or checks them, so callers supply text already formatted.
 */
package app.model;

/**
 * One row of a decay chart: the date, the chart factor (current / initial curie), the initial curie, the days
 * elapsed and the current curie. The decay table shows (days, date, currentCi); the PDF shows all five.
 */
public final class ChartRow {
    public final String date;
    public final String chart;
    public final String initialCi;
    public final String days;
    public final String currentCi;

    public ChartRow(String date, String chart, String initialCi, String days, String currentCi) {
        this.date = date;
        this.chart = chart;
        this.initialCi = initialCi;
        this.days = days;
        this.currentCi = currentCi;
    }
}
