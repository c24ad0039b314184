/*
 * ClockWidget: stand-in for a widget provider installed on the phone, the one that Phone's widget
 * picker offers. Like a provider's widget info, it gives a label and a minimum size.
 */

import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

/**
 * Builds fixed provider info for Phone's widget picker to bind.
 */
public class ClockWidget extends AppWidgetProvider {

    public static AppWidgetProviderInfo info(Context context) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, ClockWidget.class);
        info.label = "Clock";
        info.minWidth = 110;
        info.minHeight = 40;
        return info;
    }
}
