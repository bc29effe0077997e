/*
 * Hands out a location client wired to the injected DataChanger, after making the given observer
 * its only observer.
 */
package cn.com.solvovex.moac.data.network.location;

import android.content.Context;

import cn.com.solvovex.moac.data.network.location.impl.ClientBaidu;
import cn.com.solvovex.moac.data.network.location.interf.ClientInterf;
import cn.com.solvovex.moac.data.network.location.interf.LocationHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppLocationHelper implements LocationHelper {
    DataChanger mDataChanger;

    @Inject
    public AppLocationHelper(DataChanger dataChanger) {
        mDataChanger = dataChanger;
    }

    @Override
    public ClientInterf getLocationClient(Context context, LocationType type, DataObserver observer) {
        // Removes every earlier observer first, so only the latest caller receives location,
        // reverse and search results.
        mDataChanger.deleteObservers();
        mDataChanger.addObserver(observer);
        ClientInterf clientInterf = null;
        switch (type) {
            case Baidu:
                // Passes the application context, so the client does not keep the caller's context
                // alive.
                context = context.getApplicationContext();
                clientInterf = new ClientBaidu(context, mDataChanger);
                break;
            // Every type other than Baidu leaves clientInterf null, so the caller gets null back.
            default:
                break;
        }
        return clientInterf;
    }
}
