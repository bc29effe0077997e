package cn.com.solvovex.moac.ui.home.modules.commonfunction;

/**
 * 常用功能changed广播 event
 */
public class CommonFunctionChangeEvent {
}
