/*
 * An empty class with no fields, methods or behaviour.
 */
package com.dorrivio.jedver.activities.device.viewModel;

public class DevicePropertyViewModel {
}
