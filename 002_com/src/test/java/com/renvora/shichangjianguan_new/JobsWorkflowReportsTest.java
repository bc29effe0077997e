package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.days;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvora.gongwenqianpi.WrokFlowQunzhongjianduWorkActivity;
import com.renvora.gongwenqianpi.gongwenqianpiProcessApplicationActivity;
import com.renvora.gongwenqianpi.gongwenqianpiTaskCreateActivity;
import com.renvora.gongwenqianpi.gongwenqianpiyishenheActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.gongzuorizhi.Rili_qitarenrizhiMainActivity;
import com.renvora.jngs.gongzuorizhi.rizhiqiyexuanze_Activity;
import com.renvora.jngs.gongzuorizhi.shijianxuanze_Activity;
import com.renvora.jngs.newwanggerenwu.renwuchuli_Activity;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.jngs.tongxunlu_keshirenyuan_xuanze.singlekeshirenyuan_Data;
import com.renvora.jngs.tongxunlu_xuanze.Tongxunlu_main_zuzhijigou_xuanze;
import com.renvora.tongxunlu.editActivity;
import com.renvora.workflow.WorkFlowTaskCreateActivity;
import com.renvora.workflow.WrokFlowProcessApplicationActivity;
import com.renvora.workreport.WorkReportDetailActivity;
import com.renvora.workreport.WorkReportMainActivity;
import com.renvora.workreport.WorkSearchReportActivity;
import com.renvora.workreport.WorkSearchResultActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** The work-log, task, approval and report jobs of 002_com, from the home grid the server's module list fills. */
@RunWith(RobolectricTestRunner.class)
public class JobsWorkflowReportsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void workLogAnalysisOpensTheUsersStatisticsPage() throws Exception {
        Activity analysis = open(home("zhangsan"), "日志分析").get();
        JobsAccountNoticesContactsTest.tap(analysis, "单位分析");
        Activity page = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9000/Statisticsshow/rzhi_tongyong.aspx?uid=1&type=1", page.getIntent().getStringExtra("URL"));
    }

    /** The legacy directory's custom group: made with 新建分组, 李四 added from its long press, renamed from his row's long press. */
    @Test
    public void customGroupIsRenamedFromItsMembersLongPress() throws Exception {
        Activity tasks = open(home("zhangsan"), "工作任务").get();
        JobsAccountNoticesContactsTest.tap(tasks, "新建任务");
        Activity create = next(WorkFlowTaskCreateActivity.class).get();
        JobsAccountNoticesContactsTest.tap(create, "选择接收人");
        JobsAccountNoticesContactsTest.tap(next(MainActivity.class).get(), "新建分组");
        Activity named = next(editActivity.class).get();
        ((EditText) named.findViewById(R.id.edt_groupname)).setText("检查一组");
        JobsAccountNoticesContactsTest.tap(named, "确定");

        JobsAccountNoticesContactsTest.tap(create, "选择接收人");
        longPress(next(MainActivity.class).get().findViewById(R.id.expandable_list2), "检查一组(0)", "添加联系人");
        Activity members = next(editActivity.class).get();
        JobsAccountNoticesContactsTest.tap(members, "李四");
        JobsAccountNoticesContactsTest.tap(members, "确定");

        JobsAccountNoticesContactsTest.tap(create, "选择接收人");
        ExpandableListView groups = next(MainActivity.class).get().findViewById(R.id.expandable_list2);
        JobsAccountNoticesContactsTest.tap(groups, "检查一组(1)");
        shadowOf(getMainLooper()).idle();
        longPress(groups, "李四", "重命名");
        assertEquals("检查一组", ((EditText) next(editActivity.class).get().findViewById(R.id.edt_groupname)).getText().toString());
    }

    /** Long-presses the list's row that shows the text and picks the word from the menu it opens. */
    static void longPress(AdapterView<?> list, String text, String item) throws Exception {
        View row = JobsAccountNoticesContactsTest.find(list, text);
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        shadowOf(getMainLooper()).idle();
        JobsAccountNoticesContactsTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    @Test
    public void workTaskIsCreatedForContactsPickedFromTheLegacyDirectoryAndFinishedByOneOfThem() throws Exception {
        Date before = new Date();
        Activity tasks = open(home("zhangsan"), "工作任务").get();
        JobsAccountNoticesContactsTest.tap(tasks, "新建任务");
        Activity create = next(WorkFlowTaskCreateActivity.class).get();
        ((EditText) create.findViewById(R.id.edt_tcap_title)).setText("核查辖区加油站证照");
        ((EditText) create.findViewById(R.id.edt_tcap_content)).setText("周三前报结果");
        JobsAccountNoticesContactsTest.tap(create, "提交");
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());

        JobsAccountNoticesContactsTest.tap(create, "选择接收人");
        Intent asked = shadowOf(create).peekNextStartedActivityForResult().intent;
        Activity contacts = next(MainActivity.class).get();
        // the screen's 全选, below the departments' rows that each show their own
        JobsAccountNoticesContactsTest.tapLast(contacts, "全选");
        JobsAccountNoticesContactsTest.tap(contacts, "确定");
        Intent picked = shadowOf(contacts).getResultIntent();
        assertEquals("1|4|2|3", picked.getStringExtra("data1"));
        shadowOf(create).receiveResult(asked, Activity.RESULT_OK, picked);
        JobsAccountNoticesContactsTest.tap(create, "提交");
        waitFor(() -> "任务已下发".equals(ShadowToast.getTextOfLatestToast()));

        Activity received = open(home("lisi"), "工作任务").get();
        AdapterView<?> list = received.findViewById(R.id.view_pager).findViewById(R.id.lv_tasks);
        waitFor(() -> rows(list).contains("核查辖区加油站证照"));
        assertEquals(1, Collections.frequency(rows(list), "核查辖区加油站证照"));
        List<String> task = row(list, "核查辖区加油站证照");
        assertTrue(task.toString(), task.contains("发布人：张三")
                && task.stream().anyMatch(text -> days(before).stream().anyMatch(day -> text.startsWith("时间：" + day))));
        assertFalse(rows(list).contains("月度工作报表"));
        pick(list, "核查辖区加油站证照");
        Activity handle = next(WrokFlowProcessApplicationActivity.class).get();
        ((EditText) handle.findViewById(R.id.txt_gongzuoxiaojie)).setText("五家加油站证照齐全");
        JobsAccountNoticesContactsTest.tap(handle, "完成");
        waitFor(handle::isFinishing);
        assertEquals("信息提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dailyLogIsWrittenWithItsHoursAndCompanyListedOnceAndEdited() throws Exception {
        Date before = new Date();
        Activity log = open(home("zhangsan"), "日志").get();
        assertTrue(days(before).contains(((TextView) log.findViewById(R.id.rili_riqi)).getText().toString()));
        AdapterView<?> list = log.findViewById(R.id.lv_rizhi);
        waitFor(() -> rows(list).contains("当天没有日志"));
        JobsAccountNoticesContactsTest.tap(log, "写日志");
        EditText content = log.findViewById(R.id.gongzuoneirong);
        content.setText("巡查农贸市场两处");
        JobsAccountNoticesContactsTest.tap(log, "选择时长");
        Intent asked = shadowOf(log).peekNextStartedActivityForResult().intent;
        Activity hours = next(shijianxuanze_Activity.class).get();
        JobsAccountNoticesContactsTest.tap(hours, "三小时");
        shadowOf(log).receiveResult(asked, shadowOf(hours).getResultCode(), shadowOf(hours).getResultIntent());
        assertEquals("3小时", ((TextView) log.findViewById(R.id.gongzuoshichang_text)).getText().toString());
        JobsAccountNoticesContactsTest.tap(log, "选择检查企业");
        asked = shadowOf(log).peekNextStartedActivityForResult().intent;
        Activity units = next(rizhiqiyexuanze_Activity.class).get();
        AdapterView<?> checked = units.findViewById(R.id.lv_policylist);
        waitFor(() -> rows(checked).contains("检查企业:历下区惠民超市"));
        pick(checked, "检查企业:历下区惠民超市");
        shadowOf(log).receiveResult(asked, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        JobsAccountNoticesContactsTest.tap(log, "保存");
        waitFor(() -> rows(list).contains("3小时 历下区惠民超市\n巡查农贸市场两处"));
        assertEquals(1, list.getCount());

        pick(list, "3小时 历下区惠民超市\n巡查农贸市场两处");
        assertEquals("巡查农贸市场两处", content.getText().toString());
        content.setText("巡查农贸市场三处");
        JobsAccountNoticesContactsTest.tap(log, "保存");
        waitFor(() -> rows(list).contains("3小时 历下区惠民超市\n巡查农贸市场三处"));
        assertEquals(1, list.getCount());
    }

    @Test
    public void pendingGridTaskIsHandedDownToTwoPickedColleagues() throws Exception {
        Activity grid = open(home("zhangsan"), "网格任务").get();
        AdapterView<?> list = JobsNoticesAttendanceTest.page(grid, 0);
        waitFor(() -> rows(list).contains("占道经营整治"));
        assertTrue(rows(list).contains("任务类型：市容秩序"));
        pick(list, "占道经营整治");
        Activity handle = next(renwuchuli_Activity.class).get();
        assertTrue(texts(handle.getWindow().getDecorView()).contains("占道经营整治"));
        ((EditText) handle.findViewById(R.id.txt_chuliyijian)).setText("请两位同志到场整治");
        JobsAccountNoticesContactsTest.tapLast(handle, "确定");
        assertEquals("请选择处理类型", ShadowToast.getTextOfLatestToast());
        JobsAccountNoticesContactsTest.tap(handle, "下派");
        JobsAccountNoticesContactsTest.tapLast(handle, "确定");
        assertEquals("请选择要下派的人员", ShadowToast.getTextOfLatestToast());

        JobsAccountNoticesContactsTest.tap(handle, "选择联系人");
        Intent asked = shadowOf(handle).peekNextStartedActivityForResult().intent;
        Activity picker = next(Tongxunlu_main_zuzhijigou_xuanze.class).get();
        ExpandableListView people = picker.findViewById(R.id.diqulist);
        waitFor(() -> people.getExpandableListAdapter() != null && people.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = people.getExpandableListAdapter();
        // 李四 by his own box, 王五 by his department's (执法大队 holds him alone)
        for (int g = 0; g < groups.getGroupCount(); g++) {
            View group = groups.getGroupView(g, false, null, people);
            if (texts(group).contains("执法大队")) JobsAccountNoticesContactsTest.tap(group, "选择科室");
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                View child = groups.getChildView(g, c, false, null, people);
                if (texts(child).contains("李四")) JobsAccountNoticesContactsTest.tap(child, "选择人员");
            }
        }
        JobsAccountNoticesContactsTest.tap(picker, "确定");
        shadowOf(handle).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("已选择2人", ((TextView) handle.findViewById(R.id.apptitle)).getText().toString());
        List<String> chosen = texts(handle.findViewById(R.id.jieshouren));
        assertTrue(chosen.toString(), chosen.size() == 2 && chosen.contains("李四") && chosen.contains("王五"));
        JobsAccountNoticesContactsTest.tapLast(handle, "确定");
        waitFor(() -> "下派成功".equals(ShadowToast.getTextOfLatestToast()));
        String down = JobsSupervisionQueryComplaintsTest.last("paifa").get("jieshourenid").getAsString();
        assertTrue(down, Arrays.asList(down.split("\\|")).containsAll(Arrays.asList("2", "3")));
    }

    @Test
    public void gridTaskTurnedFromHandBackToHandDownAsksForThePersons() throws Exception {
        Activity grid = open(home("zhangsan"), "网格任务").get();
        AdapterView<?> list = JobsNoticesAttendanceTest.page(grid, 0);
        waitFor(() -> rows(list).contains("占道经营整治"));
        pick(list, "占道经营整治");
        Activity handle = next(renwuchuli_Activity.class).get();
        ((EditText) handle.findViewById(R.id.txt_chuliyijian)).setText("请到场整治");
        JobsAccountNoticesContactsTest.tap(handle, "回退");
        JobsAccountNoticesContactsTest.tap(handle, "下派");
        JobsAccountNoticesContactsTest.tapLast(handle, "确定");
        assertEquals("请选择要下派的人员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gridTaskHandedBackToItsFirstStepSendsTheTaskOpinionAndChoices() throws Exception {
        AdapterView<?> list = JobsNoticesAttendanceTest.page(open(home("zhangsan"), "网格任务").get(), 0);
        waitFor(() -> rows(list).contains("占道经营整治"));
        pick(list, "占道经营整治");
        Activity handle = next(renwuchuli_Activity.class).get();
        ((EditText) handle.findViewById(R.id.txt_chuliyijian)).setText("摊点归属不清，退回重新登记");
        JobsAccountNoticesContactsTest.tap(handle, "回退");
        JobsAccountNoticesContactsTest.tap(handle, "回退到首个");
        JobsAccountNoticesContactsTest.tapLast(handle, "确定");
        waitFor(() -> "下派成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = JobsSupervisionQueryComplaintsTest.last("paifa");
        assertEquals("61 2 2 摊点归属不清，退回重新登记", sent.get("id").getAsString() + " " + sent.get("roamstatus").getAsString()
                + " " + sent.get("huitui").getAsString() + " " + sent.get("roamremark").getAsString());
    }

    @Test
    public void gridTaskListPulledWhileTheServerIsDownSaysSo() throws Exception {
        AdapterView<?> list = JobsNoticesAttendanceTest.page(open(home("zhangsan"), "网格任务").get(), 0);
        waitFor(() -> rows(list).contains("占道经营整治"));
        JngsServer.stop();
        try {
            // pulled down from its top and let go, the list asks again and cannot get through
            long t = SystemClock.uptimeMillis();
            int x = list.getWidth() / 2, y = list.getHeight() - 1;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
            waitFor(() -> "数据获取不成功，请确认网络是否已经连接".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
        }
    }

    @Test
    public void publicSupervisionCaseIsListedAndTakenOn() throws Exception {
        ActivityController<? extends Activity> listed = open(home("zhangsan"), "问题管理");
        Activity cases = listed.get();
        AdapterView<?> list = JobsNoticesAttendanceTest.page(cases, 0);
        waitFor(() -> rows(list).contains("反映小区门口烧烤油烟"));
        pick(list, "反映小区门口烧烤油烟");
        Activity work = next(WrokFlowQunzhongjianduWorkActivity.class).get();
        Button take = work.findViewById(R.id.btn_ok);
        waitFor(() -> "我来办".equals(take.getText().toString()));
        JobsAccountNoticesContactsTest.tap(work, "我来办");
        waitFor(work::isFinishing);
        // back on the list, the case taken on has left its first tab
        listed.pause().resume();
        answered();
        assertFalse(rows(list).contains("反映小区门口烧烤油烟"));
        Activity tabs = open(home("zhangsan"), "问题管理").get();
        answered();
        JobsAccountNoticesContactsTest.tap(tabs, "在办");
        AdapterView<?> again = JobsNoticesAttendanceTest.page(tabs, 1);
        waitFor(() -> rows(again).contains("反映小区门口烧烤油烟"));
        assertFalse(rows(JobsNoticesAttendanceTest.page(tabs, 0)).contains("反映小区门口烧烤油烟"));
        pick(again, "反映小区门口烧烤油烟");
        Activity holding = next(WrokFlowQunzhongjianduWorkActivity.class).get();
        waitFor(() -> texts(holding.getWindow().getDecorView()).contains("完成"));

        // 李四's 在办 and 已办 hold his own cases only, not the one 张三 took on and completed
        Activity his = open(home("lisi"), "问题管理").get();
        answered();
        JobsAccountNoticesContactsTest.tap(his, "在办");
        answered();
        assertFalse(rows(JobsNoticesAttendanceTest.page(his, 1)).contains("反映小区门口烧烤油烟"));
        home("zhangsan");
        JobsAccountNoticesContactsTest.tap(holding, "完成");
        waitFor(holding::isFinishing);
        Activity done = open(home("lisi"), "问题管理").get();
        answered();
        JobsAccountNoticesContactsTest.tap(done, "已办");
        AdapterView<?> own = JobsNoticesAttendanceTest.page(done, 2);
        waitFor(() -> rows(own).contains("反映超市冷柜温度过高"));
        assertFalse(rows(own).contains("反映小区门口烧烤油烟"));
    }

    @Test
    public void leaderPicksAColleagueAndReadsTheirLogs() throws Exception {
        Activity write = open(home("lisi"), "工作日志").get();
        ((EditText) write.findViewById(com.renvora.yxplatform.R.id.content)).setText("检查三家药店的进货台账");
        JobsAccountNoticesContactsTest.tap(write, "发布");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("日志发表成功!"));
        Activity own = open(home("zhangsan"), "工作日志").get();
        ((EditText) own.findViewById(com.renvora.yxplatform.R.id.content)).setText("核对执法车辆里程");
        JobsAccountNoticesContactsTest.tap(own, "发布");
        answered();
        Activity staff = open(home("zhangsan"), "日志批注").get();
        ExpandableListView list = staff.findViewById(R.id.diqulist);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            list.expandGroup(g);
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                View child = groups.getChildView(g, c, false, null, list);
                if (texts(child).contains("李四")) {
                    int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(child, flat, groups.getChildId(g, c));
                }
            }
        }
        Activity logs = next(Rili_qitarenrizhiMainActivity.class).get();
        assertEquals("2", ((singlekeshirenyuan_Data) logs.getIntent().getSerializableExtra("renyuan")).UserId);
        AdapterView<?> rowsList = logs.findViewById(R.id.lv_rizhi);
        waitFor(() -> rows(rowsList).stream().anyMatch(row -> row.endsWith("检查三家药店的进货台账")));
        assertEquals(1, rows(rowsList).stream().filter(row -> row.endsWith("检查三家药店的进货台账")).count());
        assertFalse(rows(rowsList).stream().anyMatch(row -> row.endsWith("核对执法车辆里程")));
    }

    @Test
    public void reportFormsAreListedByCycleAndOpenForFilling() throws Exception {
        Activity reports = open(home("zhangsan"), "工作表单").get();
        AdapterView<?> list = reports.findViewById(R.id.view_pager).findViewById(R.id.lv_tasks);
        waitFor(() -> rows(list).contains("月度工作报表"));
        assertTrue(rows(list).contains("月报"));
        assertFalse(rows(list).contains("整理年度台账"));
        assertFalse(rows(list).contains("类型:日常"));
        pick(list, "月度工作报表");
        Intent report = shadowOf(reports).getNextStartedActivity();
        assertEquals(WorkReportMainActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("42", report.getStringExtra("EXT_APPID"));
    }

    @Test
    public void completedReportIsFoundWithTheValuesEntered() throws Exception {
        AdapterView<?> list = open(home("zhangsan"), "工作表单").get().findViewById(R.id.view_pager).findViewById(R.id.lv_tasks);
        waitFor(() -> rows(list).contains("周食品抽检报表"));
        pick(list, "周食品抽检报表");
        Activity form = next(WorkReportMainActivity.class).get();
        ViewGroup items = form.findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(items).contains("不合格批次"));
        JobsAlertsWorkflowTest.item(items, "抽检批次").setText("47");
        JobsAlertsWorkflowTest.item(items, "不合格批次").setText("5");
        JobsAccountNoticesContactsTest.tap(form, "完成");
        waitFor(form::isFinishing);

        JobsAccountNoticesContactsTest.tap(open(home("zhangsan"), "工作表单").get(), "查找");
        Activity search = next(WorkSearchReportActivity.class).get();
        ((EditText) search.findViewById(R.id.Spinner01)).setText("抽检");
        JobsAccountNoticesContactsTest.tap(search, "查找");
        AdapterView<?> found = next(WorkSearchResultActivity.class).get().findViewById(R.id.lv_workreport);
        waitFor(() -> rows(found).contains("周食品抽检报表"));
        pick(found, "周食品抽检报表");
        ViewGroup detail = next(WorkReportDetailActivity.class).get().findViewById(R.id.lay_data_continer);
        waitFor(() -> texts(detail).contains("不合格批次"));
        assertEquals("47", JobsAlertsWorkflowTest.item(detail, "抽检批次").getText().toString());
        assertEquals("5", JobsAlertsWorkflowTest.item(detail, "不合格批次").getText().toString());
    }

    @Test
    public void reportAnalysisOpensForTheUser() throws Exception {
        Activity reports = open(home("zhangsan"), "工作表单").get();
        JobsAccountNoticesContactsTest.tap(reports, "报表");
        Activity page = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9000/report/ReportAnalysis.aspx?userid=1", page.getIntent().getStringExtra("URL"));
    }

    @Test
    public void documentIsStartedForApprovalOnceAnApproverIsPickedAndReturnedToItsPoster() throws Exception {
        Activity inbox = open(home("zhangsan"), "公文签批").get();
        // the filter control is hidden here, with its word
        assertFalse(texts(inbox.getWindow().getDecorView()).contains("筛选"));
        JobsAccountNoticesContactsTest.tap(inbox, "新建签批");
        Activity create = next(gongwenqianpiTaskCreateActivity.class).get();
        ((EditText) create.findViewById(R.id.edt_tcap_title)).setText("关于春节值班安排的请示");
        ((EditText) create.findViewById(R.id.edt_tcap_content)).setText("请审定值班表");
        JobsAccountNoticesContactsTest.tap(create, "提交");
        assertEquals("请选择审批人", ShadowToast.getTextOfLatestToast());

        JobsAccountNoticesContactsTest.tap(create, "选择审批人");
        JobsOnSiteCheckTest.lisi(create);
        assertEquals("李四", ((Button) create.findViewById(R.id.btn_jieshouren)).getText().toString());
        JobsAccountNoticesContactsTest.tap(create, "提交");
        waitFor(() -> "签批已发起".equals(ShadowToast.getTextOfLatestToast()));

        AdapterView<?> pending = JobsNoticesAttendanceTest.page(open(home("lisi"), "公文签批").get(), 0);
        waitFor(() -> rows(pending).contains("关于春节值班安排的请示"));
        assertTrue(row(pending, "关于春节值班安排的请示").contains("发布人：张三"));
        pick(pending, "关于春节值班安排的请示");
        JobsAccountNoticesContactsTest.tap(next(gongwenqianpiProcessApplicationActivity.class).get(), "退回");
        waitFor(() -> "审批完成".equals(ShadowToast.getTextOfLatestToast()));
        Activity mine = open(home("zhangsan"), "公文签批").get();
        answered();
        JobsAccountNoticesContactsTest.tap(mine, "我的发起");
        AdapterView<?> started = JobsNoticesAttendanceTest.page(mine, 2);
        waitFor(() -> rows(started).contains("关于春节值班安排的请示"));
        assertFalse(rows(started).contains("关于采购执法记录仪的请示"));
        for (int i = 0; i < started.getCount(); i++) {
            View row = started.getAdapter().getView(i, null, started);
            if (texts(row).contains("关于春节值班安排的请示")) {
                assertEquals(R.drawable.bohui, shadowOf(((ImageView) row.findViewById(R.id.jiaobiaozhuangtai)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void pendingDocumentIsApprovedWithAnOpinion() throws Exception {
        Activity inbox = open(home("zhangsan"), "公文签批").get();
        AdapterView<?> list = JobsNoticesAttendanceTest.page(inbox, 0);
        waitFor(() -> rows(list).contains("关于采购执法记录仪的请示"));
        pick(list, "关于采购执法记录仪的请示");
        Activity approve = next(gongwenqianpiProcessApplicationActivity.class).get();
        assertTrue(texts(approve.getWindow().getDecorView()).contains("拟采购十台"));
        JobsNoticesAttendanceTest.find(approve.getWindow().getDecorView(), EditText.class).setText("同意采购");
        JobsAccountNoticesContactsTest.tap(approve, "通过");
        waitFor(() -> "审批完成".equals(ShadowToast.getTextOfLatestToast()));
        ActivityController<? extends Activity> again = open(home("zhangsan"), "公文签批");
        AdapterView<?> pending = JobsNoticesAttendanceTest.page(again.get(), 0);
        waitFor(() -> rows(pending).contains("关于更换执法车辆的请示"));
        assertFalse(rows(pending).contains("关于采购执法记录仪的请示"));
        answered();
        JobsAccountNoticesContactsTest.tap(again.get(), "已审核");
        AdapterView<?> done = JobsNoticesAttendanceTest.page(again.get(), 1);
        waitFor(() -> rows(done).contains("关于采购执法记录仪的请示"));
        pick(done, "关于采购执法记录仪的请示");
        AdapterView<?> remarks = next(gongwenqianpiyishenheActivity.class).get().findViewById(R.id.qianpiyijian_list);
        waitFor(() -> rows(remarks).contains("同意采购"));
        // the tab returned to lists each document once
        again.pause().resume();
        answered();
        assertEquals(1, Collections.frequency(rows(done), "关于采购执法记录仪的请示"));
    }

    /** The texts of every row the list's adapter holds, shown or not. */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, (ViewGroup) list)));
        return out;
    }

    /** The texts of the list row that shows the given text. */
    static List<String> row(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            List<String> row = texts(list.getAdapter().getView(i, null, (ViewGroup) list));
            if (row.contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the list row that shows the given text. */
    static void pick(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, (ViewGroup) list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
