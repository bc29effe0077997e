package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.last;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.table;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.pick;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.row;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.renwuguanli.TaskMoniListActivity;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.ImageListActivity_shigong;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.richangjianguan.DivideUnitsByTaskActivity;
import com.renvora.jings.renwuguanli.TaskRegistrationActivity;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.market.AddCheckedUnits;
import com.renvora.market.CheckAskingActivity;
import com.renvora.market.CheckNewMainActivity;
import com.renvora.market.CheckNewResultActivity;
import com.renvora.market.CheckRecordActivity;
import com.renvora.market.CommRegulationBasicActivity;
import com.renvora.market.Constraint_decisionActivity;
import com.renvora.market.Constraint_detailActivity;
import com.renvora.market.Constraint_listActivity;
import com.renvora.market.MainZZBG;
import com.renvora.market.MainZZZT;
import com.renvora.market.Punishment_decisionActivity;
import com.renvora.market.Reform_recordActivity;
import com.renvora.market.SpecialEquipmentActivity;
import com.renvora.market.SubUnLawActionActivity;
import com.renvora.market.TaskSelectCompanyList;
import com.renvora.market.UnitsListActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.jngs.JngsServer;

/** On-site check jobs of 002_com: a unit of a task checked item by item, its documents and its close, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsOnSiteCheckTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void newTaskUnitsAreDividedToAStaffMember() throws Exception {
        String id = JobsInspectionTasksTest.register("春节市场专项检查", "市中区大众饭店").get("id").getAsString();
        String number = "登记编号：RW-" + id;
        ListView tasks = hub("wangwu", "任务处理");
        waitFor(() -> rows(tasks).contains(number));
        pick(tasks, number);
        TaskRegistrationActivity registration = next(TaskRegistrationActivity.class).get();
        waitFor(() -> texts(registration.getWindow().getDecorView()).contains("食药业务： 食品销售"));
        ((DatePicker) registration.findViewById(R.id.date_picker)).updateDate(2027, 0, 15);
        // the top bar's 派发 asks where the task goes: 同意, chosen after 不同意, sends the dispatch (2) to 李四
        tap(registration, "不同意");
        tap(registration, "同意");
        tap((View) registration.findViewById(R.id.editbutton).getParent(), "派发");
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("转派到监管所", "转派到个人"), Arrays.asList(shadowOf(options).getItems()));
        shadowOf(Looper.getMainLooper()).idle();
        tap(options.getWindow().getDecorView(), "转派到个人");
        lisi(registration);
        waitFor(() -> "2".equals(JobsInspectionTasksTest.task(id).get("task_status").getAsString()));
        // a style-3 user (王五) is offered the division of a new task
        tap(registration, "被检查对象 (分解任务→)");
        DivideUnitsByTaskActivity divide = next(DivideUnitsByTaskActivity.class).get();
        waitFor(() -> rows(divide.findViewById(R.id.company_list)).containsAll(Arrays.asList("单位名称:历下区惠民超市", "单位名称:市中区大众饭店")));
        tap(find(divide.findViewById(R.id.company_list), "单位名称:历下区惠民超市"), "选择");
        tap(divide, "分解");
        lisi(divide);
        waitFor(() -> "任务分解成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String> left = rows(divide.findViewById(R.id.company_list));
        assertTrue(left.toString(), left.contains("单位名称:市中区大众饭店") && !left.contains("单位名称:历下区惠民超市"));
        JsonObject divided = JobsInspectionTasksTest.task(id);
        assertEquals("1", divided.get("isfenjie").getAsString());
        assertEquals("2", divided.get("task_finalreciever").getAsString());
        assertEquals("370102000001", divided.get("unit_reg_code").getAsString());
        ListView again = hub("wangwu", "任务处理");
        waitFor(() -> rows(again).contains(number));
        List<String> listed = row(again, number);
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList("派发人：王五", "完成时间：2027-01-15")));
        ListView received = hub("lisi", "任务受领");
        waitFor(() -> rows(received).contains(number));
        pick(received, number);
        TaskRegistrationActivity accept = next(TaskRegistrationActivity.class).get();
        waitFor(() -> texts(accept.getWindow().getDecorView()).contains("春节市场专项检查"));

        CheckUnitInfoActivity info = unitInfo("登记编号：RW-" + id);
        inspector(info, "检查人员一：", "张三");
        inspector(info, "检查人员二：", "李四");
        tap(info, "开始检查");
        CheckNewMainActivity check = next(CheckNewMainActivity.class).get();
        ListView items = check.findViewById(R.id.check_contentList_new);
        find(items, "1.是否公示营业执照(点击详情查看)");
        List<String> shown = texts(check.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("食药", "食品销售")) && !shown.contains("质监"));
        // an item passed, then set back to 未检查, is not among the check's results
        tap(find(items, "1.是否公示营业执照(点击详情查看)"), "已公示");
        tap(find(items, "1.是否公示营业执照(点击详情查看)"), "未检查");
        shadowOf(Looper.getMainLooper()).idle();
        tap(check, "下一步");
        assertFalse(texts(next(CheckNewResultActivity.class).get().getWindow().getDecorView()).contains("是否公示营业执照"));
    }

    /** Chooses 李四 on the staff picker the screen asked for, by a tap on his row's box on screen, and hands the choice back to it. */
    static void lisi(Activity from) throws Exception {
        Intent pick = asked(from, MainActivity.class.getName());
        MainActivity staff = Robolectric.buildActivity(MainActivity.class, pick).setup().get();
        ExpandableListView departments = staff.findViewById(R.id.expandable_list1);
        waitFor(() -> departments.getExpandableListAdapter() != null && departments.getExpandableListAdapter().getGroupCount() > 0);
        // each department's name starts right of the arrow the list draws on its row
        departments.draw(new Canvas(Bitmap.createBitmap(departments.getWidth(), departments.getHeight(), Bitmap.Config.ARGB_8888)));
        int arrow = ((Drawable) ReflectionHelpers.getField(departments, "mGroupIndicator")).getBounds().right;
        for (int i = 0; i < departments.getChildCount(); i++) {
            View row = departments.getChildAt(i), dept = row.findViewById(R.id.group_name);
            assertTrue(texts(row) + " under the arrow ending at " + arrow, row.getLeft() + dept.getLeft() + dept.getPaddingLeft() >= arrow);
        }
        // on the default screen 李四's department opens by a tap on its row, and his row shows whole within the list and the window
        tap(departments, "市场监管科(1)");
        waitFor(() -> !departments.isLayoutRequested());
        // the list is dragged up, a little at a time, until his row comes up, and then until its foot shows
        for (int drag = 0; drag < 30 && JobsAccountNoticesContactsTest.find(departments, "李四") == null; drag++) departments.scrollListBy(10);
        View name = JobsAccountNoticesContactsTest.find(departments, "李四"), window = staff.getWindow().getDecorView();
        assertNotNull("李四's row never comes up", name);
        View member = (View) name.getParent();
        departments.scrollListBy(member.getBottom() - departments.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect(), room = new Rect();
        member.getGlobalVisibleRect(shown);
        departments.getGlobalVisibleRect(room);
        assertTrue(shown + " in " + room, shown.height() == member.getHeight() && room.contains(shown)
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
        tap(member, "选择");
        tap(staff, "确定");
        shadowOf(from).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
    }

    /** Opens the given entry's task list of the task hub on the home grid, as the given user. */
    static ListView hub(String account, String title) throws Exception {
        AdapterView<?> hub = open(JobsAccountNoticesContactsTest.home(account), "任务管理").get().findViewById(R.id.gridView_taskmoni);
        View entry = find(hub, title);
        hub.performItemClick(entry, hub.getPositionForView(entry), 0);
        return next(TaskMoniListActivity.class).get().findViewById(R.id.task_list);
    }

    @Test
    public void checkItemsAndViolationsAreStoredForTheUnit() throws Exception {
        docs("货架旁未见营业执照");
        JsonObject unit = last("postcheckedunit");
        assertEquals("22", unit.get("task_id").getAsString());
        assertEquals("历下区惠民超市", unit.get("unit_name").getAsString());
        assertEquals("1", unit.get("moniter1").getAsString());
        assertEquals("2", unit.get("moniter2").getAsString());
        JsonObject items = last("postunlawaction");
        assertEquals(unit.get("id").getAsString(), items.get("unit_id").getAsString());
        // the remarks typed on 检查结果 are sent with their violations
        assertEquals("71,81,货架旁未见营业执照,1|71,82,执照地址仍为旧址,1|72,,,1", items.get("other_check").getAsString());
    }

    @Test
    public void inquiryRecordIsPrintedForTheCheckedUnit() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckDocsManage docs = docs();
        tap(docs, "询问笔录");
        CheckAskingActivity asking = next(CheckAskingActivity.class).get();
        assertEquals("赵六", ((EditText) asking.findViewById(R.id.tvaskedname)).getText().toString());
        // the start button shows 开始时间 until its picker sets a time, which then shows on it
        tap(asking, "开始时间");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) asking.findViewById(R.id.btn_setleavestarttime)).getText().length() > 0);
        ((EditText) asking.findViewById(R.id.tvaskinghiden_sm_ask1)).setText("营业执照为何未公示？");
        ((EditText) asking.findViewById(R.id.tvaskinghiden_sm_replay1)).setText("刚装修完还没挂。");
        // 女, and 是 to both 是否听证 and 是否回避: each question answered in the group its word labels
        tap(asking, "女");
        tap(labelled(asking, "是否听证"), "是");
        tap(labelled(asking, "是否回避"), "是");
        tap(asking, "打印");
        String record = opened();
        assertTrue(record, record.contains("askedsex: 女;") && record.contains("is_haveheard: 是;") && record.contains("is_askinghiden: 是;"));
        assertTrue(record, record.contains("unit_id: " + last("postcheckedunit").get("id").getAsString() + ";"));
        assertTrue(record.contains("task_id: 22;"));
        assertTrue(record.contains("is_askinghiden_shuoming: 询问人：营业执照为何未公示？\r\n被询问人：刚装修完还没挂。"));
    }

    @Test
    public void coerciveMeasureIsSavedWithItsBasisAndSeizedGoods() throws Exception {
        CheckDocsManage docs = docs();
        tap(docs, "强制措施");
        Constraint_decisionActivity decision = next(Constraint_decisionActivity.class).get();
        assertEquals("扣押", ((EditText) decision.findViewById(R.id.punishmentqiangzhi)).getText().toString());
        tap(decision, "选择");
        Intent pick = asked(decision, CommRegulationBasicActivity.class.getName());
        CommRegulationBasicActivity basis = Robolectric.buildActivity(CommRegulationBasicActivity.class, pick).setup().get();
        tap(find(basis.findViewById(R.id.commlist), "《中华人民共和国行政强制法》第二十四条"), "选择");
        tap(basis, "确定");
        shadowOf(decision).receiveResult(pick, shadowOf(basis).getResultCode(), shadowOf(basis).getResultIntent());
        tap(decision, "保存");
        waitFor(() -> "保存成功，请进行下一步操作！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = last("decision");
        assertEquals(last("postcheckedunit").get("id").getAsString(), saved.get("unit_id").getAsString());
        assertEquals("《中华人民共和国行政强制法》第二十四条", saved.get("punishmentform2").getAsString());
        assertEquals("未在经营场所醒目位置公示营业执照。", saved.get("punishmentform1").getAsString());

        tap(decision, "下一步");
        Constraint_listActivity goods = next(Constraint_listActivity.class).get();
        tap(goods, "添加");
        Intent add = asked(goods, Constraint_detailActivity.class.getName());
        Constraint_detailActivity item = Robolectric.buildActivity(Constraint_detailActivity.class, add).setup().get();
        ((EditText) item.findViewById(R.id.shoppingname)).setText("过期奶粉");
        ((EditText) item.findViewById(R.id.shoppingcount)).setText("12");
        tap(item, "保存");
        waitFor(item::isFinishing);
        shadowOf(goods).receiveResult(add, shadowOf(item).getResultCode(), shadowOf(item).getResultIntent());
        find(goods.findViewById(R.id.lv_policylist), "名称:过期奶粉");
        assertEquals(saved.get("id").getAsString(), last("shopping").get("powerid").getAsString());
    }

    @Test
    public void punishmentDecisionIsPrintedDownloadedAndOpened() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckDocsManage docs = docs();
        tap(docs, "当场处罚");
        Punishment_decisionActivity decision = next(Punishment_decisionActivity.class).get();
        ((EditText) decision.findViewById(R.id.tvunlawactionreform)).setText("未公示营业执照");
        // 罚款 chosen after 警告 shows its amount and sends it
        tap(decision, "警告");
        tap(decision, "罚款");
        assertEquals(View.VISIBLE, decision.findViewById(R.id.finemoney).getVisibility());
        ((EditText) decision.findViewById(R.id.finemoney)).setText("200");
        tap(decision, "打印");
        Intent opened = viewed();
        JsonObject saved = last("punishdecision");
        assertEquals("2", saved.get("punishway").getAsString());
        assertEquals("200", saved.get("finemoney").getAsString());
        assertEquals(last("postcheckedunit").get("id").getAsString(), saved.get("unit_id").getAsString());
        File file = new File(opened.getData().getPath());
        assertEquals("punishdecision-" + saved.get("id").getAsString() + ".html", file.getName());
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("未公示营业执照"));
    }

    @Test
    public void decisionsOnAPrivatePersonNameTheUnitsPerson() throws Exception {
        // a unit whose registration code marks a private person, added by hand to a new task
        TaskSelectCompanyList units = JobsInspectionTasksTest.units("个体摊点检查");
        tap(units, "保存");
        Intent add = asked(units, AddCheckedUnits.class.getName());
        AddCheckedUnits unit = Robolectric.buildActivity(AddCheckedUnits.class, add).setup().get();
        ((EditText) unit.findViewById(R.id.unit_reg_code)).setText("370127600001");
        ((EditText) unit.findViewById(R.id.unit_name)).setText("吴十烧烤摊");
        ((EditText) unit.findViewById(R.id.unit_corperator)).setText("吴十");
        tap(unit, "提交");
        shadowOf(units).receiveResult(add, shadowOf(unit).getResultCode(), shadowOf(unit).getResultIntent());
        tap(find(units.findViewById(R.id.taskclasslist), "吴十烧烤摊"), "选择");
        tap(units, "登记");
        waitFor(() -> "任务添加成功".equals(ShadowToast.getTextOfLatestToast()));
        CheckUnitInfoActivity info = unitInfo("登记编号：RW-" + last("task").get("id").getAsString(), "单位名称:吴十烧烤摊");
        inspector(info, "检查人员一：", "张三");
        inspector(info, "检查人员二：", "李四");
        tap(info, "开始检查");
        tap(next(CheckNewMainActivity.class).get(), "下一步");
        tap(next(CheckNewResultActivity.class).get(), "下一步");
        CheckDocsManage docs = next(CheckDocsManage.class).get();
        // 当场处罚 and 强制措施 each open on the person's name
        tap(docs, "当场处罚");
        assertEquals("吴十", ((EditText) next(Punishment_decisionActivity.class).get().findViewById(R.id.personalname)).getText().toString());
        tap(docs, "强制措施");
        assertEquals("吴十", ((EditText) next(Constraint_decisionActivity.class).get().findViewById(R.id.punishmentname)).getText().toString());
    }

    @Test
    public void specialEquipmentDirectiveIsPrintedForACheckOfSpecialEquipment() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckDocsManage docs = docs();
        tap(docs, "特种设备");
        SpecialEquipmentActivity directive = next(SpecialEquipmentActivity.class).get();
        ((EditText) directive.findViewById(R.id.question)).setText("电梯超期未检验");
        tap(directive, "打印");
        String saved = opened();
        assertTrue(saved, saved.contains("unit_id: " + last("postcheckedunit").get("id").getAsString() + ";"));
        assertTrue(saved.contains("question: 电梯超期未检验;"));
    }

    @Test
    public void rectificationOrderIsIssuedAndItsRectificationRecorded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckDocsManage docs = docs();
        String unit = "unit_id: " + last("postcheckedunit").get("id").getAsString() + ";";
        tap(docs, "下达整改通知书");
        Reform_recordActivity order = next(Reform_recordActivity.class).get();
        assertEquals("责令整改", ((TextView) order.findViewById(R.id.apptitle)).getText().toString());
        ((EditText) order.findViewById(R.id.tvreform_shuoming)).setText("十日内公示营业执照");
        tap(order, "打印");
        String issued = opened();
        assertTrue(issued, issued.contains(unit) && issued.contains("tvreform_shuoming: 十日内公示营业执照;"));
        assertTrue(issued.contains("tvunlawactionreform: 未在经营场所醒目位置公示营业执照;"));

        tap(docs, "评阅整改通知书");
        Reform_recordActivity review = next(Reform_recordActivity.class).get();
        tap(review, "已改正");
        tap(review, "打印");
        String reviewed = opened();
        assertTrue(reviewed, reviewed.contains(unit) && reviewed.contains("isdaowei: 是;"));
    }

    @Test
    public void checkIsClosedWithItsRecordKpiAndPhotos() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        CheckDocsManage docs = docs();
        String unit = last("postcheckedunit").get("id").getAsString();
        tap(docs, "完成");
        assertEquals("请您先制作现场笔录！", ShadowToast.getTextOfLatestToast());

        tap(docs, "现场笔录");
        Intent asked = asked(docs, CheckRecordActivity.class.getName());
        CheckRecordActivity record = Robolectric.buildActivity(CheckRecordActivity.class, asked).setup().get();
        // the start button shows 开始时间 until its picker sets a time, which then shows on it
        tap(record, "开始时间");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) record.findViewById(R.id.btn_setleavestarttime)).getText().length() > 0);
        tap(record, "不在场");
        tap(record, "采取强制措施");
        tap(record, "打印");
        viewed();
        tap(record, "返回");
        shadowOf(docs).receiveResult(asked, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        // reopened and left by 返回 untouched, then opened again, it still shows 不在场 and 采取强制措施 checked
        for (int visit = 0; visit < 2; visit++) {
            tap(docs, "现场笔录");
            Intent reopen = asked(docs, CheckRecordActivity.class.getName());
            CheckRecordActivity kept = Robolectric.buildActivity(CheckRecordActivity.class, reopen).setup().get();
            for (String word : new String[] {"不在场", "采取强制措施"}) {
                assertTrue(word + " on visit " + visit, ((RadioButton) JobsAccountNoticesContactsTest.find(kept.getWindow().getDecorView(), word)).isChecked());
            }
            tap(kept, "返回");
            shadowOf(docs).receiveResult(reopen, shadowOf(kept).getResultCode(), shadowOf(kept).getResultIntent());
        }

        File shot = photo(docs, new byte[] {1, 2, 3});
        // opened again, the photo list still holds the photo taken before
        tap(docs, "现场照片");
        Intent again = asked(docs, ImageListActivity_shigong.class.getName());
        ImageListActivity_shigong more = Robolectric.buildActivity(ImageListActivity_shigong.class, again).setup().get();
        assertTrue(texts(more.getWindow().getDecorView()).contains(shot.getName()));
        tap(more, "完成");
        shadowOf(docs).receiveResult(again, shadowOf(more).getResultCode(), shadowOf(more).getResultIntent());

        tap(docs, "完成");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        Intent pick = asked(docs, DuoXuanZhiBiao_list_Activity.class.getName());
        DuoXuanZhiBiao_list_Activity indicators = Robolectric.buildActivity(DuoXuanZhiBiao_list_Activity.class, pick).setup().get();
        tap(find(indicators.findViewById(R.id.lv_attach_history_b), "ZB-08\n现场执法检查"), "选择");
        tap(indicators, "提交");
        shadowOf(docs).receiveResult(pick, shadowOf(indicators).getResultCode(), shadowOf(indicators).getResultIntent());
        waitFor(docs::isFinishing);
        assertEquals(unit, last("jixiaocheckunit").get("real_check_id").getAsString());
        assertEquals("8", last("jixiaocheckunit").get("gerenzbid").getAsString());
        assertEquals(unit, last("postrealcheckcomplete").get("unit_id").getAsString());
        assertEquals("22", last("postrealcheckcomplete").get("task_id").getAsString());
        waitFor(() -> row(units, "单位名称:历下区惠民超市").contains("已完成"));
        waitFor(() -> table("upload").size() > 0);
        assertEquals(unit, last("upload").get("parent_id").getAsString());
        assertTrue(last("upload").toString().contains(shot.getName()));
        // a next check closed without opening its photo screen uploads none of this check's photos
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        closedCheck(false);
        // nor does the task it registered for that check, without 上传附件
        String task = "\"task_id\":\"" + last("task").get("id").getAsString() + "\"";
        String nextUnit = "\"parent_id\":\"" + last("postcheckedunit").get("id").getAsString() + "\"";
        // that check, closed with no KPI and no photo, is marked complete on the server too
        String closed = last("postcheckedunit").get("id").getAsString();
        waitFor(() -> closed.equals(last("postrealcheckcomplete").get("unit_id").getAsString()));
        ListView tasks = hub("wangwu", "任务处理");
        waitFor(() -> rows(tasks).contains("登记编号：RW-2026-022"));
        pick(tasks, "登记编号：RW-2026-022");
        tap(next(TaskRegistrationActivity.class).get(), "已选单位");
        ListView divide = next(DivideUnitsByTaskActivity.class).get().findViewById(R.id.company_list);
        waitFor(() -> rows(divide).contains("单位名称:历下区惠民超市"));
        assertTrue(row(divide, "单位名称:历下区惠民超市").contains("已完成"));
        assertFalse(table("upload").toString(), table("upload").toString().contains(nextUnit));
        assertFalse(table("upload").toString(), table("upload").toString().contains(task));
    }

    @Test
    public void medicalDeviceTradeQualityCheckIsScoredOnItsTile() throws Exception {
        MainZZBG report = JobsDailySupervisionTest.scored("医疗器械经营质量", MainZZZT.class,
                "1、是否建立医疗器械进货查验记录（一般项）", "历城区便民药店", MainZZBG.class);
        assertEquals("11", last("getScoreCheckList").get("tableindex").getAsString());
        assertEquals("李四", report.getIntent().getStringExtra("zuyuanqianzi"));
    }

    @Test
    public void inspectionFormsWithoutSubmitOpenFromTheHomeGrid() throws Exception {
        Activity main = home();
        String[][] forms = {{"监督检查结果", "BeianqiyeChanpinjanduActivity", "监督检查结果"},
                {"工业产品检查", "GongyejianchaActivitry", "工业产品检查"},
                {"强检计量器具检查", "QiangjianjiliangqijujianchaActivity", "强检计量器具检查表"},
                {"医疗器械检查", "RiChangJianDuMedicalMachineActivity", null},
                {"检查结果记录", "RiChangjianguanjieguojiluActivity", "监督检查结果"}};
        for (String[] form : forms) {
            Activity opened = open(main, form[0]).get();
            assertEquals(form[1], opened.getClass().getSimpleName());
            if (form[2] != null) assertTrue(texts(opened.getWindow().getDecorView()).contains(form[2]));
            else { // 符合, 基本符合 and 不符合 answer one question: the last chosen is the only one checked
                tap(opened, "符合");
                tap(opened, "不符合");
                assertFalse(((RadioButton) JobsAccountNoticesContactsTest.find(opened.getWindow().getDecorView(), "符合")).isChecked());
            }
        }
    }

    @Test
    public void startingACheckWithoutTwoInspectorsIsRefused() throws Exception {
        CheckUnitInfoActivity info = unitInfo("登记编号：RW-2026-022");
        inspector(info, "检查人员一：", "张三");
        tap(info, "开始检查");
        assertEquals("请选择两名检查人员", ShadowToast.getTextOfLatestToast());
        for (Intent i; (i = shadowOf(info).getNextStartedActivity()) != null; ) {
            assertFalse(CheckNewMainActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }

    /** The row or group that shows the given word, a question's label, on the screen. */
    static View labelled(Activity screen, String word) {
        View label = JobsAccountNoticesContactsTest.find(screen.getWindow().getDecorView(), word);
        assertNotNull("nothing shows " + word, label);
        return (View) label.getParent();
    }

    /** The next intent the activity started for a result to the given class (or action). */
    static Intent asked(Activity activity, String target) throws Exception {
        Intent[] asked = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            if (started != null && (target.equals(started.intent.getAction()) || started.intent.getComponent() != null
                    && target.equals(started.intent.getComponent().getClassName()))) asked[0] = started.intent;
            return asked[0] != null;
        });
        return asked[0];
    }

    /** The ACTION_VIEW a screen starts for a document it downloaded. */
    static Intent viewed() throws Exception {
        Intent[] opened = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && Intent.ACTION_VIEW.equals(i.getAction())) opened[0] = i;
            return opened[0] != null;
        });
        return opened[0];
    }

    /** The text of the document a screen downloaded and opened. */
    static String opened() throws Exception {
        return new String(Files.readAllBytes(new File(viewed().getData().getPath()).toPath()), "UTF-8");
    }

    /**
     * Checks the seeded unit of task RW-2026-022 as 张三 with 李四: its food sales item failed with a violation, its
     * special equipment item passed, and returns the document screen the check results lead to.
     */
    static CheckDocsManage docs() throws Exception {
        return docs(null);
    }

    /** As {@link #docs()}, the given remark typed, when given, into the violation's remark field on 检查结果. */
    static CheckDocsManage docs(String remark) throws Exception {
        CheckUnitInfoActivity info = unitInfo("登记编号：RW-2026-022");
        inspector(info, "检查人员一：", "张三");
        inspector(info, "检查人员二：", "李四");
        tap(info, "开始检查");
        CheckNewMainActivity check = next(CheckNewMainActivity.class).get();
        ListView items = check.findViewById(R.id.check_contentList_new);
        tap(find(items, "1.是否公示营业执照(点击详情查看)"), "未公示");
        Intent asked = asked(check, SubUnLawActionActivity.class.getName());
        SubUnLawActionActivity violations = Robolectric.buildActivity(SubUnLawActionActivity.class, asked).setup().get();
        tap(violations, "未在经营场所醒目位置公示营业执照");
        // with a remark, a second violation is picked too, so 检查结果 shows two to tell apart
        if (remark != null) tap(violations, "营业执照载明事项与实际不符");
        tap(violations, "确定");
        shadowOf(check).receiveResult(asked, shadowOf(violations).getResultCode(), shadowOf(violations).getResultIntent());
        tap(check, "质监");
        tap(find(items, "1.电梯是否按期检验(点击详情查看)"), "已检验");
        shadowOf(Looper.getMainLooper()).idle();
        tap(check, "下一步");
        CheckNewResultActivity result = next(CheckNewResultActivity.class).get();
        if (remark != null) {
            // the form is scrolled to the field, which then shows whole in the window, and a touch on it focuses it
            EditText field = result.findViewById(R.id.checkproblemcontent1);
            field.requestRectangleOnScreen(new Rect(0, 0, field.getWidth(), field.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            View window = result.getWindow().getDecorView();
            Rect shown = new Rect();
            assertTrue(shown + " of " + field.getHeight(), field.getGlobalVisibleRect(shown) && field.getHeight() > 0
                    && shown.height() == field.getHeight() && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(shown));
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
            assertTrue(field.isFocused());
            field.setText(remark);
            // each violation's field lies under its name and above the next one's, and no field shows for a third
            EditText second = result.findViewById(R.id.checkproblemcontent2);
            int[] y = new int[4], at = new int[2];
            View[] order = {JobsAccountNoticesContactsTest.find(window, "未在经营场所醒目位置公示营业执照"), field,
                    JobsAccountNoticesContactsTest.find(window, "营业执照载明事项与实际不符"), second};
            for (int i = 0; i < 4; i++) {
                order[i].getLocationInWindow(at);
                y[i] = at[1];
            }
            assertTrue(Arrays.toString(y), y[0] < y[1] && y[1] < y[2] && y[2] < y[3]);
            assertFalse(result.findViewById(R.id.checkproblemcontent3).isShown());
            second.setText("执照地址仍为旧址");
        }
        tap(result, "下一步");
        return next(CheckDocsManage.class).get();
    }

    /** Takes a 现场照片 holding the given bytes from the check's documents screen; returns its file. */
    static File photo(CheckDocsManage docs, byte[] bytes) throws Exception {
        tap(docs, "现场照片");
        Intent album = asked(docs, ImageListActivity_shigong.class.getName());
        ImageListActivity_shigong photos = Robolectric.buildActivity(ImageListActivity_shigong.class, album).setup().get();
        tap(photos, "拍照");
        Intent camera = asked(photos, MediaStore.ACTION_IMAGE_CAPTURE);
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), bytes);
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        tap(photos, "完成");
        shadowOf(docs).receiveResult(album, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        return shot;
    }

    /**
     * Registers a task for 市中区大众饭店 and checks that unit as 张三 with 李四: its 现场笔录 and 询问笔录 (店长, 女, 是 to
     * 是否听证 and 是否回避) each printed twice, first left empty, then filled (their 编辑 opens the second), a 现场照片 taken,
     * the check closed without KPI. Returns the photo.
     */
    static File closedCheck() throws Exception {
        return closedCheck(true);
    }

    /** As {@link #closedCheck()}, the 现场照片 taken only when asked; returns it, else null. */
    static File closedCheck(boolean photo) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        String id = JobsInspectionTasksTest.register("节前餐饮检查", "市中区大众饭店").get("id").getAsString();
        CheckUnitInfoActivity info = unitInfo("登记编号：RW-" + id, "单位名称:市中区大众饭店");
        inspector(info, "检查人员一：", "张三");
        inspector(info, "检查人员二：", "李四");
        tap(info, "开始检查");
        tap(next(CheckNewMainActivity.class).get(), "下一步");
        tap(next(CheckNewResultActivity.class).get(), "下一步");
        CheckDocsManage docs = next(CheckDocsManage.class).get();
        for (String content : new String[] {"", "后厨地面有积水。"}) {
            tap(docs, "现场笔录");
            Intent asked = asked(docs, CheckRecordActivity.class.getName());
            CheckRecordActivity record = Robolectric.buildActivity(CheckRecordActivity.class, asked).setup().get();
            ((EditText) record.findViewById(R.id.tvcheck_content)).setText(content);
            tap(record, "打印");
            String recorded = opened();
            assertTrue(recorded, recorded.contains("chech_info_content: " + content + ";"));
            tap(record, "返回");
            shadowOf(docs).receiveResult(asked, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        }
        for (String duty : new String[] {"", "店长"}) {
            tap(docs, "询问笔录");
            CheckAskingActivity asking = next(CheckAskingActivity.class).get();
            ((EditText) asking.findViewById(R.id.tvaskedduty)).setText(duty);
            if (!duty.isEmpty()) {
                tap(asking, "女");
                tap(asking.findViewById(R.id.rbis_isdheardgroup), "是");
                tap(asking.findViewById(R.id.rbis_isaskinghidengroup), "是");
            }
            tap(asking, "打印");
            // the empty one, its questions untouched, is sent with is_haveheard 是
            String asked = opened();
            assertTrue(asked, !duty.isEmpty() || asked.contains("is_haveheard: 是;"));
        }
        File shot = photo ? photo(docs, new byte[] {4, 5, 6}) : null;
        tap(docs, "完成");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(docs::isFinishing);
        if (photo) waitFor(() -> table("upload").toString().contains(shot.getName()));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return shot;
    }

    /** The unit list that {@link #unitInfo} opened last. */
    static ListView units;

    /** Logs in, lets the contacts tab fill the local contacts, and opens the unit 历下区惠民超市 of the task listed with the given text for checking. */
    static CheckUnitInfoActivity unitInfo(String number) throws Exception {
        return unitInfo(number, "单位名称:历下区惠民超市");
    }

    /** As {@link #unitInfo(String)}, for the unit the task's unit list shows with the given text. */
    static CheckUnitInfoActivity unitInfo(String number, String name) throws Exception {
        Activity main = home();
        ListView tasks = open(main, "现场检查").get().findViewById(R.id.task_list);
        waitFor(() -> rows(tasks).contains(number));
        tap(main, "通讯录");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("李四"));
        pick(tasks, number);
        units = next(UnitsListActivity.class).get().findViewById(R.id.company_list);
        View unit = find(units, name);
        units.performItemClick(unit, units.getPositionForView(unit), 0);
        return next(CheckUnitInfoActivity.class).get();
    }

    /** Picks an inspector from the local contacts, as the contacts screen hands them back. */
    static void inspector(Activity check, String button, String name) throws Exception {
        tap(check, button);
        Intent pick = asked(check, ContactsActivityNew.class.getName());
        ContactsActivityNew contacts = Robolectric.buildActivity(ContactsActivityNew.class, pick).setup().get();
        find(contacts.findViewById(R.id.lv_contacts), name).performClick();
        tap(contacts, "确定");
        shadowOf(check).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }
}
