package com.renvora.jngs.activity;

/**
 * 政策法规界面：即 com.renvora.jngs.zhengcefagui.FaGuiGridviewActivity
 */
public class FaGuiFirstReadListActivity extends com.renvora.jngs.zhengcefagui.FaGuiGridviewActivity {
}
