package cn.com.solvovex.moac.data.network.model;

import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.QuickEntry;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.data.db.model.Tab;

import java.util.List;

/**
 * The user interface the server configures: tabs, segments, functions and quick entries.
 */
public class FunctionListResponse extends BaseResponse {

    private UiConfig uiConfig;

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public static class UiConfig {

        private List<Tab> tabList;
        private List<Segment> segmentList;
        private List<Function> functionList;
        private List<QuickEntry> quickEntries;

        public List<Tab> getTabList() {
            return tabList;
        }

        public List<Segment> getSegmentList() {
            return segmentList;
        }

        public List<Function> getFunctionList() {
            return functionList;
        }

        public List<QuickEntry> getQuickEntries() {
            return quickEntries;
        }
    }
}
