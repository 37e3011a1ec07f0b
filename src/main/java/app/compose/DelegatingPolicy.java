/*
 * Forwards each measuring call to a LeagueClickHandler kept inside a Compose snapshot state, so
 * every call uses whichever handler the state holds at that moment rather than one fixed at
 * construction.
 */
package app.compose;

import app.layout.Direction;
import app.layout.MeasureSource;
import app.policy.LeagueClickHandler;
import app.runtime.ComposeUpdater;
import app.runtime.CompositionKeyEmpty;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class DelegatingPolicy implements LeagueClickHandler {
    public final ParcelableSnapshotMutableState delegate;

    public DelegatingPolicy(LeagueClickHandler policy) {
        // The handler passed in becomes the state's initial value, and CompositionKeyEmpty.policy
        // is handed to ComposeUpdater.mutableState alongside it.
        delegate = ComposeUpdater.mutableState(policy, CompositionKeyEmpty.policy);
    }
    @Override
    public final int measure(MeasureSource measurable, Direction direction) {
        // Reads the state on each call, so changing its value redirects later measurements.
        return ((LeagueClickHandler) delegate.getValue()).measure(measurable, direction);
    }

    @Override
    public final int minIntrinsicWidth(MeasureSource measurable) {
        return ((LeagueClickHandler) delegate.getValue()).minIntrinsicWidth(measurable);
    }
    @Override
    public final int maxIntrinsicWidth(MeasureSource measurable, Direction direction) {
        return ((LeagueClickHandler) delegate.getValue()).maxIntrinsicWidth(measurable, direction);
    }
    @Override
    public final int minIntrinsicHeight(MeasureSource measurable) {
        return ((LeagueClickHandler) delegate.getValue()).minIntrinsicHeight(measurable);
    }

}
