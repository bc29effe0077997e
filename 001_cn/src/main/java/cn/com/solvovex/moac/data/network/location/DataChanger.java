/*
 * Publishes location fixes, reverse results and point-of-interest search lists to observers. Each
 * method sets the changed flag before notifying, since Observable sends nothing without it. Each
 * passes its argument through unchanged, so DataObserver can pick the handler by type.
 */
package cn.com.solvovex.moac.data.network.location;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataChanger extends Observable {

    @Inject
    public DataChanger() {
    }

    public void onUpdateLocation(EntryLocation location) {
        setChanged();
        notifyObservers(location);
    }

    public void onReverseResult(EntryReverse result) {
        setChanged();
        notifyObservers(result);
    }

    public void onReceiveSearchResult(List<PoiInfo> searchResults) {
        setChanged();
        notifyObservers(searchResults);
    }
}
