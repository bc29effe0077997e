/*
 * Orders resolved activities for the chooser list. For http or https intents, entries whose match
 * ResolverActivity.isSpecificMatch accepts come first. Everything else is sorted by label with a
 * locale-aware Collator.
 */
package com.garsadex.sec.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.text.Collator;
import java.util.Comparator;

class ResolveInfoComparator implements Comparator {
    private final Collator collator;
    /**
     * Fixed from the intent at construction, so a comparator is valid only for the intent it was
     * built with.
     */
    private final boolean httpScheme;
    final ResolverActivity resolverActivity;

    public ResolveInfoComparator(ResolverActivity activity, Context context, Intent intent) {
        this.resolverActivity = activity;
        // Uses the configuration locale, so labels sort by the user's language rules rather than
        // raw char values.
        this.collator = Collator.getInstance(context.getResources().getConfiguration().locale);
        String scheme = intent.getScheme();
        this.httpScheme = "http".equals(scheme) || "https".equals(scheme);
    }

    public int compare(Object first, Object second) {
        return this.compareLabels((ResolveInfo)first, (ResolveInfo)second);
    }

    public int compareLabels(ResolveInfo first, ResolveInfo second) {
        // For web links, specific URI matches are sorted before the rest
        if(this.httpScheme) {
            boolean firstSpecific = ResolverActivity.isSpecificMatch(first.match);
            boolean secondSpecific = ResolverActivity.isSpecificMatch(second.match);
            if(firstSpecific != secondSpecific) {
                // A negative result puts the specific match earlier. Two specific or two general
                // matches fall through to the label comparison.
                return firstSpecific?-1:1;
            }
        }

        CharSequence firstLabel = first.loadLabel(this.resolverActivity.packageManager);
        if(firstLabel == null) {
            // Falls back to the activity class name, so toString below never meets a null label.
            firstLabel = first.activityInfo.name;
        }

        CharSequence secondLabel = second.loadLabel(this.resolverActivity.packageManager);
        if(secondLabel == null) {
            secondLabel = second.activityInfo.name;
        }

        return this.collator.compare(firstLabel.toString(), secondLabel.toString());
    }
}
