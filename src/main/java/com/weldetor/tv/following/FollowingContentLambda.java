/*
 * Lets eight screens share one callback class for a row built from a label, a boolean, an action
 * and an integer. It is invoked with a composer and an integer. The variant picks which screen's
 * content function receives the captured values, and every branch casts and forwards them the same
 * way. The four-argument constructor fixes the variant at 7, which the default branch routes to
 * the drawer, and takes its arguments in a different order.
 */
package com.weldetor.tv.following;

import com.weldetor.tv.leagues.DetailSheetsKt;
import com.weldetor.tv.leagues.LeagueDetailScreenKt;
import com.weldetor.tv.leagues.LeagueTabsContentKt;
import com.weldetor.tv.leagues.LeaguesHubScreenKt;
import com.weldetor.tv.ui.screen.CategroyScreenKt;
import com.weldetor.tv.util.DrawerUtilKt;

// Shared two-argument callback; variant selects which screen function receives the captured values.
public final class FollowingContentLambda implements l8.e_2 {
    public final int variant;
    public final String label;
    public final boolean flag;
    public final l8.a_2 action;
    public final int changed;

    /**
     * The variant picks the target: 0 and 1 go to the following screen, 2 to 6 go to the detail
     * sheets, league detail, league tabs, leagues hub and category screens, and any other value
     * goes to the drawer.
     */
    public FollowingContentLambda(String label, boolean flag, l8.a_2 action, int changed, int variant) {
        this.variant = variant;
        this.label = label;
        this.flag = flag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each case performs the same casts and unboxing and only the target function changes. A
        // new screen therefore needs one new case and a matching variant number wherever the
        // object is created.
        switch (this.variant) {
            case 0:
                Z.m_2 composer = (Z.m_2) p1;
                int intValue = ((Number) p2).intValue();
                return FollowingScreenKt.labeledActionContent(this.label, this.flag, this.action, this.changed, composer, intValue);
            case 1:
                Z.m_2 composer2 = (Z.m_2) p1;
                int intValue2 = ((Number) p2).intValue();
                return FollowingScreenKt.labeledActionRowContent(this.label, this.flag, this.action, this.changed, composer2, intValue2);
            case 2:
                Z.m_2 composer3 = (Z.m_2) p1;
                int intValue3 = ((Number) p2).intValue();
                return DetailSheetsKt.detailLabeledActionContent(this.label, this.flag, this.action, this.changed, composer3, intValue3);
            case 3:
                Z.m_2 composer4 = (Z.m_2) p1;
                int intValue4 = ((Number) p2).intValue();
                return LeagueDetailScreenKt.leagueDetailLabeledContent(this.label, this.flag, this.action, this.changed, composer4, intValue4);
            case 4:
                Z.m_2 composer5 = (Z.m_2) p1;
                int intValue5 = ((Number) p2).intValue();
                return LeagueTabsContentKt.leagueTabsLabeledContent(this.label, this.flag, this.action, this.changed, composer5, intValue5);
            case 5:
                Z.m_2 composer6 = (Z.m_2) p1;
                int intValue6 = ((Number) p2).intValue();
                return LeaguesHubScreenKt.leaguesHubLabeledContent(this.label, this.flag, this.action, this.changed, composer6, intValue6);
            case 6:
                Z.m_2 composer7 = (Z.m_2) p1;
                int intValue7 = ((Number) p2).intValue();
                return CategroyScreenKt.categoryLabeledContent(this.label, this.flag, this.action, this.changed, composer7, intValue7);
            default:
                Z.m_2 composer8 = (Z.m_2) p1;
                int intValue8 = ((Number) p2).intValue();
                return DrawerUtilKt.drawerLabeledContent(this.label, this.flag, this.action, this.changed, composer8, intValue8);
        }
    }

    /**
     * Takes the flag before the label, unlike the five-argument constructor, and sets variant 7,
     * which invoke handles in its default branch as drawer content.
     */
    public FollowingContentLambda(boolean flag, String label, l8.a_2 action, int changed) {
        this.variant = 7;
        this.flag = flag;
        this.label = label;
        this.action = action;
        this.changed = changed;
    }
}
