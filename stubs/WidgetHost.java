/*
 * WidgetHost: stand-in for the phone's widget service, seen from an AppWidgetHost. Robolectric's own
 * shadow hands out one fixed id and keeps no record of it; the phone gives each request a new id,
 * counting from 1, and forgets an id that the host deletes. Registered in robolectric.properties.
 */

import android.appwidget.AppWidgetHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetHost;

import java.util.Set;
import java.util.TreeSet;

/**
 * Each shadow numbers ids from 1 on its own, while the phone's service numbers them across all
 * hosts.
 */
@Implements(AppWidgetHost.class)
public class WidgetHost extends ShadowAppWidgetHost {

    private final Set<Integer> ids = new TreeSet<>();
    private int nextId = 1;

    @Implementation
    @Override
    protected int allocateAppWidgetId() {
        ids.add(nextId);
        return nextId++;
    }

    @Implementation
    protected void deleteAppWidgetId(int appWidgetId) {
        ids.remove(appWidgetId);
    }

    @Implementation
    protected int[] getAppWidgetIds() {
        return ids.stream().mapToInt(Integer::intValue).toArray();
    }
}
