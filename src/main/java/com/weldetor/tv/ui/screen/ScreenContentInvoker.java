/*
 * Stores an f_2 icon, a title, a click callback, a long id and two ints so one of two composable
 * bodies can run later through the two-argument e_2 interface. Kind 0 draws the category screen's
 * empty state, and any other kind calls the playlist detail function. Both take the fields in the
 * order icon, title, onClick, id, index, flags, followed by the cast m_2 and the unboxed Integer.
 */
package com.weldetor.tv.ui.screen;

import Z.m_2;

import l8.a_2;
import l8.e_2;

import y0.f_2;

/* Composable content shared by the category and playlist detail screens; kind selects which one runs. */
public final class ScreenContentInvoker implements e_2 {
    public final int flags;
    public final f_2 icon;
    public final long id;
    public final int index;
    public final int kind;
    public final a_2 onClick;
    public final String title;

    public ScreenContentInvoker(f_2 icon, String str, a_2 function0, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.icon = icon;
        this.title = str;
        this.onClick = function0;
        this.id = j;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                m_2 composer = (m_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                int i = this.index;
                int i2 = this.flags;
                return CategroyScreenKt.categoryEmptyState$lambda$2(this.icon, this.title, this.onClick, this.id, i, i2, composer, iIntValue);
            default:
                m_2 composer2 = (m_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                int i3 = this.index;
                int i4 = this.flags;
                return PlaylistDetailScreenKt.clickableSpan$lambda$11(this.icon, this.title, this.onClick, this.id, i3, i4, composer2, iIntValue2);
        }
    }
}
