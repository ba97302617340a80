/*
 * String helpers for scraped title text: they split a season and episode heading, strip a leading
 * list number and pull a title ID out of a link.
 */
package com.dorvobex.imdbscrapper.ext;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Triple;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nScrapperExt.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ScrapperExt.kt\ncom/purple/imdbscrapper/ext/ScrapperExtKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,24:1\n1#2:25\n*E\n"})
public final class ScrapperExtKt {

    @NotNull
    public static final Triple<String, String, String> parseSeasonEpisodeTitle(@NotNull String $this$parseSeasonEpisodeTitle) {
        Intrinsics.checkNotNullParameter($this$parseSeasonEpisodeTitle, "<this>");
        Regex regex = new Regex("S(\\d+)\\.E(\\d+)\\s*∙\\s*(.+)");
        MatchResult match = regex.matchEntire($this$parseSeasonEpisodeTitle);
        if (match != null && match.getGroupValues().size() == 4) {
            MatchResult.Destructured destructured = match.getDestructured();
            String season = destructured.getMatch().getGroupValues().get(1);
            String episode = destructured.getMatch().getGroupValues().get(2);
            String title = destructured.getMatch().getGroupValues().get(3);
            return new Triple<>(season, episode, title);
        }
        return new Triple<>("", "", "");
    }

    @NotNull
    public static final String removeLeadingNumber(@NotNull String $this$removeLeadingNumber) {
        Intrinsics.checkNotNullParameter($this$removeLeadingNumber, "<this>");
        return new Regex("^\\d+\\.\\s*").replace($this$removeLeadingNumber, "");
    }

    @Nullable
    public static final String extractImdbIdFromTitle(@Nullable String title) {
        List<String> groupValues;
        MatchResult matchEntire = title != null ? new Regex("/title/(tt\\d+)/").find(title, 0) : null;
        if (matchEntire == null || (groupValues = matchEntire.getGroupValues()) == null) {
            return null;
        }
        return groupValues.get(1);
    }
}
