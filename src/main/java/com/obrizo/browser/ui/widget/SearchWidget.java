/*
 * Renders a home-screen search widget whose layout follows both the system night mode and the
 * widget's current width. Both onUpdate, for each listed id, and onAppWidgetOptionsChanged, after
 * a resize, go through updateAppWidget. That reads the widget's minimum width and asks
 * getRemoteViews for a freshly built view tree. getRemoteViews picks one of six layouts from a
 * dark flag and the cell count from getCellsForSize. It then wires the search view to launch
 * MainActivity. No state is kept between calls; each update rebuilds everything.
 */
package com.obrizo.browser.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.obrizo.browser.R;
import com.obrizo.browser.ui.main.MainActivity;

public class SearchWidget extends AppWidgetProvider {

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        // The views are rebuilt from the options the manager now holds rather than from
        // newOptions.
        updateAppWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    private void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        // A missing option reads as 0, which maps to one cell and the small layout.
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        RemoteViews views = getRemoteViews(context, minWidth);

        // Replaces the widget's whole view tree with the newly built one.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    private RemoteViews getRemoteViews(Context context, int minWidth) {
        boolean dark = false;
        // Masking keeps only the night-mode bits of uiMode; an undefined mode falls through to
        // light.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (uiMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                dark = true;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
                dark = false;
                break;
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
            default:
                dark = false;
        }

        RemoteViews views;
        // This is always at least 1, since the loop starts at n = 2.
        int cellCount = getCellsForSize(minWidth);
        if (dark) {
            switch (cellCount) {
                case 1:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_small_dark);
                    break;
                case 2:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_medium_dark);
                    break;
                // Three or more cells use the large layout.
                default:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_large_dark);
                    break;
            }
        } else {
            switch (cellCount) {
                case 1:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_small);
                    break;
                case 2:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_medium);
                    break;
                default:
                    views = new RemoteViews(context.getPackageName(), R.layout.widget_search_large);
                    break;
            }
        }

        Intent open = new Intent(context, MainActivity.class);
        // The fixed action and the extra, whose value is its own key, mark launches that came from
        // the widget.
        open.setAction("widget");
        open.putExtra(MainActivity.EXTRA_WIDGET_SEARCH, MainActivity.EXTRA_WIDGET_SEARCH);
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK drops
        // any existing task first.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Every instance shares request code 0, so each rebuild updates the one pending intent they
        // all hold.
        views.setOnClickPendingIntent(R.id.widget_search, PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT));

        return views;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    // Converts a widget width in dp to the number of launcher cells it spans.
    private static int getCellsForSize(int size) {
        // Each extra cell adds 70 dp. For example, 100 dp stays below 110 and gives 1. A width of
        // 150 passes 110 but not 180 and gives 2. A width of 250 passes 110 and 180 but not 250
        // itself and gives 3.
        int n = 2;
        while (70 * n - 30 < size) {
            ++n;
        }
        return n - 1;
    }
}
