/*
 * Request with no fields of its own; it carries only what BaseRequest defines.
 */
package cn.com.solvovex.moac.data.network.model;

public class GetMaintainInfoRequest extends BaseRequest {
}
