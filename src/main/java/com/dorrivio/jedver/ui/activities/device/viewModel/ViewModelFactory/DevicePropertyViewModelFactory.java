/*
 * Declares an empty factory class with no fields, methods or state.
 */
package com.dorrivio.jedver.ui.activities.device.viewModel.ViewModelFactory;

public class DevicePropertyViewModelFactory {
}
