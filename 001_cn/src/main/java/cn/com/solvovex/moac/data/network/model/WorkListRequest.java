package cn.com.solvovex.moac.data.network.model;

/**
 * <pre>
 *     desc   : 获取待办列表请求对象
 * </pre>
 */
public class WorkListRequest extends BaseRequest {}
