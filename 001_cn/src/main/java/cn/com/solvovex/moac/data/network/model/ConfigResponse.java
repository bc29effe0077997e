/*
 * Declares an empty response type with no fields or methods.
 */
package cn.com.solvovex.moac.data.network.model;

public class ConfigResponse {
}
