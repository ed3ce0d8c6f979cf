/*
 * Declares an empty class with no fields, methods or state to hold.
 */
package com.dorrivio.jedver.ui.activities.device.viewModel;

public class DevicePropertyViewModel {
}
