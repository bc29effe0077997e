/*
 * Class loader that install writes into the "parent" field of a loader that replaced the app's
 * original one. It takes over that loader's old parent as its own, so names under com.garsadex.
 * load through the original app loader while all other names follow the old parent chain.
 */
package com.garsadex.classloaderhook;

import com.garsadex.bugreport.logger.Log;

import java.lang.reflect.Field;

import dalvik.system.PathClassLoader;

public class FixedClassLoader extends PathClassLoader  {
	private final ClassLoader appClassLoader;

	public FixedClassLoader(String dexPath, ClassLoader originalClassLoader,
							ClassLoader currentClassLoader) {
		super(dexPath, currentClassLoader.getParent());
		appClassLoader = originalClassLoader;
	}

	public static void install(ClassLoader originalClassLoader, ClassLoader currentClassLoader) {
		// The empty dex path gives this loader no code of its own, so it only redirects lookups.
		FixedClassLoader classLoader = new FixedClassLoader("", originalClassLoader, currentClassLoader);

		try {
			Field parentField = ReflectionHelper.findField(currentClassLoader, "parent");
			parentField.set(currentClassLoader, classLoader);
		} catch (Exception e) {
			// On failure the current loader keeps its old parent and no redirection happens.
			Log.error("FixedClassLoader", "replace ClassLoader.parent failed", e);
		}

	}


	@Override
	protected Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name != null && name.startsWith("com.garsadex.")) {
			return appClassLoader.loadClass(name);
		} else {
			return super.loadClass(name, resolve);

		}
	}

}
