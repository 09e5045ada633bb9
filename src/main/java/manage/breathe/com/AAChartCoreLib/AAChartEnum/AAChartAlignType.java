/*
 * String constants naming horizontal alignment choices for chart option fields.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartAlignType {
    String Left = "left";
    String Center = "center";
    String Right = "right";
}
