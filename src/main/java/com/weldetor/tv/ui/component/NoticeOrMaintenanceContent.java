/*
 * Two-argument callback shared by the notice bar and the maintenance screen. Both targets receive
 * the same captured text, zero-argument callback and index, followed by the call's m_2 and its
 * second argument unboxed to int.
 */
package com.weldetor.tv.ui.component;

import com.weldetor.tv.ui.screen.MaintenanceScreenKt;

import Z.m_2;

import l8.a_2;
import l8.e_2;

public final class NoticeOrMaintenanceContent implements e_2 {

    public final int selector;
    public final a_2 content;
    public final String text;

    public final int index;

    /**
     * The parameter order (index, selector, text, callback) differs from the field order. The
     * second int, not the first, chooses the target.
     */
    public NoticeOrMaintenanceContent(int i, int i2, String str, a_2 function0) {
        this.selector = i2;
        this.text = str;
        this.content = function0;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 reaches the notice bar; every other selector recomposes the maintenance screen.
        switch (this.selector) {
            case 0:
                return NoticeComponentsKt.invokeNoticeBar(this.text, this.content, this.index, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return MaintenanceScreenKt.recomposeMaintenanceScreen(this.text, this.content, this.index, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
