/*
 * String constants naming line dash patterns for chart series and lines; each value is the
 * capitalised pattern name as written in the constant, so a setter can take, for example,
 * AAChartLineDashStyleType.LongDashDot directly.
 */
package manage.breathe.com.AAChartCoreLib.AAChartEnum;

public interface AAChartLineDashStyleType {

    String Solid = "Solid";
    String ShortDash = "ShortDash";
    String ShortDot = "ShortDot";
    String ShortDashDot = "ShortDashDot";
    String ShortDashDotDot = "ShortDashDotDot";
    String Dot = "Dot";
    String Dash = "Dash";
    String LongDash = "LongDash";
    String DashDot = "DashDot";
    String LongDashDot = "LongDashDot";
    String LongDashDotDot = "LongDashDotDot";

}
