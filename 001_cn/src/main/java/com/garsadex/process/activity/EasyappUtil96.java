/*
 * Defines a subclass with no members of its own, inheriting EasyappUtil unchanged.
 */
package com.garsadex.process.activity;

import com.garsadex.activity.EasyappUtil;

public class EasyappUtil96 extends EasyappUtil {

}
