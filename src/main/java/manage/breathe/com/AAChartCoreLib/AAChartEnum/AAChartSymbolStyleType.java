/*
 * String constants naming how point marker symbols are filled or bordered.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartSymbolStyleType {
    String Normal = "normal";
    String InnerBlank = "innerBlank";
    String BorderBlank = "borderBlank";
}
