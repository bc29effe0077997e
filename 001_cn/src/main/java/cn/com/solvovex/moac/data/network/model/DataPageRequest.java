package cn.com.solvovex.moac.data.network.model;

public class DataPageRequest extends BaseRequest {
}
