package cn.com.solvovex.moac.data.network.model;

/**
 * One entry of a list of leave prolongations or revocations (ProlongListData.ds).
 */
public class VacationItemResponse {
}
