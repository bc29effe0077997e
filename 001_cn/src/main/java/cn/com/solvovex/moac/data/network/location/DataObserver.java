/*
 * Routes Observable notifications to one of three typed callbacks, chosen by the runtime type of
 * the argument.
 */
package cn.com.solvovex.moac.data.network.location;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class DataObserver implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        // A null argument, as sent by notifyObservers() with no argument, reaches no callback.
        if (arg == null) {
            return;
        }
        if (arg instanceof EntryLocation) {
            onUpdateLocation((EntryLocation) arg);
        }
        if (arg instanceof EntryReverse) {
            onReverseResult((EntryReverse) arg);
        }
        // Any List is treated as a list of PoiInfo. The element type is not checked, so a list of
        // other items fails only when an element is read as PoiInfo.
        if (arg instanceof List) {
            onReceiveSearchResult((List<PoiInfo>) arg);
        }
    }

    abstract public void onUpdateLocation(EntryLocation location);

    abstract public void onReverseResult(EntryReverse result);

    abstract public void onReceiveSearchResult(List<PoiInfo> searchResults);
}
