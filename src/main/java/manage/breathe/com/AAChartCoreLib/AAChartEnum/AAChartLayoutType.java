/*
 * String constants naming horizontal or vertical layout choices for chart options.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartLayoutType {
    String Horizontal = "horizontal";
    String Vertical = "vertical";
}
