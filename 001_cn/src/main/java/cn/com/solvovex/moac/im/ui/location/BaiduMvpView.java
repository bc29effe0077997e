package cn.com.solvovex.moac.im.ui.location;

import cn.com.solvovex.moac.data.network.location.EntryLocation;
import cn.com.solvovex.moac.data.network.location.EntryReverse;
import cn.com.solvovex.moac.ui.base.MvpView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * What the map client finds, handed on by the presenter: the own position, the places around the
 * map's centre and the places matching a search.
 */
public interface BaiduMvpView extends MvpView {

    void onUpdateLocation(EntryLocation entryLocation);

    void onReverseResult(EntryReverse entryReverse);

    void onReceiveSearchResult(List<PoiInfo> poiInfoList);
}
