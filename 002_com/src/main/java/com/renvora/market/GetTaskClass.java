package com.renvora.market;

/**
 * 任务分类的请求：即 com.renvora.xml.sgyGetTaskClass
 */
public class GetTaskClass extends com.renvora.xml.sgyGetTaskClass {
}
