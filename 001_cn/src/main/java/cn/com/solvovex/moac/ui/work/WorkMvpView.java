/*
 * Receives the segment list for a tab and then, per segment id, that segment's function list.
 */
package cn.com.solvovex.moac.ui.work;

import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface WorkMvpView extends MvpView {
    void loadSegment(List<Segment> segments);

    void loadFunction(List<Function> functionList, String segid);
}
