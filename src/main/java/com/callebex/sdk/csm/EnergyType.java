package com.callebex.sdk.csm;

/** Unit reported in a vehicle synthesis; its values come with the synthesis layout (BLE part). */
public enum EnergyType {
}
