package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.table;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.renvora.jings.renwuguanli.TaskMoniListActivity;
import com.renvora.jings.richangjianguan.TaskRegistrationActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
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
    public void ownTaskIsDeletedFromTheList() throws Exception {
        ListView list = tasks("任务登记").findViewById(R.id.task_list);
        View row = find(list, "登记编号：RW-2026-021");
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "任务删除成功".equals(ShadowToast.getTextOfLatestToast()));
        for (JsonElement task : table("task")) {
            assertTrue(!task.getAsJsonObject().get("id").getAsString().equals("21"));
        }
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
        save.performClick();
        waitFor(accept::isFinishing);
        assertEquals("任务受领成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", JobsSupervisionQueryComplaintsTest.last("task").get("task_status").getAsString());
    }

    /** Opens the task hub from the home grid and its entry with the given title. */
    static Activity tasks(String entry) throws Exception {
        AdapterView<?> grid = open(home(), "任务管理").get().findViewById(R.id.gridView_taskmoni);
        View item = find(grid, entry);
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        return next(TaskMoniListActivity.class).get();
    }
}
