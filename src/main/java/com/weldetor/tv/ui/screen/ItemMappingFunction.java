/*
 * Groups sixteen stateless one-argument bodies behind a single c_2 type, picked by the kind fixed
 * at construction. Kinds 0 to 14 each name one function, and every other value runs the web view
 * page-finished handler. The only state held is kind, so one instance per kind can be reused
 * across calls. invoke casts its argument to the type the chosen body takes and returns whatever
 * that body returns.
 */
package com.weldetor.tv.ui.screen;

import android.webkit.WebView;

import E.n_2;

import R0.u_2;

import com.weldetor.tv.core.database.entity.CategoryEntity;
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks;
import com.weldetor.tv.core.database.entity.relation.LiveWithLinks;
import com.weldetor.tv.core.model.NetworkPlaylist;
import com.weldetor.tv.core.model.highlight.NetworkHighlight;

import l8.c_2;

/* Stateless one-argument lambda (keys, spans, semantics, web view setup); kind selects the body. */
public final class ItemMappingFunction implements c_2 {
    public final int kind;

    public ItemMappingFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 3 serve the category tab. Kind 0 takes a CategoryEntity and kind 2 a
            // NetworkPlaylist, while kinds 1 and 3 both take an n_2.
            case 0:
                return CategroyScreenKt$CategoryTabContent$4$1$2.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$3$lambda$2((CategoryEntity) obj);
            case 1:
                return CategroyScreenKt$CategoryTabContent$4$1$2.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$3$lambda$3((n_2) obj);
            case 2:
                return CategroyScreenKt$CategoryTabContent$4$1$2.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$6$lambda$5((NetworkPlaylist) obj);
            case 3:
                return CategroyScreenKt$CategoryTabContent$4$1$2.CategoryTabContent$lambda$8$lambda$2$lambda$1$lambda$0$lambda$6$lambda$6((n_2) obj);
            case 4:
                return CategroyScreenKt$ChannelTabContent$6$1$5.channelGrid$lambda$6$lambda$5$lambda$2((ChannelWithLinks) obj);
            case 5:
                return CategroyScreenKt$ChannelTabContent$6$1$5.gridCell$lambda$7$lambda$3((n_2) obj);
            // Kinds 6, 13 and 14 all take a u_2, so the argument type does not tell them apart;
            // the kind must match the intended body.
            case 6:
                return LiveScreenKt.bodyContent$lambda$6$lambda$5$lambda$0((u_2) obj);
            case 7:
                return PlaylistDetailScreenKt.aspectRatio$lambda$4$lambda$2((n_2) obj);
            // Kinds 8 to 11 belong to the search content and differ only in the item class they
            // take: LiveWithLinks, ChannelWithLinks, NetworkPlaylist and NetworkHighlight, in that
            // order.
            case 8:
                return SearchScreenKt.SearchContent$lambda$12$lambda$11$lambda$10((LiveWithLinks) obj);
            case 9:
                return SearchScreenKt.SearchContent$lambda$12$lambda$11$lambda$5((ChannelWithLinks) obj);
            case 10:
                return SearchScreenKt.SearchContent$lambda$12$lambda$11$lambda$8$lambda$7((NetworkPlaylist) obj);
            case 11:
                return SearchScreenKt.SearchContent$lambda$12$lambda$11$lambda$4((NetworkHighlight) obj);
            case 12:
                return SearchScreenKt.PlaylistResultCard$lambda$3((NetworkPlaylist) obj);
            case 13:
                return SupportGateScreenKt.describeWatchAdButton$lambda$0((u_2) obj);
            case 14:
                return SupportGateScreenKt.describeJoinTelegramButton$lambda$2((u_2) obj);
            default:
                return WebAdActivityKt.OnPageFinished$lambda$3$lambda$2$lambda$1$lambda$0((WebView) obj);
        }
    }
}
