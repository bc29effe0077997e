/*
 * Builds the table of known UI segments for the current build flavor, keyed by segment id. The
 * constructor picks one of three registration sets from Flavor.current(). Any other flavor leaves
 * the map empty, so SegmentHub then matches no records. Each entry sets a display name and the
 * number of grid columns.
 */
package cn.com.solvovex.moac.ui.base;

import cn.com.solvovex.moac.base.Flavor;

import java.util.HashMap;

/**
 * 功能区模块的注册器
 */
public class SegmentRegister {

  /**
   * Keyed by segment id; registering the same id again would replace the earlier entry.
   */
  private final HashMap<String, SegmentHub.ViewSegment> allSegmentList = new HashMap<>();
  /**
   * Three columns for the first three segments of each set and four for the last two; the dongying
   * set reuses the GX_ values.
   */
  private final int GX_WORK_COLUMN = 3;
  private final int CX_WORK_COLUMN = 3;
  private final int GX_MINE_COLUMN = 4;
  public SegmentRegister() {
    switch (Flavor.current()) {
      case dongying:
        registerForDongying();
        break;
      case gaoxin:
        registerForGaoxin();
        break;
      case changxing:
        registerForChangxing();
        break;
      // Flavors without a case register nothing.
      default:
    }
  }

  /**
   * Every id in a set has the same prefix; the first three segments use GX_WORK_COLUMN and the
   * last two use GX_MINE_COLUMN.
   */
  private void registerForGaoxin() {
    registerSegment(new SegmentHub.ViewSegment("3701S01", "常用", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3701S02", "内外勤管理", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3701S03", "行政管理", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3701S04", "申请记录", GX_MINE_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3701S05", "信息查询", GX_MINE_COLUMN));
  }

  private void registerForChangxing() {
    registerSegment(new SegmentHub.ViewSegment("3305S01", "常用", CX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3305S02", "工作", CX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3305S03", "请假及考勤", CX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3305S04", "财务", CX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3305S05", "内外勤管理", CX_WORK_COLUMN));
  }

  private void registerForDongying() {
    registerSegment(new SegmentHub.ViewSegment("3705S01", "常用", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3705S02", "内外勤管理", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3705S03", "行政管理", GX_WORK_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3705S04", "申请记录", GX_MINE_COLUMN));
    registerSegment(new SegmentHub.ViewSegment("3705S05", "信息查询", GX_MINE_COLUMN));
  }

  private void registerSegment(SegmentHub.ViewSegment segment) {
    allSegmentList.put(segment.getSegid(), segment);
  }

  public HashMap<String, SegmentHub.ViewSegment> getSegments() {
    return allSegmentList;
  }

}
