/*
 * Shows the certificate management screen: a title bar with back and edit actions, a scrollable
 * white list of certificates between two gaps, and a next row at the bottom. The list data and the
 * selection live in CertListAdapter, which the public methods drive by reloading, setting an item,
 * notifying and selecting. Taps on back, edit and next go through onClick to the CertListener,
 * after checking that a certificate is selected or currently set. Touch interception clears the
 * adapter's active item when a new touch lands outside the stored touchBounds.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garsadex.bugreport.logger.Log;
import com.garsadex.ssl.vpn.common.CryptoUtil;
import com.garsadex.ssl.vpn.common.ThemeColors;
import com.garsadex.ssl.vpn.common.UiStrings;

public class CertManageView extends LinearLayout implements View.OnClickListener {
	private Button backButton = null;
	private Button titleButton = null;
	private Button editButton = null;

	private CertListView listView = null;
	CertListAdapter adapter = null;

	private Button nextButton = null;

	CertListener certListener = null;

	/**
	 * A rectangle in screen coordinates. While it is non-null, a press that lands outside it
	 * clears the active item.
	 */
	Rect touchBounds = null;

	public CertManageView(Context ctx) {
		super(ctx);

		// Converted once so both icons share the same 28dp square.
		final int ICON_DIM = LayoutUtils.dipToPx(28);

		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundColor(ThemeColors.BACKGROUND);

		LinearLayout buttonBar = new LinearLayout(ctx);
		addView(buttonBar);

		ScrollView slv = new ScrollView(ctx);
		addView(slv);
		slv.setFillViewport(true);
		LinearLayout ll = new LinearLayout(ctx);
		slv.addView(ll);
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ll.setBackgroundColor(Color.rgb(0xef, 0xef, 0xf4));

		buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		buttonBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		buttonBar.setBackgroundColor(ThemeColors.TITLE_BAR);

		backButton = new TextButton(ctx, UiStrings.text.back);
		LayoutUtils.applyFontSize(backButton, false);
		// Removes only the left padding and keeps the other three as they were.
		backButton.setPadding(0, backButton.getPaddingTop(), backButton.getPaddingRight(), backButton.getPaddingBottom());
		backButton.setOnClickListener(this);
		buttonBar.addView(backButton);
		// If the icon cannot be loaded, the error is logged and the button shows only its text.
		try {
			Bitmap bmp = LayoutUtils.loadBitmap(ctx, "es_back48.png");
			BitmapDrawable bd = new BitmapDrawable(getResources(), bmp);
			bd.setBounds(0, 0, ICON_DIM, ICON_DIM);

			backButton.setCompoundDrawables(bd, null, null, null);
		} catch (Exception e) {
			Log.error("CertManageView", "Load PIC_BT_BACK failed", e);
		}

		// Invisible spacers of equal weight on both sides of the title push it to the middle of
		// the space between back and edit.
		TextView sp = new TextView(ctx);
		sp.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		sp.setVisibility(View.INVISIBLE);
		buttonBar.addView(sp);

		titleButton = new TextButton(ctx, UiStrings.text.certificate);
		LayoutUtils.applyFontSize(titleButton, false);
		titleButton.setClickable(false);
		buttonBar.addView(titleButton);

		sp = new TextView(ctx);
		sp.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		sp.setVisibility(View.INVISIBLE);
		buttonBar.addView(sp);

		editButton = new TextButton(ctx, UiStrings.text.edit);
		editButton.setOnClickListener(this);
		LayoutUtils.applyFontSize(editButton, false);

		buttonBar.addView(editButton);

		TextView vp = new TextView(ctx);
		final int SPACING_DIM = LayoutUtils.dipToPx(30);
		vp.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, SPACING_DIM));
		ll.addView(vp);

		LinearLayout listLayout = new LinearLayout(ctx);
		listLayout.setOrientation(LinearLayout.VERTICAL);
		listLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		ll.addView(listLayout);

		listView = new CertListView(this, ctx);
		listView.setDivider(new ColorDrawable(ThemeColors.LIST_DIVIDER));
		listView.setDividerHeight(1);
		listLayout.addView(listView);

		adapter = new CertListAdapter(this, ctx);
		listView.setAdapter(adapter);

		listView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		listView.setOnItemClickListener(new CertItemClickListener(this));
		listView.setOnItemLongClickListener(new CertItemLongClickListener(this));

		vp = new TextView(ctx);
		vp.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, SPACING_DIM));
		ll.addView(vp);

		nextButton = new Button(ctx);
		nextButton.setText(UiStrings.text.next);
		LayoutUtils.applyFontSize(nextButton, true);
		nextButton.setOnClickListener(this);
		// The caption is left-aligned, and the arrow icon is set below as the right compound
		// drawable.
		nextButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);

		StateListDrawable sd = new StateListDrawable();
		// Pressed and enabled uses the item-pressed color. Every other state falls through to the
		// white entry.
		sd.addState(PRESSED_ENABLED_STATE_SET, new PressedColorDrawable(ThemeColors.ITEM_PRESSED));
		sd.addState(EMPTY_STATE_SET, new PressedColorDrawable(Color.WHITE));

		nextButton.setBackgroundDrawable(sd);

		try {
			Bitmap bmp = LayoutUtils.loadBitmap(ctx, "es_go32.png");
			BitmapDrawable bd = new BitmapDrawable(getResources(), bmp);
			bd.setBounds(0, 0, ICON_DIM, ICON_DIM);

			nextButton.setCompoundDrawables(null, null, bd, null);
		} catch (Exception e) {
			Log.error("CertManageView", "Load PIC_BT_ARROW failed", e);
		}

		ll.addView(nextButton);
	}

	public void setCertEventListener(CertListener listener) {
		certListener = listener;
	}

	public void refresh() {
		adapter.reload();
	}

	public void setItem(String name, Object certId) {
		adapter.setItem(name, certId);
	}

	public void notifyListChanged() {
		adapter.notifyDataSetChanged();
	}

	public void setSelectedItem(int position) {
		adapter.setSelected(position);
	}

	@Override
	public void onClick(View v) {
		// With no listener installed, every tap on these buttons is ignored.
		if (null != certListener) {
			if (v == backButton) {
				certListener.onBack();
				return;
			} else if (v == editButton) {
				// Edit acts on the adapter's selected entry, a name paired with its certificate
				// id. If none is selected, a toast is shown instead.
				Pair<String, Object> item = adapter.getSelectedItem();
				if (null == item) {
					Toast.makeText(getContext(), UiStrings.text.noCertSelected, Toast.LENGTH_SHORT).show();
				} else {
					certListener.onEdit(item.first, item.second);
				}
			} else if (v == nextButton) {
				// Next proceeds only when CryptoUtil reports a current certificate. Otherwise a
				// toast tells the user one is missing.
				if (CryptoUtil.getCurrentCert() == null) {
					Toast.makeText(getContext(), UiStrings.text.certMissing, Toast.LENGTH_SHORT).show();
				} else {
					certListener.onNext();
				}
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean b = false;
		// Only a down event is checked against the bounds, using raw screen coordinates to match
		// touchBounds. A touch outside resets the active item to none (position -1) and forgets
		// the bounds, so later touches pass straight through.
		if (null != touchBounds && ev.getAction() == MotionEvent.ACTION_DOWN) {
			boolean bc = !touchBounds.contains((int) ev.getRawX(), (int) ev.getRawY());
			if (bc) {
				adapter.setActiveItem(null, -1);
				touchBounds = null;
			}
			// The parent's result is returned unchanged, so the touch still reaches its target
			// after the reset.
			b = super.onInterceptTouchEvent(ev);
		} else {
			b = super.onInterceptTouchEvent(ev);
		}
		return b;
	}
}
