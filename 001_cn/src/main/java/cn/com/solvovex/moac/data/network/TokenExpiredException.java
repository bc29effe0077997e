/*
 * Checked exception with no members of its own, serving only as a type.
 */
package cn.com.solvovex.moac.data.network;

public class TokenExpiredException extends Exception{
}
