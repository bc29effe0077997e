/*
 * Holds the AWorkConfig singleton, created when this class is first initialized, which the JVM
 * does once.
 */
package com.garsadex.work;

class AWorkConfigHolder {
  static final AWorkConfig INSTANCE = new AWorkConfig();
}
