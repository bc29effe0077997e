/*
 * Marker type with no methods; it only bounds the view a data object holds.
 */
package cn.com.solvovex.moac.base.viewmodule;

public interface IModuleView {
}
