/*
 * Collects filters for a daily inspection search (inspector, inspection type, grade or star level,
 * start and end date, and free text for the inspected party) and opens Richangcompanylist with
 * them as Bundle extras. The type spinner's position is turned into a class id in TaskClassIdS,
 * and that choice also decides whether the grade spinner holds letter grades or star levels;
 * starbiaoji records which array backs it so a grade position can be turned back into a value.
 * Dates live in the mYear/mMonth/mDay fields, are changed through managed DatePickerDialogs, and
 * updateDateDisplay copies them into the button labels and the starttime/endtime strings. The
 * inspector comes from the current user or from a contact picker whose result arrives in
 * onActivityResult.
 */
package com.renvora.market;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jings.richangjianguan.Tools;
import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.data.Const;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.jngs.tongzhi.NotifyReceivers;
import com.renvora.shichangjianguan_new.R;
import com.renvora.tongxunlu.ContactsDao;
import com.renvora.xml.singleTaskpaifa;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/*
 * 重点监管日常检查查询页面；日常检查及重点监管查询列表
 */
public class RichangcompanySearch extends AbstractCwdtActivity {

	private static String LogTag = "regulationSearch";

	/**
	 * Set only from a request-code-2 result, where it becomes the label of Button12.
	 */
	private String TaskClassName;

	private String docurl;

	private sgypost_Richangjianchachaxun dailyInspectionQuery;

	private getTaskpaifaHandler getTaskpaifaHandler;

	private Spinner gradeSpinner, leixingSpinner;

	private Button kaishiButton, jieshuButton, jianchaButton;

	private String jianchaduixiang;

	private static final int SHOW_DATAPICK = 0;
	private static final int SHOW_DATAPICK1 = 4;

	private static final int DATE_DIALOG_ID = 1;
	private static final int DATE_DIALOG_ID1 = 5;

	private static final int SHOW_TIMEPICK = 2;
	private static final int SHOW_TIMEPICK1 = 6;

	private static final int TIME_DIALOG_ID = 3;
	private static final int TIME_DIALOG_ID1 = 7;

	/**
	 * Copied once by setDateTime from the start date; mmonth holds the 1-based month, unlike
	 * mMonth.
	 */
	int mmonth;

	int mmonth2;

	int myear;

	int myear2;

	int mday;
	int mday2;

	/**
	 * Start date shown on kaishiButton; mMonth is 0-based, as Calendar and DatePicker use it.
	 */
	private int mYear;

	private int mMonth;

	private int mDay;
	/**
	 * End date shown on jieshuButton, with the same 0-based month rule as the start date.
	 */
	private int mYear2;

	private int mMonth2;

	private int mDay2;

	private NotifyReceivers notifyReceivers = new NotifyReceivers();

	private ContactsDao contactsDao = new ContactsDao();

	/**
	 * Written by SpinnerpaifaListener when a label in taskjianchadata matches an entry of
	 * tmpArraypaifaList.
	 */
	private String taskjianchaid = "0";

	/**
	 * Holds the type spinner position as a string, or a TaskClassId from a request-code-2 result,
	 * not the id that is sent.
	 */
	public String TaskClassId = "0";

	/**
	 * Class id sent as "taskclass"; "0" means no type is chosen, and both query buttons then show
	 * a toast and do not navigate.
	 */
	private String TaskClassIdS = "0";

	public String keyuan_id = "0";

	/**
	 * Grade value sent with the query; empty while the prompt entry is selected, and forced to "A"
	 * for type positions 4 and 5.
	 */
	public String grade = "";

	/**
	 * Unpadded date strings built by updateDateDisplay, which rewrites both of them on every date
	 * change.
	 */
	public String starttime = "";

	public String endtime = "";

	/**
	 * "1" while gradeSpinner shows taskstarword and "0" while it shows taskgrade; the grade
	 * listener uses it to pick the array it reads at the selected position.
	 */
	public String starbiaoji = "";

	public SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	public Calendar timeCalendar = Calendar.getInstance(Locale.CHINA);

	private String jiancharen = "";

	/**
	 * Starts as the current user's id; a query replaces it with curUserInfo.UserNo when the button
	 * still shows the current user's name, and a picker result replaces it with the picked id.
	 */
	private String jiancharenid = "";

	private ArrayList<String> RevFieldNameArrList = new ArrayList<String>();

	/**
	 * Index 0 is the prompt; the grade listener reads this array at the same position the spinner
	 * reports.
	 */
	public String[] taskgrade = { "请选择等级", "A", "B", "C", "D"
	};

