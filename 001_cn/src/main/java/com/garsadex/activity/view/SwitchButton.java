/*
 * Builds a segmented control: a row of text tabs inside a rounded, coloured border, with exactly
 * one tab selected. A selected tab gets a transparent background so the border colour fills it,
 * and its text is white. Unselected tabs are white, and the two end tabs get backgrounds rounded
 * on their outer side. Tapping a tab notifies the SwitchListener and then selects that tab. The
 * labels array must not be empty, because both refresh and selectTab read the tab at position 0.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsadex.ssl.vpn.common.ThemeColors;

import java.util.ArrayList;
import java.util.Iterator;

public class SwitchButton extends LinearLayout implements View.OnClickListener {

	/**
	 * Holds the tab TextViews in label order; a tab's position in this list is the index passed to
	 * the listener.
	 */
	private ArrayList tabViews = null;
	/**
	 * Starts at 0, so the first tab is selected when the view is built.
	 */
	private int selectedIndex = 0;

	/**
	 * Transparent, so the border colour drawn by this layout's own background shows through the
	 * selected tab.
	 */
	private Drawable selectedBackground = null;
	private Drawable unselectedBackground = null;
	private Drawable leftEndBackground = null;
	private Drawable rightEndBackground = null;
	private SwitchListener switchListener = null;

	public SwitchButton(Context context, String[] labels) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		int padding = LayoutUtils.dp(2);
		setPadding(padding, padding, padding, padding);
		// The 2 dp padding leaves a strip of the border colour around all the tabs.
		setBackgroundDrawable(LayoutUtils.roundedBackground(5,
				ThemeColors.switchBorder));

		selectedBackground = new ColorDrawable(Color.TRANSPARENT);
		unselectedBackground = new ColorDrawable(Color.WHITE);

		// Corner radii come in pairs, clockwise from the top left, so this shape is rounded only
		// on its left side; the next one is rounded only on its right.
		leftEndBackground = LayoutUtils.roundedBackground(
		// left-top:
				new float[] { 5, 5,
						// right-top:
						0, 0,
						// right-bottom:
						0, 0,
						// left-bottom:
						5, 5 }, Color.WHITE);
		rightEndBackground = LayoutUtils.roundedBackground(new float[] {
		// left-top:
				0, 0,
				// right-top:
				5, 5,
				// right-bottom:
				5, 5,
				// left-bottom:
				0, 0 }, Color.WHITE);

		tabViews = new ArrayList();
		int hPadding = LayoutUtils.dp(30);
		int vPadding = LayoutUtils.dp(5);
		// Each tab gets 30 dp of horizontal and 5 dp of vertical padding, and this view is its
		// click listener.
		for (int i = 0; i < labels.length; i++) {
			TextView tab = new TextView(context);
			tab.setText(labels[i]);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			tab.setPadding(hPadding, vPadding, hPadding, vPadding);
			tab.setClickable(true);
			tab.setOnClickListener(this);
			tabViews.add(tab);
			addView(tab);
		}

		// Paints every tab as unselected with rounded ends, then selects the current tab.
		refresh();
		selectTab(0);
	}

	public void setOnSwitchListener(SwitchListener listener) {
		switchListener = listener;
	}

	/**
	 * Finds which tab was tapped by comparing it with each entry in the list.
	 */
	@Override
	public void onClick(View v) {
		for (int index = 0; index < tabViews.size(); index++) {
			if (v == tabViews.get(index)) {
				if (switchListener != null) {
					// The listener is called before the selection changes, so it receives the old
					// and new index. Tapping the selected tab again also calls it, for example
					// with (2, 2).
					switchListener.onSelected(selectedIndex, index);
				}
				selectTab(index);
				break;
			}
		}
	}

	/**
	 * Restores the old tab's background according to its position, then marks the new one. For
	 * example, with three tabs, moving from 1 to 2 makes tab 1 plain white and tab 2 transparent
	 * with white text.
	 */
	private void selectTab(int index) {
		// With a single tab, position 0 is also the last position; this branch gives it the
		// left-end shape.
		if (selectedIndex == 0) {
			((TextView) tabViews.get(selectedIndex))
					.setBackgroundDrawable(leftEndBackground);
		} else if (selectedIndex == tabViews.size() - 1) {
			((TextView) tabViews.get(selectedIndex))
					.setBackgroundDrawable(rightEndBackground);
		} else {
			((TextView) tabViews.get(selectedIndex))
					.setBackgroundDrawable(unselectedBackground);
		}
		((TextView) tabViews.get(selectedIndex))
				.setTextColor(ThemeColors.tabText);

		((TextView) tabViews.get(index))
				.setBackgroundDrawable(selectedBackground);
		((TextView) tabViews.get(index)).setTextColor(Color.WHITE);

		// This must be updated last, because the lines above use the old index to restore the
		// previous tab.
		selectedIndex = index;
	}

	/**
	 * Resets every tab's look from scratch and then applies the current selection.
	 */
	private void refresh() {
		for (Iterator it = tabViews.iterator(); it.hasNext();) {
			TextView tab = (TextView) it.next();
			tab.setBackgroundDrawable(unselectedBackground);
			tab.setTextColor(ThemeColors.tabText);
		}
		((TextView) tabViews.get(0)).setBackgroundDrawable(leftEndBackground);
		((TextView) tabViews.get(tabViews.size() - 1))
				.setBackgroundDrawable(rightEndBackground);
		// Called before the last tab is known to be in place would fail, so this must run only
		// after the tabs have been added.
		selectTab(selectedIndex);
	}

}
