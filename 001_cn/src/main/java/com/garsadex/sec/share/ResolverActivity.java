package com.garsadex.sec.share;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garsadex.sec.share.view.ResolverListItemView;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.util.Collections;
import java.util.List;

/**
 * The SDK's share chooser: it lists only the apps that the share policy allows for the shared
 * intent (the package manager is filtered by ShareRestrictionHandler) and starts the chosen one.
 */
public class ResolverActivity extends Activity {
    PackageManager packageManager;
    private Intent target;
    private List<ResolveInfo> targets;

    /** Whether an intent-filter match is specific to the URI (more than scheme and type). */
    static boolean isSpecificMatch(int match) {
        int category = match & IntentFilter.MATCH_CATEGORY_MASK;
        return category >= IntentFilter.MATCH_CATEGORY_HOST;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageManager = getPackageManager();
        Intent original = getIntent().getParcelableExtra(IntentHelper.EXTRA_ORIGINAL);
        target = new Intent(original != null ? original : getIntent());
        target.setComponent(null);
        target.removeExtra(IntentHelper.EXTRA_ORIGINAL);
        setTitle(UiStrings.texts.chooseApplicationTitle);

        targets = packageManager.queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY);
        for (int i = targets.size() - 1; i >= 0; i--) {
            if (getPackageName().equals(targets.get(i).activityInfo.packageName)) {
                targets.remove(i);
            }
        }
        Collections.sort(targets, new ResolveInfoComparator(this, this, target));

        if (targets.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText(UiStrings.texts.shareDisallowedMessage);
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return targets.size();
            }

            @Override
            public Object getItem(int position) {
                return targets.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ResolverListItemView row = convertView instanceof ResolverListItemView
                        ? (ResolverListItemView) convertView : new ResolverListItemView(ResolverActivity.this);
                ResolverItemHolder holder = new ResolverItemHolder(row);
                ResolveInfo ri = targets.get(position);
                holder.iconView.setImageDrawable(ri.loadIcon(packageManager));
                holder.titleView.setText(ri.activityInfo.applicationInfo.loadLabel(packageManager));
                holder.subtitleView.setText(ri.loadLabel(packageManager));
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ResolveInfo ri = targets.get(position);
                Intent intent = new Intent(target);
                intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        });
        setContentView(list);
    }
}
