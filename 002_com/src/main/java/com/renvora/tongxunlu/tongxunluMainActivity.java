package com.renvora.tongxunlu;

/**
 * 通讯录主界面：即 com.renvora.jngs.tongxunlu.MainActivity
 */
public class tongxunluMainActivity extends com.renvora.jngs.tongxunlu.MainActivity {
}
