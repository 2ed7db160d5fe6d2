/*
 * Matches dashboard widgets against one fixed stats id; INSTANCE is a shared instance that holds
 * no state.
 */
package dashboard;

import com.calvavo.jumpingmindsdata.home.DashboardWidget;

import java.util.function.Predicate;

import java.util.Objects;

public final class StatsWidgetPredicate implements Predicate {
    public static final StatsWidgetPredicate INSTANCE = new StatsWidgetPredicate();

    public StatsWidgetPredicate() {
    }

    @Override
    public final boolean test(Object o) {
        DashboardWidget dashboardWidget = (DashboardWidget) o;
        // A null id gives false, and an argument that is not a DashboardWidget throws
        // ClassCastException.
        return Objects.equals(dashboardWidget.getId(), "stats_default_1");
    }
}
