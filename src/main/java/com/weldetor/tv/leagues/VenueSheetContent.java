/*
 * Pairs a TeamVenue with an index and, on invoke(), sends them with the caller's two arguments to
 * renderStadiumCard for kind 0 or stadiumCard otherwise.
 */
package com.weldetor.tv.leagues;

public final class VenueSheetContent implements l8.e_2 {
    public final int kind;
    public final int index;
    public final TeamVenue venue;

    public VenueSheetContent(TeamVenue teamVenue, int index, int kind) {
        this.kind = kind;
        this.venue = teamVenue;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Casting happens before the switch, so a null or non-Integer second argument fails
        // whichever kind is set.
        int kind = this.kind;
        Z.m_2 composer = (Z.m_2) composerValue;
        int intValue = (Integer) changedValue;
        switch (kind) {
            case 0:
                return DetailSheetsKt.renderStadiumCard(this.venue, this.index, composer, intValue);
            default:
                return DetailSheetsKt.stadiumCard(this.venue, this.index, composer, intValue);
        }
    }
}
