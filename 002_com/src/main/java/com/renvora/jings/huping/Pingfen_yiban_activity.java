package com.renvora.jings.huping;

/**
 * 评分界面：即 com.renvora.jings.huping.Pingfen
 */
public class Pingfen_yiban_activity extends Pingfen {
}
