package cn.com.solvovex.moac.ui.home.modules.divider;

import cn.com.solvovex.moac.base.viewmodule.ViewData;

/**
 * 模块间分割线
 */
public class DividerData extends ViewData {
}
