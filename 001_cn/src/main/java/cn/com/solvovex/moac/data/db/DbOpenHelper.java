/*
 * Opens the greenDAO database under the injected name, using the application context, as one
 * injected singleton, and logs the old and new schema versions whenever an upgrade runs.
 */
package cn.com.solvovex.moac.data.db;

import android.content.Context;

import cn.com.solvovex.moac.data.db.model.DaoMaster;
import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.di.DatabaseInfo;
import cn.com.solvovex.moac.utils.AppLogger;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.database.Database;

@Singleton
public class DbOpenHelper extends DaoMaster.OpenHelper {

    @Inject
    public DbOpenHelper(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        super(context, dbName);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent's upgrade handling runs first, so the version log appears only after it
        // returns without throwing.
        super.onUpgrade(db, oldVersion, newVersion);

        AppLogger.d("DEBUG", "DB_OLD_VERSION : " + oldVersion + ", DB_NEW_VERSION : " + newVersion);
    }
}
