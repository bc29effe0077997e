package com.renvora.plat.data;

/**
 * 平台包名下的数据库入口：即 com.renvora.jngs.data.BaseDao
 */
public class BaseDao extends com.renvora.jngs.data.BaseDao {
}
