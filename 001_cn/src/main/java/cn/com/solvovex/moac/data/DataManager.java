/*
 * Single entry point for data access. It combines the database, preferences, network, download and
 * location helper interfaces, and adds compressImage, which takes a source string and emits a
 * String result as an Observable.
 */
package cn.com.solvovex.moac.data;

import android.content.Context;

import cn.com.solvovex.moac.data.db.DbHelper;
import cn.com.solvovex.moac.data.network.ApiHelper;
import cn.com.solvovex.moac.data.network.download.DownloadHelper;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;
import cn.com.solvovex.moac.data.prefs.PreferencesHelper;

import io.reactivex.Observable;

public interface DataManager
                extends DbHelper,
                        PreferencesHelper,
                        ApiHelper,
                        DownloadHelper,
                        LocationHelper {

    Observable<String> compressImage(Context context, String source);

}
