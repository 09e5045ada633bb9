/*
 * String constants naming vertical alignment choices for chart option fields.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartVerticalAlignType {
    String Top = "top";
    String Middle = "middle";
    String Bottom = "bottom";
}
