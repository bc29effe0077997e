/*
 * Builds check-problem list rows from singleCheckItemJson items. Each row is cached by position,
 * and each row's description EditText is collected in arrEditList so the caller can read the typed
 * text back. nstartpos starts at -1 and takes the position of the item named "违法项：" when that row
 * is built. Rows built after that show their matching sub-law with an editable description.
 * setList resets nstartpos, the view cache and arrEditList together.
 */
package com.renvora.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jings.richangjianguan.singleCheckItemJson;
import com.renvora.mjson.singleUnLawDetails;
import com.renvora.plat.adapter.CustomListViewAdatpter;
import com.renvora.shichangjianguan_new.R;

import java.util.ArrayList;

public class ProblemItemAdapter extends CustomListViewAdatpter {
	private ArrayList<singleCheckItemJson> list;
	public ArrayList<EditText> arrEditList;
	public Context pContext;
	public int nstartpos=-1;

	public ProblemItemAdapter(Context context,ArrayList<singleCheckItemJson> datas) {
		super(context);
		pContext=context;
		this.list = datas;
		arrEditList=new ArrayList<EditText>();
		nstartpos=-1;
	}
	
	public ArrayList<EditText> getArrEditList(){
		return arrEditList;
	}

	public ArrayList<singleCheckItemJson> getList() {
		return list;
	}

	public void setList(ArrayList<singleCheckItemJson> list) {
		this.list = list;
		nstartpos=-1;
		clearCacheViews();
		arrEditList.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("unused")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A cached row is returned unchanged, so the branching below and the arrEditList append
		// happen once per position until setList clears the cache.
		View itemView = getCacheView(position);
		if (itemView == null) {
			final singleCheckItemJson itemData = list.get(position);
			itemView = this.inflater.inflate(
					R.layout.mactivity_checkproblem_item, null);
			final TextView uncheckname = (TextView) itemView
					.findViewById(R.id.checkproblemhead);
			EditText etDiscrible = (EditText) itemView
					.findViewById(R.id.checkproblemcontent);
			
			final View topcap=itemView.findViewById(R.id.problemitemcaption);
			final View itemtitle=itemView.findViewById(R.id.problemitemcontent);
			
			if (itemData.itemName.equals("检查项目：")){
				topcap.setVisibility(View.VISIBLE);
				itemtitle.setVisibility(View.GONE);
				etDiscrible.setVisibility(View.GONE);
				TextView titlecapText=(TextView)itemView.findViewById(R.id.problemitemcaption_title);
				titlecapText.setText("已检查项目：");				
			}
			
			// This depends on build order, not position. With the header at position 2 and rows
			// built 0, 1, 2, 3, rows 0 to 2 take the else branch. Row 3 looks up the sub-law whose
			// check_action_id equals haveSubCheckId and stops at the first match. With no match,
			// the row keeps its layout defaults.
			if (nstartpos>-1){
				for (int i = 0; i < itemData.sublaws.size(); i++) {
					singleUnLawDetails singleUnlawData = itemData.sublaws.get(i);
					if (singleUnlawData.check_action_id.equals(itemData.haveSubCheckId)) {	
						uncheckname.setText(singleUnlawData.unlaw_action);		
						itemtitle.setVisibility(View.VISIBLE);
						etDiscrible.setVisibility(View.VISIBLE);
						TextView xinghao=(TextView)itemView.findViewById(R.id.problemxinghao1);
						xinghao.setVisibility(View.VISIBLE);
						break;
					}
				}				
			}
			else{
				uncheckname.setText(itemData.itemName);	
				etDiscrible.setVisibility(View.GONE);
				
				TextView xinghao=(TextView)itemView.findViewById(R.id.problemxinghao2);
				xinghao.setVisibility(View.VISIBLE);
			}
			
			// This runs after the branch above, so the header row first gets the plain setup and
			// then has its caption shown and its body hidden.
			if (itemData.itemName.equals("违法项：")){
				TextView titlecapText=(TextView)itemView.findViewById(R.id.problemitemcaption_title);
				titlecapText.setText("违法项：");
				
				nstartpos=position;
				topcap.setVisibility(View.VISIBLE);
				itemtitle.setVisibility(View.GONE);
				etDiscrible.setVisibility(View.GONE);
			}
		
			etDiscrible.setText(itemData.itemRemarket);
			// Entries follow build order, so index i of arrEditList is the i-th row built, which
			// matches the position only when rows are built in ascending order.
			arrEditList.add(etDiscrible);
			viewItemList.put(String.valueOf(position), itemView);
		}
		return itemView;
	}

}
