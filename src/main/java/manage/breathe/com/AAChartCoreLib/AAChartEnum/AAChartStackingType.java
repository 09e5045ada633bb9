/*
 * String constants naming series stacking choices (none, normal, percent) for chart options.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartStackingType {
    String False = "";
    String Normal = "normal";
    String Percent = "percent";
}
