/*
 * Empty response type; Gson ignores any fields a parsed body holds.
 */
package cn.com.solvovex.moac.data.network.model;

public class AddScheduleResponse {

}
