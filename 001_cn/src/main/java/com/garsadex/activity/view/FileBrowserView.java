/*
 * Presents a file picker rooted at a given directory: a title bar showing the current path and a
 * list of entries supplied by FileListAdapter. Tapping a row, or the back button, goes through
 * openItem. openItem either changes the adapter's directory and updates the path label, or hands a
 * chosen file to the BrowserListener.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

import java.io.File;

public class FileBrowserView extends LinearLayout {
	BrowserListener browserListener = null;

	private TextView pathView = null;
	private ListView fileList = null;

	/**
	 * Kept so openItem can tell a tap on the root entry at row 0 apart from taps on other rows.
	 */
	private File rootDir = null;

	public FileBrowserView(Context context, File rootDir) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(ThemeColors.BACKGROUND);
		this.rootDir = rootDir;
		LinearLayout ll = new LinearLayout(context);
		addView(ll);

		ll.setOrientation(LinearLayout.HORIZONTAL);
		ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		ll.setBackgroundColor(ThemeColors.TITLE_BAR);

		TextButton b = new TextButton(context, UiStrings.text.back);
		ll.addView(b);
		LayoutUtils.applyFontSize(b, false);
		b.setPadding(0, b.getPaddingTop(), b.getPaddingRight(),
				b.getPaddingBottom());

		BitmapDrawable bd = null;
		try {
			Bitmap bmp = LayoutUtils.loadBitmap(context, "es_back48.png");
			bd = new BitmapDrawable(getResources(), bmp);
			final int ICON_DIM = LayoutUtils.dipToPx(28);
			bd.setBounds(0, 0, ICON_DIM, ICON_DIM);

			b.setCompoundDrawables(bd, null, null, null);
		} catch (Exception e) {
			Log.error("FileBrowserView", "Load PIC_BT_BACK failed", e);
		}

		b.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back reuses the row-click path for position 0, so it does exactly what tapping
				// the first list entry does.
				openItem(0);
			}
		});

		TextView sp = new TextView(context);
		ll.addView(sp);
		sp.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		sp.setVisibility(View.INVISIBLE);

		// Built with the button style attribute, so the label takes the same style metrics and
		// padding as the buttons beside it.
		pathView = new TextView(context, null, android.R.attr.buttonStyle);

		ll.addView(pathView);
		LayoutUtils.applyFontSize(pathView, false);
		pathView.setTextColor(Color.BLACK);
		pathView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Truncating at the start keeps the end of a long path, the current folder name, visible
		// within the ten-em limit.
		pathView.setEllipsize(TextUtils.TruncateAt.START);
		pathView.setMaxEms(10);
		pathView.setSingleLine();

		showPath(rootDir);

		sp = new TextView(context);
		ll.addView(sp);
		sp.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		sp.setVisibility(View.INVISIBLE);

		// An invisible copy of the back button, with the same icon and padding, balances the bar
		// so the path stays centered between two equal-width ends. If the icon failed to load, bd
		// is null and neither button shows an icon.
		TextButton hiddenButton = new TextButton(context, UiStrings.text.back);
		ll.addView(hiddenButton);
		hiddenButton.setVisibility(View.INVISIBLE);

		LayoutUtils.applyFontSize(hiddenButton, false);
		hiddenButton.setPadding(0, b.getPaddingTop(), b.getPaddingRight(),
				b.getPaddingBottom());
		hiddenButton.setCompoundDrawables(bd, null, null, null);
		OnItemClickListener itemClickListener = new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				openItem(position);
			}
		};
		FileListAdapter adapter = new FileListAdapter(this, context, rootDir);
		LinearLayout.LayoutParams llp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		fileList = new ListView(context);
		fileList.setDivider(new ColorDrawable(ThemeColors.LIST_DIVIDER));
		fileList.setDividerHeight(1);
		fileList.setAdapter(adapter);
		fileList.setOnItemClickListener(itemClickListener);
		addView(fileList, llp);
	}

	public void setOnBrowserListener(BrowserListener listener) {
		browserListener = listener;
	}

	private void openItem(int position) {
		final FileListAdapter adapter = (FileListAdapter) fileList.getAdapter();
		final File selected = (File) adapter.getItem(position);
		// Row 0 holding the root itself is handled first, with the flag set to true. Any other
		// directory is opened with false. Only a non-directory reaches the listener, and that call
		// is skipped when no listener is set.
		if (selected.equals(rootDir) && position == 0) {
			adapter.changeDirectory(selected, true);
			showPath(selected);
		} else if (selected.isDirectory()) {
			adapter.changeDirectory(selected, false);
			showPath(selected);
		} else if (null != browserListener) {
			browserListener.onFileSelected(selected);
		}
	}

	private void showPath(File path) {
		String text = path.getAbsolutePath();
		pathView.setText(text);
	}
}
