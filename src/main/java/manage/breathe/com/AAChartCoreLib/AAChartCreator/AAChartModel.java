/*
 * Holds one chart's settings as public fields, which AAChartView.toOptions reads straight into the
 * options JSON. Each setter stores its argument and returns the same instance, so a model can be
 * built in one chain and passed to aa_drawChartWithChartModel. Calling a setter again overwrites
 * the earlier value.
 */
package manage.breathe.com.AAChartCoreLib.AAChartCreator;

/**
 * Describes a chart for AAChartView: type ("column", "bar", "line" …), title, x categories,
 * series colours, y-axis title/visibility/decimals, tooltip, background and the series.
 * The setters return this so calls can be chained.
 */
public class AAChartModel {
    public String chartType;
    public String title;
    public String[] categories;
    public String[] colorsTheme;
    public String yAxisTitle;
    /**
     * These are boxed Booleans, so null means unset. The page shows the y title unless
     * yAxisVisible is exactly false, rounds labels only when yAxisAllowDecimals is false, and adds
     * hover titles only when tooltipEnabled is true.
     */
    public Boolean tooltipEnabled;
    public Boolean yAxisAllowDecimals;
    public String backgroundColor;
    public Boolean yAxisVisible;
    /**
     * Series and categories are matched by index: element k of each series' data is drawn under
     * category k.
     */
    public AASeriesElement[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel colorsTheme(String[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        tooltipEnabled = prop;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean prop) {
        yAxisAllowDecimals = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }
}
