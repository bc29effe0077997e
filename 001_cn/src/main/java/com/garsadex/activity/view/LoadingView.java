/*
 * Full-size overlay that centers a spinner, with a line of text beneath it, inside the parent
 * frame.
 */
package com.garsadex.activity.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoadingView extends RelativeLayout {
	private final TextView messageView;
	
	public LoadingView(Context ctx) {
		super(ctx);
		
		setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		
		LinearLayout ll = new LinearLayout(ctx);
		addView(ll);
		ll.setOrientation(LinearLayout.VERTICAL);
		
		RelativeLayout.LayoutParams lp =
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Centering the wrapper in the RelativeLayout puts the spinner and the text in the middle
		// of the area the view fills.
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		ll.setLayoutParams(lp);
		// Horizontal centering inside the vertical column lines up the narrower of the spinner and
		// the message under the wider one.
		ll.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
		
		ProgressBar pb = new ProgressBar(ctx);
		ll.addView(pb);
		pb.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		messageView = new TextView(ctx);
		ll.addView(messageView);
		messageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}
}
