/*
 * Declares a utility class that has no fields or methods.
 */
package com.dorrivio.jedver.utils;

public class BoxSceneDataUtil {

}
