/*
 * Declares an empty class that has no fields or methods of its own.
 */
package com.dorrivio.jedver.eventbus;

public class DeviceStatusEvent {
}
