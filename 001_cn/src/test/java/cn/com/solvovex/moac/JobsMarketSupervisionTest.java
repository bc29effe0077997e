package cn.com.solvovex.moac;

import static cn.com.solvovex.moac.JobsChatTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.main.MainActivity;
import stubs.server.moas.MoasServer;

/**
 * The third-party app's tile, which the app offers to users of unit 3701GXGWH12 only (qianqi in the seed),
 * as the user logged in at the time: zhangsan, of another unit, logged in after qianqi, has none.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsMarketSupervisionTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        MoasServer.start(MoasServer.PORT);
    }

    @After
    public void closeScreens() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
    }

    @AfterClass
    public static void stopServer() throws Exception {
        MoasServer.stop();
    }

    /** Taps the tile on the work tab as qianqi and opens the screen it starts. */
    private Activity tapTile() throws Exception {
        Intent tile = JobsMomentsWorkUpdateTest.tapTile(screens, "qianqi", "工作", "市场监管");
        assertEquals(DialogActivity.class.getName(), tile.getComponent().getClassName());
        return JobsMomentsWorkUpdateTest.open(screens, DialogActivity.class, tile);
    }

    @Test
    public void marketSupervisionAppOpensWithMyAccountFromTheServer() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.renvora.shichangjianguan_new";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        Activity dialog = tapTile();
        await(() -> shadowOf(dialog).peekNextStartedActivity() != null);

        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals("com.renvora.jngs.activity.splashactivity", market.getComponent().getClassName());
        assertEquals("qianqi", market.getStringExtra("account"));
    }

    @Test
    public void marketSupervisionAppNotInstalledAsksToInstallIt() throws Exception {
        Activity dialog = tapTile();
        await(dialog::isFinishing);

        assertEquals("请安装完成后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserOfAnotherUnitLoggedInAfterwardsHasNoTile() throws Exception {
        tapTile();
        MainActivity main = JobsMomentsWorkUpdateTest.logIn(screens, "zhangsan");
        View page = JobsMomentsWorkUpdateTest.tab(main, "工作");
        await(() -> JobsMomentsWorkUpdateTest.find(page, "考勤打卡") != null);
        assertNull(JobsMomentsWorkUpdateTest.find(page, "市场监管"));
    }
}
