package cn.com.solvovex.moac.data.db;

import android.content.Context;

import cn.com.solvovex.moac.di.ApplicationContext;
import cn.com.solvovex.moac.di.DatabaseInfo;

import javax.inject.Inject;

/**
 * The open helper AppDbHelper is built with: DbOpenHelper on the database named by DatabaseInfo.
 */
public class MyOpenHelper extends DbOpenHelper {

    @Inject
    public MyOpenHelper(@ApplicationContext Context context, @DatabaseInfo String dbName) {
        super(context, dbName);
    }
}