	/**
	 * Parallel to taskstarword, so the spinner shows stars but sends digits: position 3 shows "★★"
	 * and sends "2".
	 */
	public String[] taskstar = { "请选择星级", "0", "1", "2", "3", "4", "5"
	};

	public String[] taskstarword = { "请选择星级", "0", "★", "★★", "★★★", "★★★★", "★★★★★"
	};

	public String[] taskjianchadata = { "请选择检查人"
	};

	public String[] taskclassdata = { "请选择类型", "小食品店", "中等以上商超", "小餐饮", "中等以上餐馆", "学校食堂", "药品批发", "药品零售", "医疗器械经营", "电梯使用单位", "校外托管场所", "医疗器械经营质量"
	};

	/**
	 * Items of the type spinner; the listener maps positions in this array to server ids, so
	 * inserting or reordering entries changes the ids that are sent.
	 */
	public String[] taskclassdatas = { "请选择类型", "校外托管", "药品批发", "药品零售", "医疗器械经营质量", "医疗器械经营", "电梯使用单位", "特种设备生产单位", "压力容器", "压力管道", "气瓶", "起重机械", "锅炉", "专用机动车辆", "食品销售", "餐饮服务",
			"食品生产", "普通制剂", "中药饮片", "医疗机构日常监督", "医疗机构生产企业", "备案企业标准监督", "检验检测机构监督", "工业产品检查", "强检计量器具检查" };

	/**
	 * Selection state handed to the contact picker and replaced by what it returns, so the picker
	 * reopens with the previous choice.
	 */
	public HashMap<String, String> yixuanren_xuanze = new HashMap<String, String>();
	public HashMap<String, ArrayList<String>> group_xuanzhong_xuanze = new HashMap<String, ArrayList<String>>();
	public HashMap<String, ArrayList<String>> group_zhankai_xuanze = new HashMap<String, ArrayList<String>>();

	private ArrayAdapter<String> spinnergradedapter, spinnerclassadapter;

	private ArrayList<singleTaskpaifa> tmpArraypaifaList;

