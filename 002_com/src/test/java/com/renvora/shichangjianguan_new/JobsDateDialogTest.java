package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.renvora.jngs.activity.MyDialog_SelectDate;

import java.util.Calendar;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.jngs.JngsServer;

/**
 * The date and time dialog of 002_com (MyDialog_SelectDate). Nothing in the app opens it, so it is shown as its
 * constructor is meant, with a listener that dismisses it, on the home screen the app reaches after the login. Drawn
 * with native graphics, so a word's place is where its text puts it: a tap on the word lands on the control under it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JobsDateDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void yearAndHalfDayMoveByTheirWordsAndCloseHandsTheDialogBack() throws Exception {
        Activity main = JobsTest.home();
        boolean[] closed = new boolean[1];
        Dialog dialog = new MyDialog_SelectDate(main, new MyDialog_SelectDate.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dialog, Date date) {
                dialog.dismiss();
            }

            @Override
            public void onRightBtnClick(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onguanbiBtnClick(Dialog dialog) {
                closed[0] = true;
                dialog.dismiss();
            }
        });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        View shown = dialog.getWindow().getDecorView();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(texts(shown).contains(String.valueOf(year)));

        tap(shown, "加一年");
        assertTrue(texts(shown).contains(String.valueOf(year + 1)));
        tap(shown, "减一年");
        tap(shown, "减一年");
        assertTrue(texts(shown).contains(String.valueOf(year - 1)));

        tap(shown, "设为下午");
        assertTrue(texts(shown).contains("下午") && !texts(shown).contains("上午"));
        tap(shown, "设为上午");
        assertTrue(texts(shown).contains("上午") && !texts(shown).contains("下午"));

        tap(shown, "关闭");
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
