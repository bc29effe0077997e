package com.renvora.plat.view;

/**
 * 平台包名下的界面基类：即 com.renvora.jngs.activity.AbstractCwdtActivity
 */
public abstract class AbstractCwdtActivity extends com.renvora.jngs.activity.AbstractCwdtActivity {
}