	private Handler myHandler = new Handler() {
	};

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle myBundle) {
		super.onCreate(myBundle);
		// 去掉title栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature has to run before setContentView; Android rejects window features
		// requested after the content is set.
		setContentView(R.layout.richangjianchaactivity);

		((TextView) this.findViewById(R.id.apptitle)).setText("日常检查查询");

		// Its text is read only when a query button is clicked, so edits made up to that moment
		// are sent.
		final EditText beijianduixingEditText = (EditText) this.findViewById(com.renvora.yxplatform.R.id.editText1);

		getTaskpaifaHandler = new getTaskpaifaHandler();

		PrepareComponents();

		jianchaButton = (Button) findViewById(R.id.spinner1);

		// The default label is the current user's name; both query buttons compare the label with
		// this name to decide whether to send UserNo.
		jianchaButton.setText(Const.curUserold.name);

		jiancharenid = Const.curUserold.id;

		// Style "5" locks the inspector to the current user, hides textView1, Button01 and
		// TextView01, and sets keyuan_id; styles "2", "3" and "4" keep the picker enabled, and
		// other styles leave the button as the layout defines it.
		if (Const.strStyle.equals("5")) {
			jianchaButton.setEnabled(false);
			jianchaButton.setTextColor(Color.BLACK);
			jianchaButton.setText(Const.curUserold.name);
			TextView tv1 = (TextView) findViewById(R.id.textView1);
			tv1.setVisibility(View.GONE);
			Button buttonbanli = (Button) findViewById(R.id.Button01);
			buttonbanli.setVisibility(View.GONE);

			TextView tv2 = (TextView) findViewById(R.id.TextView01);
			tv2.setVisibility(View.GONE);
			keyuan_id = Const.strUserID;
		} else if (Const.strStyle.equals("3") || Const.strStyle.equals("4")) {
			jianchaButton.setEnabled(true);
			jianchaButton.setText(Const.curUserold.name);
		}

		if (Const.strStyle.equals("2")) {
			jianchaButton.setEnabled(true);
			jianchaButton.setText(Const.curUserold.name);
		}

		jieshuButton = (Button) findViewById(R.id.jiezhishijian);
		kaishiButton = (Button) findViewById(R.id.kaishishijian);
		// 点击,结束时间弹出日历框
		jieshuButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID1);// 绑定日期

			}
		});
		// 点击,开始时间弹出日历框
		kaishiButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showDialog(DATE_DIALOG_ID);// 绑定日期

			}
		});

		// Hidden, but given the same validation and extras as chaxunButton, so either one yields
		// the same query.
		btn_TopRightButton = (Button) findViewById(R.id.editbutton);
		btn_TopRightButton.setVisibility(View.GONE);
		btn_TopRightButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.chaxun));
		btn_TopRightButton.setText("查询");
		// 按钮,查询
		btn_TopRightButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (TaskClassIdS.equals("0")) {
					// 弹出提示层
					Tools.ShowToast(getApplicationContext(), "请选择检查类型");
				} else {

					Bundle bundle11 = new Bundle();

					// If the label still shows the current user's name, the id is swapped for
					// curUserInfo.UserNo, whatever id was stored earlier.
					if (Const.curUserold.name
							.equals(jianchaButton.getText().toString())) {
						jiancharenid = Const.curUserInfo.UserNo;
					}

					if (jiancharenid.equals("") || jiancharenid.equals("0")) {
						// 弹出提示层
						Tools.ShowToast(getApplicationContext(), "请选择检查人员");
					} else {
						jianchaduixiang = beijianduixingEditText.getText()
								.toString();

						// These keys are the extras read from the Bundle passed to
						// Richangcompanylist.
						bundle11.putString("jiancharenid", jiancharenid);
						bundle11.putString("taskclass", TaskClassIdS);
						bundle11.putString("jianchaduixiang", jianchaduixiang);

						bundle11.putString("starttime", starttime);
						bundle11.putString("endtime", endtime);
						bundle11.putString("grade", grade);
						Intent intent = new Intent(RichangcompanySearch.this,
								Richangcompanylist.class);
						// 把参数放进去
						intent.putExtras(bundle11);
						// 页面跳转
						startActivity(intent);

					}

				}

			}

		});
		getTaskpaifa();

		Button chaxunButton = (Button) this.findViewById(R.id.chaxun);
		leixingSpinner = (Spinner) findViewById(R.id.getclass);
		gradeSpinner = (Spinner) findViewById(R.id.grade);
		// The spinners must be looked up before these calls set their adapters; gettaskgrade also
		// starts starbiaoji at "0".
		gettaskclass();
		gettaskgrade();

		// 选择检查人
		jianchaButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				notifyReceivers.SelectedCompanys.clear();
				notifyReceivers.SelectedGroups.clear();
				Intent intent = new Intent(RichangcompanySearch.this,
						Tongxunlu_main_zuzhijigou_xuanze.class);
				intent.putExtra("officeid", Const.curUserInfo.OrganizationId);
				intent.putExtra("title", "选择联系人");
				// The previous selection maps go with the request so the picker can restore them;
				// its result comes back under request code 12.
				intent.putExtra("yixuanren", yixuanren_xuanze);
				intent.putExtra("xuanzhong_group", group_xuanzhong_xuanze);
				intent.putExtra("zhankai", group_zhankai_xuanze);
				intent.putExtra("person", "one");
				startActivityForResult(intent, 12);

			}
		});
		// Must run after kaishiButton and jieshuButton are assigned, because updateDateDisplay
		// writes their labels.
		setDateTime();// 获取系统时间展示在时间按钮上面
		// spinner选择类型
		leixingSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// arg2 is the position in taskclassdatas, not a server id. Each branch
						// below turns it into the class id in TaskClassIdS that the query sends.
						// Position 0 (the prompt) matches no branch, so TaskClassIdS stays
						// reset to "0".
						TaskClassId = String.valueOf(arg2);
						TaskClassIdS = "0";

						// Position 1 sends class "10" and switches the grade spinner to star
						// levels, which stay selectable.
						if ("1".equals(TaskClassId)) {
							TaskClassIdS = "10";
							gettaskstar();
							gradeSpinner.setEnabled(true);
						} else if ("6".equals(TaskClassId)
								|| "7".equals(TaskClassId)
								|| "8".equals(TaskClassId)
								|| "9".equals(TaskClassId)
								|| "10".equals(TaskClassId)
								|| "11".equals(TaskClassId)
								|| "12".equals(TaskClassId)
								|| "13".equals(TaskClassId)) {
							// Positions 6 to 13 map to ids 9 and 16 to 22, e.g. position 8 sends
							// "17"; the star list is loaded but the spinner is disabled.
							int i = Integer.parseInt(TaskClassId);
							switch (i) {
							case 6:
								TaskClassIdS = "9";
								break;
							case 7:
								TaskClassIdS = "16";
								break;
							case 8:
								TaskClassIdS = "17";
								break;
							case 9:
								TaskClassIdS = "18";
								break;
							case 10:
								TaskClassIdS = "19";
								break;
							case 11:
								TaskClassIdS = "20";
								break;
							case 12:
								TaskClassIdS = "21";
								break;
							case 13:
								TaskClassIdS = "22";
								break;

							}
							gettaskstar();
							gradeSpinner.setEnabled(false);
						} else if ("4".equals(TaskClassId)) {

							// Positions 4 and 5 fix the grade at "A" and disable the spinner
							// without swapping its adapter.
							TaskClassIdS = "11";
							grade = "A";
							gradeSpinner.setEnabled(false);

						} else if ("5".equals(TaskClassId)) {
							TaskClassIdS = "8";
							grade = "A";
							gradeSpinner.setEnabled(false);
						} else if ("2".equals(TaskClassId)
								|| "3".equals(TaskClassId)
								|| "14".equals(TaskClassId)
								|| "15".equals(TaskClassId)
								|| "16".equals(TaskClassId)
								|| "17".equals(TaskClassId)
								|| "18".equals(TaskClassId)
								|| "19".equals(TaskClassId)
								|| "20".equals(TaskClassId)
								|| "21".equals(TaskClassId)
								|| "22".equals(TaskClassId)
								|| "23".equals(TaskClassId)
								|| "24".equals(TaskClassId)) {
							// Each position in this group maps to its own id, e.g. 14 sends "12"
							// and 17 sends "23"; all of them use letter grades.
							if ("2".equals(TaskClassId)) {
								TaskClassIdS = "6";
							} else if ("3".equals(TaskClassId)) {
								TaskClassIdS = "7";
							} else if ("14".equals(TaskClassId)) {
								TaskClassIdS = "12";
							} else if ("15".equals(TaskClassId)) {
								TaskClassIdS = "13";
							} else if ("16".equals(TaskClassId)) {
								TaskClassIdS = "14";
							} else if ("17".equals(TaskClassId)) {
								TaskClassIdS = "23";
							} else if ("18".equals(TaskClassId)) {
								TaskClassIdS = "24";
							} else if ("19".equals(TaskClassId)) {
								TaskClassIdS = "25";
							} else if ("20".equals(TaskClassId)) {
								TaskClassIdS = "26";
							} else if ("21".equals(TaskClassId)) {
								TaskClassIdS = "27";
							} else if ("22".equals(TaskClassId)) {
								TaskClassIdS = "28";
							} else if ("23".equals(TaskClassId)) {
								TaskClassIdS = "29";
							} else if ("24".equals(TaskClassId)) {
								TaskClassIdS = "30";
							}

							gettaskgrade();
							gradeSpinner.setEnabled(true);
						}
						arg0.setVisibility(View.VISIBLE);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// spinner选择等级
		gradeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Position 0 is the prompt and clears the grade; otherwise the value comes from
				// the array that matches the current adapter, e.g. star position 3 gives "2" and
				// letter position 3 gives "C".
				if (arg2 != 0) {
					if (starbiaoji.equals("1")) {
						grade = taskstar[arg2];
					} else {
						grade = taskgrade[arg2];
					}
				} else {
					grade = "";
				}
				arg0.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				grade = "";
			}
		});

		// 查询按钮
		chaxunButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (TaskClassIdS.equals("0")) {
					// 弹出提示层
					Tools.ShowToast(getApplicationContext(), "请选择检查类型");
				} else {

					Bundle bundle11 = new Bundle();

					if (Const.curUserold.name
							.equals(jianchaButton.getText().toString())) {
						jiancharenid = Const.curUserInfo.UserNo;
					}

					if (jiancharenid.equals("") || jiancharenid.equals("0")) {
						// 弹出提示层
						Tools.ShowToast(getApplicationContext(), "请选择检查人员");
					} else {
						jianchaduixiang = beijianduixingEditText.getText()
								.toString();

						bundle11.putString("jiancharenid", jiancharenid);
						bundle11.putString("taskclass", TaskClassIdS);
						bundle11.putString("jianchaduixiang", jianchaduixiang);
						bundle11.putString("grade", grade);
						bundle11.putString("starttime", starttime);
						bundle11.putString("endtime", endtime);
						Intent intent = new Intent(RichangcompanySearch.this,
								Richangcompanylist.class);
						// 把参数放进去
						intent.putExtras(bundle11);
						// 页面跳转
						startActivity(intent);

					}

				}
			}

		});
	}

	/**
	 * Fills the type spinner from taskclassdatas; the position-to-id mapping in onCreate depends
	 * on this array's order.
	 */
	private void gettaskclass() {
		spinnerclassadapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, taskclassdatas);

		spinnerclassadapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 添加状态Adapter到Spinner控件
		leixingSpinner.setAdapter(spinnerclassadapter);
		// 设置spinner标题
		leixingSpinner.setPrompt("请选择类型");
	}

	/**
	 * Puts letter grades in the grade spinner with a new adapter each call.
	 */
	private void gettaskgrade() {
		spinnergradedapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, taskgrade);
		// Changed together with the adapter so the grade listener reads taskgrade, not taskstar.
		starbiaoji = "0";
		// 设置下拉列表风格
		spinnergradedapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将Adapter加入gradeapinner控件
		gradeSpinner.setAdapter(spinnergradedapter);
		gradeSpinner.setPrompt("请选择等级");
	}

	/**
	 * Puts star labels in the grade spinner; the listener sends the matching digit from taskstar.
	 */
	private void gettaskstar() {
		spinnergradedapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, taskstarword);
		starbiaoji = "1";
		// 设置下拉列表风格
		spinnergradedapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将Adapter加入gradeapinner控件
		gradeSpinner.setAdapter(spinnergradedapter);
		gradeSpinner.setPrompt("请选择星级");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requests 1 and -1 take the id and name from the extras "data1" and "data2"; request 2
		// takes a task class; requests 100 and 12 handle picker results.
		switch (requestCode) {
		case -1:
		case 1:
			if (data != null) {
				jiancharenid = (String) data.getExtras().get("data1");
				jiancharen = (String) data.getExtras().get("data2");
				jianchaButton.setText(jiancharen);
			}
			break;

		case 2:
			if (data != null) {
				data.getExtras();
				// A missing TaskClassId extra keeps the earlier value, which the check below then
				// tests.
				if ((String) data.getSerializableExtra("TaskClassId") != null) {
					TaskClassId = (String) data
							.getSerializableExtra("TaskClassId");
					TaskClassName = (String) data
							.getSerializableExtra("TaskClassName");
				}
				if (!"0".equals(TaskClassId)) {

					Button buttonbanli = (Button) findViewById(R.id.Button12);
					buttonbanli.setText(TaskClassName);

				} else {
					Toast.makeText(getApplicationContext(), "未选择类型",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case 100:
			// ContactsActivityNew.keyuanid is static, so it is cleared after reading; without a
			// break the code goes on into case 12 with the same data.
			if (ContactsActivityNew.keyuanid == null) {
				jianchaButton.setText("获取办理人员");
				jiancharenid = "0";
				Toast.makeText(this, "未选择办理人员", Toast.LENGTH_LONG).show();
			} else {
				jiancharenid = ContactsActivityNew.keyuanid;
				jianchaButton.setText(ContactsActivityNew.keyuanname);
				ContactsActivityNew.keyuanid = null;
				ContactsActivityNew.keyuanname = null;
			}
			// 继续处理选择人员的返回结果
		case 12:
			if (data != null) {
				HashMap<String, String> yixuanren = (HashMap<String, String>) data
						.getSerializableExtra("yixuanren");
				HashMap<String, ArrayList<String>> xuanzhong = (HashMap<String, ArrayList<String>>) data
						.getSerializableExtra("xuanzhong_group");
				HashMap<String, ArrayList<String>> zhankai = (HashMap<String, ArrayList<String>>) data
						.getSerializableExtra("zhankai");
				String jslxrid = "";
				String jslxrname = "";
				// None picked gives a toast; exactly one picked is read as the single map entry;
				// with more than one, nothing changes.
				if (yixuanren.size() == 0) {
					Tools.ShowToast(this, "未选择人员");
				} else if (yixuanren.size() == 1) {
					Iterator<String> ite = yixuanren.keySet().iterator();
					while (ite.hasNext()) {
						String key = ite.next();
						jslxrid = key;
						jslxrname = yixuanren.get(key);
					}
					// Picking the current user is refused, and the earlier inspector and maps stay
					// as they were.
					if (jslxrid.equals(Const.curUserInfo.UserId)) {
						Tools.ShowToast(this, "当前人员已被选择，不可重复选择！");
					} else {
						jiancharenid = jslxrid;
						jianchaButton.setText(jslxrname);
						// Stores the returned maps so the next picker launch starts from this
						// selection; null group maps keep the old ones.
						yixuanren_xuanze = yixuanren;
						if (xuanzhong != null) {
							group_xuanzhong_xuanze = xuanzhong;
						}
						if (zhankai != null) {
							group_zhankai_xuanze = zhankai;
						}
						ContactsActivityNew.keyuanid = null;
						ContactsActivityNew.keyuanname = null;
						break;
					}
				}
			}

			break;

		default:
			break;
		}

		// Passes every result on to the base activity after local handling.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens TaskClassActivity1 with request code 0, which onActivityResult sends to its default
	 * branch.
	 */
	public class ChoiceButtonListener implements OnClickListener {

		public void onClick(View v) {
			Intent choiceintent = new Intent(RichangcompanySearch.this,
					TaskClassActivity1.class);
			startActivityForResult(choiceintent, 0);
		}
	}

	@SuppressLint("HandlerLeak")
	public class getTaskpaifaHandler extends Handler {
	}

	private void getTaskpaifa() {
	}

	/**
	 * Sets both the start and end dates to today from separate Calendar instances, then refreshes
	 * the labels and strings.
	 */
	private void setDateTime() {
		final Calendar c = Calendar.getInstance();
		final Calendar c2 = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		myear = mYear;
		mmonth = mMonth + 1;
		mday = mDay;

		mYear2 = c2.get(Calendar.YEAR);
		mMonth2 = c2.get(Calendar.MONTH);
		mDay2 = c2.get(Calendar.DAY_OF_MONTH);
		updateDateDisplay();

	}

	/**
	 * Finds the id for the selected label by comparing task_paifa text with taskjianchadata at the
	 * selected position; the last match wins, and tmpArraypaifaList must be non-null.
	 */
	class SpinnerpaifaListener implements OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			for (int i = 0; i < tmpArraypaifaList.size(); i++) {
				if (taskjianchadata[arg2].equals(tmpArraypaifaList.get(i).task_paifa
						.toString())) {
					taskjianchaid = tmpArraypaifaList.get(i).id;

				}
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	/**
	 * Labels are zero-padded but starttime and endtime are not: month index 2 and day 5 show
	 * "-03-05" on the button and give "-3-5" in the string.
	 */
	private void updateDateDisplay() {
		kaishiButton.setText(new StringBuilder().append(mYear).append("-")
				.append((mMonth + 1) < 10 ? "0" + (mMonth + 1) : (mMonth + 1))
				.append("-")
				.append((mDay < 10) ? "0" + mDay : mDay));
		starttime = (mYear + "-") + (mMonth + 1) + "-" + mDay;

		jieshuButton.setText(new StringBuilder().append(mYear2).append("-")
				.append((mMonth2 + 1) < 10 ? "0" + (mMonth2 + 1) : (mMonth2 + 1))
				.append("-")
				.append((mDay2 < 10) ? "0" + mDay2 : mDay2));
		endtime = (mYear2 + "-") + (mMonth2 + 1) + "-" + mDay2;

	}

	/**
	 * Stores the DatePicker's 0-based month as it comes; updateDateDisplay adds 1 for display.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDateDisplay();

		}
	};
	/**
	 * Updates only the end date, but redraws both labels and strings.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear2 = year;
			mMonth2 = monthOfYear;
			mDay2 = dayOfMonth;
			updateDateDisplay();
		}
	};

	/**
	 * Managed dialogs are built once per id; the end picker starts from the start date, and
	 * onPrepareDialog moves it to the end date before it is shown.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case DATE_DIALOG_ID:
			dialog = new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

			break;
		case DATE_DIALOG_ID1:
			dialog = new DatePickerDialog(this, mDateSetListener2, mYear,
					mMonth, mDay);

			break;

		}

		// Ids other than the two date ids give null, so no dialog is made for them.
		return dialog;
	}

	/**
	 * Runs before each show, so a reused dialog opens on the current field values rather than the
	 * ones it was built with.
	 */
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case DATE_DIALOG_ID:
			((DatePickerDialog) dialog).updateDate(mYear, mMonth, mDay);
			break;
		case DATE_DIALOG_ID1:
			((DatePickerDialog) dialog).updateDate(mYear2, mMonth2, mDay2);
			break;

		}
	}

}
