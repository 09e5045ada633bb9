/*
 * String constants naming font weight choices for chart text styling.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartFontWeightType {
    String Thin = "thin";
    String Regular = "regular";
    String Bold = "bold";
}
