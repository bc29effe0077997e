/*
 * Shows the 工业产品检查 screen: hides the window title bar, loads the gongyechanpin layout and writes
 * the heading into its apptitle view.
 */
package com.renvora.jings.richangjianguan;

import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class GongyejianchaActivitry extends AbstractCwdtActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gongyechanpin);
		((TextView) findViewById(R.id.apptitle)).setText("工业产品检查");
		

		 }
}
