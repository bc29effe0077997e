/*
 * Subclass of the support FileProvider with no added behaviour.
 */
package cn.com.solvovex.moac.provider;

import android.support.v4.content.FileProvider;

public class GlobalFileProvider extends FileProvider {
}
