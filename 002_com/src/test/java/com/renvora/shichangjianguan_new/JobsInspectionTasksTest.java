package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.page;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.table;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvora.jings.renwuguanli.TaskMoniListActivity;
import com.renvora.attach.XianChangImageListActivity;
import com.renvora.jings.richangjianguan.TaskClassActivity;
import com.renvora.jings.renwuguanli.TaskRegistrationActivity;
import com.renvora.jings.xianchangjiancha.fujianchakan;
import com.renvora.jings.xianchangjiancha.getlishichakandata;
import com.renvora.jings.xianchangjiancha.lishichakanactivity;
import com.renvora.jings.xianchangjiancha.lishixiangqing;
import com.renvora.jings.xianchangjiancha.shaixuangongsi;
import com.renvora.jngs.tongxunlu.MainActivity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.market.CheckRecordActivity;
import com.renvora.market.CheckUnitInfoByCX;
import com.renvora.market.RandomSearchMain;
import com.renvora.market.ShowHtml;
import com.renvora.market.TaskManageCompanyList;
import com.renvora.market.TaskSelectCompanyList;
import com.renvora.market.UnitsListActivity;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** Inspection task jobs of 002_com, from the home grid the server's module list fills, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsInspectionTasksTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void taskHubListsTheStoredTasks() throws Exception {
        ListView list = tasks("任务登记").findViewById(R.id.task_list);
        assertTrue(texts(find(list, "登记编号：RW-2026-022")).contains("登记人：张三"));
    }

    @Test
    public void taskHandlingListsTheTasksOfTheStateOrRegistrantPicked() throws Exception {
        // a task registered on the hub is 已登记 and has no receiver
        String mine = "登记编号：RW-" + register("节前复查").get("id").getAsString();
        Activity handling = tasks("任务处理");
        ListView list = handling.findViewById(R.id.task_list);
        waitFor(() -> rows(list).contains("登记编号：RW-2026-022"));
        // 按照任务状态 已登记: RW-2026-022 (已退回 or 已受理) goes, the task registered stays, and no row shows another state
        state(handling, "选择");
        waitFor(() -> !rows(list).contains("登记编号：RW-2026-022"));
        assertTrue(rows(list).toString(), rows(list).contains(mine));
        assertTrue(rows(list).toString(), Collections.disjoint(rows(list), Arrays.asList("已派发", "已驳回", "已退回", "已受理", "已派发监管所")));
        // 按照接收人 张三 lists his RW-2026-022 and not the task without a receiver; 已登记 after it lists that task again
        staff(handling, "选择", "按照接收人", "办公室(2)", "张三");
        waitFor(() -> rows(list).contains("登记编号：RW-2026-022"));
        assertFalse(rows(list).toString(), rows(list).contains(mine));
        // the button reads the person picked, 已选中1名科员, from then on
        state(handling, "已选中1名科员");
        waitFor(() -> rows(list).contains(mine));
        assertFalse(rows(list).toString(), rows(list).contains("登记编号：RW-2026-022"));
        // 按照登记人 王五, picked on the staff picker, lists none of 张三's tasks
        staff(handling, "已选中1名科员", "按照登记人", "执法大队(1)", "王五");
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertFalse(rows(list).toString(), rows(list).contains("登记人：张三"));
        // 按照登记人 张三 lists his tasks again, the one registered here among them
        staff(handling, "已选中1名科员", "按照登记人", "办公室(2)", "张三");
        waitFor(() -> rows(list).containsAll(Arrays.asList(mine, "登记编号：RW-2026-022")));
    }

    /** Picks, by the filter button of the given word, 按照任务状态 > 已登记 on the task list and searches. */
    static void state(Activity handling, String button) throws Exception {
        tap(handling, button);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "按照任务状态");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "已登记");
        tap(handling, "确定");
    }

    /** Picks, by the filter button of the given word, the given filter on the task list, the given person of the department on the staff picker, and searches. */
    static void staff(Activity handling, String button, String filter, String department, String name) throws Exception {
        tap(handling, button);
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), filter);
        Intent pick = JobsOnSiteCheckTest.asked(handling, MainActivity.class.getName());
        MainActivity staff = Robolectric.buildActivity(MainActivity.class, pick).setup().get();
        ExpandableListView departments = staff.findViewById(R.id.expandable_list1);
        waitFor(() -> texts(departments).contains(department));
        tap(departments, department);
        waitFor(() -> texts(departments).contains(name));
        tap((View) JobsAccountNoticesContactsTest.find(departments, name).getParent(), "选择");
        tap(staff, "确定");
        shadowOf(handling).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
        tap(handling, "确定");
    }

    @Test
    public void ownTaskIsDeletedFromTheList() throws Exception {
        ListView list = tasks("任务登记").findViewById(R.id.task_list);
        View row = find(list, "登记编号：RW-2026-021");
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "任务删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list it was deleted from loads again: the other task shows, that one not
        waitFor(() -> rows(list).contains("登记编号：RW-2026-022") && !rows(list).contains("登记编号：RW-2026-021"));
        ListView again = tasks("任务登记").findViewById(R.id.task_list);
        find(again, "登记编号：RW-2026-022");
        assertFalse(rows(again).contains("登记编号：RW-2026-021"));
    }

    @Test
    public void newTaskIsRegisteredWithItsClassAndUnits() throws Exception {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject registered = register("节前食品安全检查");
        assertEquals("节前食品安全检查", registered.get("task_content").getAsString());
        assertEquals("5", registered.get("class_sub_id").getAsString());
        assertEquals("1", registered.get("task_source_id").getAsString());
        assertTrue(registered.get("str_units").getAsString().contains("370102000001"));
        ListView registeredTasks = tasks("任务登记").findViewById(R.id.task_list);
        String number = "登记编号：RW-" + registered.get("id").getAsString();
        waitFor(() -> rows(registeredTasks).contains(number));
        assertEquals("登记人：张三", rows(registeredTasks).get(rows(registeredTasks).indexOf(number) + 1));
        String time = rows(registeredTasks).get(rows(registeredTasks).indexOf(number) + 3);
        // registered on the day the form was sent, or the next one when that was just before midnight
        assertTrue(time, time.startsWith("登记时间：" + day) || time.startsWith("登记时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    /** Registers a task of the class 食品销售 with the given content and the unit 历下区惠民超市 (and the further units given) on the task hub, as 张三; the stored task. */
    static JsonObject register(String content, String... more) throws Exception {
        TaskSelectCompanyList units = units(content);
        AdapterView<?> unitList = units.findViewById(R.id.taskclasslist);
        for (String unit : more) tap(find(unitList, unit), "选择");
        tap(units, "登记");
        waitFor(() -> "任务添加成功".equals(ShadowToast.getTextOfLatestToast()));
        return JobsSupervisionQueryComplaintsTest.last("task");
    }

    /** Fills a task of the class 食品销售 with the given content on the task hub, as 张三, and chooses its unit 历下区惠民超市; the unit screen. */
    static TaskSelectCompanyList units(String content) throws Exception {
        Activity list = tasks("任务登记");
        tap(list, "添加");
        Intent start = shadowOf(list).getNextStartedActivityForResult().intent;
        TaskRegistrationActivity task = Robolectric.buildActivity(TaskRegistrationActivity.class, start).setup().get();
        Spinner source = task.findViewById(R.id.spinnertasksource);
        Spinner special = task.findViewById(R.id.spinnertaskspecial);
        waitFor(() -> source.getCount() == 2 && special.getCount() == 2);
        source.setSelection(1);
        special.setSelection(1);
        ((EditText) task.findViewById(R.id.taskctyperemark)).setText(content);

        tap(task, "选择");
        Intent pick = shadowOf(task).getNextStartedActivityForResult().intent;
        TaskClassActivity classes = Robolectric.buildActivity(TaskClassActivity.class, pick).setup().get();
        tap(find(classes.findViewById(R.id.taskclasslist), "食品销售"), "选择");
        tap(classes, "确定");
        shadowOf(task).receiveResult(pick, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());

        tap((View) task.findViewById(R.id.editbutton).getParent(), "下一步");
        TaskSelectCompanyList units = next(TaskSelectCompanyList.class).get();
        AdapterView<?> unitList = units.findViewById(R.id.taskclasslist);
        waitFor(() -> rows(unitList).contains("历下区惠民超市"));
        assertEquals(1, Collections.frequency(rows(unitList), "历下区惠民超市"));
        tap(find(unitList, "历下区惠民超市"), "选择");
        return units;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chosenUnitsAreListedUnderTheCompanyList() throws Exception {
        TaskSelectCompanyList units = units("节前食品检查");
        // the count of chosen units comes up on the control, beside its word (drawn natively, off it), which still takes the tap
        TextView word = (TextView) JobsAccountNoticesContactsTest.find(units.getWindow().getDecorView(), "公司清单");
        assertNotNull("nothing shows 公司清单", word);
        waitFor(() -> texts((View) word.getParent()).contains("1"));
        tap(find(units.findViewById(R.id.taskclasslist), "市中区大众饭店"), "选择");
        waitFor(() -> texts((View) word.getParent()).contains("2"));
        View count = JobsAccountNoticesContactsTest.find((View) word.getParent(), "2");
        waitFor(() -> !count.isLayoutRequested() && !word.isLayoutRequested());
        int[] at = new int[2], badge = new int[2];
        word.getLocationOnScreen(at);
        count.getLocationOnScreen(badge);
        int left = at[0] + word.getTotalPaddingLeft(), top = at[1] + word.getTotalPaddingTop();
        Rect text = new Rect(left + (int) word.getLayout().getLineLeft(0), top, left + (int) word.getLayout().getLineRight(0),
                top + word.getLayout().getHeight()), bubble = new Rect(badge[0], badge[1], badge[0] + count.getWidth(), badge[1] + count.getHeight());
        assertFalse(text + " under " + bubble, Rect.intersects(text, bubble));
        tap(units, "公司清单");
        Intent chosen = shadowOf(units).getNextStartedActivityForResult().intent;
        TaskManageCompanyList added = Robolectric.buildActivity(TaskManageCompanyList.class, chosen).setup().get();
        assertTrue(texts(added.getWindow().getDecorView()).contains("已添加公司列表"));
        find(added.findViewById(R.id.lingdaoviewlist), "历下区惠民超市");
        find(added.findViewById(R.id.lingdaoviewlist), "市中区大众饭店");
    }

    @Test
    public void randomSearchSendsTheCountWhenTotalIsChosenAfterProportion() throws Exception {
        TaskSelectCompanyList units = units("节前随机抽查");
        tap(units, "随机抽查");
        Intent search = shadowOf(units).getNextStartedActivityForResult().intent;
        RandomSearchMain random = Robolectric.buildActivity(RandomSearchMain.class, search).setup().get();
        ((EditText) random.findViewById(R.id.txt_random_proportion)).setText("1");
        tap(random, "比例");
        tap(random, "总数");
        tap(random, "提交");
        shadowOf(units).receiveResult(search, shadowOf(random).getResultCode(), shadowOf(random).getResultIntent());
        // the seed's three units sampled to the count typed: one row (proportion 1 would list all three)
        AdapterView<?> unitList = units.findViewById(R.id.taskclasslist);
        waitFor(() -> rows(unitList).contains("选择"));
        assertEquals(1, Collections.frequency(rows(unitList), "选择"));
    }

    @Test
    public void indicatorLibraryRegistersNoTaskWithoutAUnit() throws Exception {
        tap(open(home(), "现场检查").get(), "指标库");
        TaskSelectCompanyList units = next(TaskSelectCompanyList.class).get();
        tap(units, "登记");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "登记");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("只能选择一个企业", ShadowToast.getTextOfLatestToast());
        assertFalse(units.isFinishing());
    }

    @Test
    public void assignedTaskIsAccepted() throws Exception {
        ListView list = tasks("任务受领").findViewById(R.id.task_list);
        View row = find(list, "登记编号：RW-2026-022");
        list.performItemClick(row, list.getPositionForView(row), 0);
        TaskRegistrationActivity accept = next(TaskRegistrationActivity.class).get();
        View save = accept.findViewById(R.id.btn_save);
        waitFor(() -> save.getVisibility() == View.VISIBLE && save.isEnabled()
                && texts(accept.getWindow().getDecorView()).contains("食药业务： 食品销售"));
        tap((View) accept.findViewById(R.id.editbutton).getParent(), "受领");
        waitFor(accept::isFinishing);
        assertEquals("任务受领成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(find(tasks("任务受领").findViewById(R.id.task_list), "登记编号：RW-2026-022")).contains("已受理"));
    }

    @Test
    public void unitsOfATaskAreListedAndTheTaskCompleted() throws Exception {
        ListView list = open(home(), "现场检查").get().findViewById(R.id.task_list);
        View row = find(list, "登记编号：RW-2026-022");
        list.performItemClick(row, list.getPositionForView(row), 0);
        UnitsListActivity units = next(UnitsListActivity.class).get();
        find(units.findViewById(R.id.company_list), "单位名称:历下区惠民超市");
        tap(units, "完成");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        waitFor(units::isFinishing);
        assertEquals("1", task("22").get("checkcomplete").getAsString());
    }

    @Test
    public void ownTaskIsDeletedFromTheOnSiteCheckList() throws Exception {
        String number = "登记编号：RW-" + register("现场检查后删除").get("id").getAsString();
        ListView list = open(home(), "现场检查").get().findViewById(R.id.task_list);
        waitFor(() -> rows(list).contains(number));
        for (int i = 0; i < list.getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(number)) list.setSelection(i);
        }
        View row = find(list, number);
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> "任务删除成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> rows(list).contains("登记编号：RW-2026-022") && !rows(list).contains(number));
    }

    @Test
    public void inspectionHistoryListsOwnChecksAndOpensOne() throws Exception {
        File shot = JobsOnSiteCheckTest.closedCheck();
        tap(open(home(), "现场检查").get(), "历史");
        lishichakanactivity history = next(lishichakanactivity.class).get();
        ListView list = history.findViewById(R.id.companylist);
        View row = find(list, "公司：历下区惠民超市");
        assertTrue(texts(row).contains("任务编号：RW-2026-022"));
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("1", ((getlishichakandata) next(lishixiangqing.class).get().getIntent()
                .getSerializableExtra("unitinfo")).id);

        // 筛选 by part of a unit's name keeps that unit's checks: the one just closed
        tap(history, "筛选");
        Intent filter = shadowOf(history).getNextStartedActivityForResult().intent;
        shaixuangongsi words = Robolectric.buildActivity(shaixuangongsi.class, filter).setup().get();
        ((EditText) words.findViewById(com.renvora.yxplatform.R.id.editText1)).setText("大众");
        tap(words, "查询");
        shadowOf(history).receiveResult(filter, shadowOf(words).getResultCode(), shadowOf(words).getResultIntent());
        waitFor(() -> !rows(list).contains("公司：历下区惠民超市"));
        View checked = find(list, "公司：市中区大众饭店");
        String today = "时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(texts(checked).toString(), texts(checked).stream().anyMatch(t -> t.startsWith(today)));
        list.performItemClick(checked, list.getPositionForView(checked), 0);
        lishixiangqing detail = next(lishixiangqing.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("  张三", "  李四", "检查记录文书1")));
        tap(detail, "检查记录表");
        String sheet = next(ReadContentActivity.class).get().getIntent().getStringExtra("url");
        assertTrue(sheet, page(sheet).contains("后厨地面有积水。"));
        tap(detail, "现场照片");
        ListView photos = next(fujianchakan.class).get().findViewById(R.id.capimageslistview);
        waitFor(() -> photos.getAdapter().getCount() == 1);
        tap(photos, "查看图片");
        assertArrayEquals(new byte[] {4, 5, 6}, Files.readAllBytes(new File(JobsOnSiteCheckTest.viewed().getData().getPath()).toPath()));
    }

    @Test
    public void rectificationOrderIsViewedAndItsRectificationRecorded() throws Exception {
        CheckUnitInfoByCX unit = unitRecord();
        waitFor(() -> texts(unit.getWindow().getDecorView()).contains("责令改正通知书"));
        tap(unit, "责令改正通知书");
        ShowHtml document = next(ShowHtml.class).get();
        String url = shadowOf((WebView) document.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url.endsWith("/upFiles/reform-1.doc"));
        // the preview service is handed the document's address after "url="
        assertTrue(page(url.substring(url.indexOf("url=") + 4)).contains("tvunlawactionreform: 未公示营业执照;"));
        assertEquals(View.VISIBLE, document.findViewById(R.id.replay).getVisibility());
        tap(document, "回放");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "已改正");
        shadowOf(Looper.getMainLooper()).idle();
        CheckRecordActivity record = next(CheckRecordActivity.class).get();
        EditText content = record.findViewById(R.id.tvcheck_content);
        waitFor(() -> content.getText().toString().contains("经查，当事人已改正"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(record, "打印");
        String sheet = JobsOnSiteCheckTest.opened();
        assertTrue(sheet, sheet.contains("unit_id: 1;"));
        assertTrue(sheet.contains("states: 3;"));
        assertTrue(sheet.contains("经查，当事人已改正"));
    }

    @Test
    public void onSitePhotoIsTakenAndUploaded() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
        tap(unitRecord(), "现场照片");
        XianChangImageListActivity photos = next(XianChangImageListActivity.class).get();
        tap(photos, "拍照");
        Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.write(shot.toPath(), new byte[] {1, 2, 3});
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        tap(photos, "完成");
        waitFor(photos::isFinishing);
        assertTrue(JobsSupervisionQueryComplaintsTest.last("upload").toString().contains(shot.getName()));
        // it goes with the unit's check alone: a task registered next, without 上传附件, uploads none
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String task = "\"task_id\":\"" + register("随后登记").get("id").getAsString() + "\"";
        assertFalse(JobsSupervisionQueryComplaintsTest.table("upload").toString().contains(task));

        // the unit's check lists the photo among its 现场照片 in the history
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(open(home(), "现场检查").get(), "历史");
        ListView list = next(lishichakanactivity.class).get().findViewById(R.id.companylist);
        View row = find(list, "公司：历下区惠民超市");
        list.performItemClick(row, list.getPositionForView(row), 0);
        tap(next(lishixiangqing.class).get(), "现场照片");
        ListView listed = next(fujianchakan.class).get().findViewById(R.id.capimageslistview);
        waitFor(() -> listed.getAdapter().getCount() == 1);
        tap(listed, "查看图片");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(JobsOnSiteCheckTest.viewed().getData().getPath()).toPath()));
        // and so does the unit's 现场照片 when opened again
        tap(unitRecord(), "现场照片");
        XianChangImageListActivity again = next(XianChangImageListActivity.class).get();
        waitFor(() -> texts(again.getWindow().getDecorView()).contains(shot.getName()));
        tap(again, shot.getName());
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(JobsOnSiteCheckTest.viewed().getData().getPath()).toPath()));
    }

    /** The device's media scanner, which the platform asks for a content uri of the file a camera is to write. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The stand-in server's stored task with the given id, or null. */
    static JsonObject task(String id) {
        for (JsonElement task : table("task")) {
            if (id.equals(task.getAsJsonObject().get("id").getAsString())) return task.getAsJsonObject();
        }
        return null;
    }

    /** Opens the record of the stored unit from the data maintenance list of the home grid. */
    static CheckUnitInfoByCX unitRecord() throws Exception {
        AdapterView<?> list = open(home(), "数据维护").get().findViewById(R.id.company_list);
        View row = find(list, "单位名称:历下区惠民超市");
        list.performItemClick(row, list.getPositionForView(row), 0);
        return next(CheckUnitInfoByCX.class).get();
    }

    /** Opens the task hub from the home grid and its entry with the given title. */
    static Activity tasks(String entry) throws Exception {
        AdapterView<?> grid = open(home(), "任务管理").get().findViewById(R.id.gridView_taskmoni);
        View item = find(grid, entry);
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        return next(TaskMoniListActivity.class).get();
    }
}
